package trader.quotematrix;

/**
 * Something that owns quote matrix tabs and finds them by name (TabNameMatcher).
 */
interface MatrixOwner
{
}

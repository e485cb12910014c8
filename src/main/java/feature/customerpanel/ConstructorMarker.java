package feature.customerpanel;

/**
 * Extra parameter type used to choose package-level constructors.
 */
class ConstructorMarker
{
}

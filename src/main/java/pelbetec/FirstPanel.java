package pelbetec;

/**
 * The first panel of the fundamentals page.
 */
interface FirstPanel extends FundamentalsPanel
{
}

package pelbetec;

/**
 * The third panel of the fundamentals page.
 */
interface ThirdPanel extends FundamentalsPanel
{
}

package pelbetec;

/**
 * A panel of the fundamentals page.
 */
interface FundamentalsPanel
{
}

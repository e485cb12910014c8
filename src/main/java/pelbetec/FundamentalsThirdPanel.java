package pelbetec;

/**
 * The fundamentals page's third panel: the financial statements.
 */
class FundamentalsThirdPanel implements ThirdPanel
{
}

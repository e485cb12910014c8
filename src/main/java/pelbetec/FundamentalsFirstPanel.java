package pelbetec;

/**
 * The fundamentals page's first panel: the company overview.
 */
class FundamentalsFirstPanel implements FirstPanel
{
}

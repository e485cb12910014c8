package feature.company.fundamentals;

/**
 * The session's fundamentals model; the fundamentals windows ask their reports themselves (FundamentalsRequests).
 */
public class SizeLabelSource
{
}

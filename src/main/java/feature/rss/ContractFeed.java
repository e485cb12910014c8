package feature.rss;

/**
 * The news of a set of contracts; DEFAULT_HANDLER is the feed of a page without contracts.
 */
public class ContractFeed {
}

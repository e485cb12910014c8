package feature.configure.panels.custom;

import belvalio.NewswirePageContent;

/**
 * Lets the user choose the contracts of a newswire page that follows several contracts. The editor
 * of the list comes with the newswire window; until then a page is accepted as it is when it has
 * contracts, and refused when it has none.
 */
public class NewsContractsConfigurator {
    /** True when the page may open with its contracts. */
    public static boolean configure(NewswirePageContent content) {
        return content.hasContracts();
    }
}

package feature.configure.panels.custom;

import java.util.Iterator;

import belvalio.NewswirePageContent;

import feature.rss.configure.TickerListEditingPanel;

import jclient.ClientConfig;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

/**
 * Lets the user choose the contracts of a newswire page in the ticker symbol editor; the page
 * takes the saved list. A page may open only with contracts.
 */
public class NewsContractsConfigurator {
    /** True when the page may open with its contracts. */
    public static boolean configure(NewswirePageContent content) {
        ArConidExchangePair pairs = new ArConidExchangePair();
        for (Iterator i = content.getContracts().iterator(); i.hasNext();) {
            pairs.add((ConidExchangePair) i.next());
        }
        if (TickerListEditingPanel.edit(ClientConfig.getActiveWindow(), pairs)) {
            content.getContracts().clear();
            content.getContracts().addAll(pairs);
        }
        return content.hasContracts();
    }
}

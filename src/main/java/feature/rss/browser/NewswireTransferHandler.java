/*
 * Strings dropped or pasted pass through importData to followSymbol, whose lookup selects one
 * contract on the panel. update() packs the page's contracts first and the enabled newswires'
 * subject conids after them into one batch request, and follow() splits the answer back by that
 * order. Each callback that would touch the panel first checks disposed, and followed keeps the
 * last answer's records so that those missing from the next one leave the feed.
 */
package feature.rss.browser;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.TransferHandler;

import feature.rss.ContractFeed;
import feature.rss.NewsFilter;
import feature.rss.NewsService;
import feature.rss.NewswireUtils;
import feature.rss.newswire.ContractScanner;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewswireBrowserPanel;
import feature.rss.newswire.NewswireHeadline;
import feature.rss.newswire.ScanCallback;

import belvalio.ListOfConids;
import belvalio.NewswirePageContent;

import jclient.ClientConfig;
import jclient.Record;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jsecdef.ContractLookupListener;
import jsecdef.batch.BatchListener;

import jutils.StringUtils;

/**
 * Brings contracts to a newswire panel: a symbol dropped or pasted on it is looked up and followed;
 * update() resolves the page's contracts (and, for pages of several contracts or filtered feeds,
 * the subjects chosen for the newswires) and lets the panel's feed follow them. A page of several
 * contracts also follows the contracts related to them, which a scan finds.
 */
public class NewswireTransferHandler extends TransferHandler {
    private final NewswireBrowserPanel panel;
    /**
     * Set only by dispose(); once true, drops are refused and the lookup, batch and scan answers
     * leave the panel alone.
     */
    private volatile boolean disposed;
    /**
     * The records of the last resolved update outside single mode, own contracts and subjects
     * together.
     */
    private List<Record> followed = new ArrayList<Record>();

    public NewswireTransferHandler(NewswireBrowserPanel panel) {
        this.panel = panel;
    }

    public boolean canImport(TransferSupport support) {
        return !disposed && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            String text = ((String) support.getTransferable().getTransferData(DataFlavor.stringFlavor)).trim();
            if (text.length() == 0) {
                return false;
            }
            followSymbol(text);
            return true;
        } catch (Exception e) {
            // A failure to read the transfer, such as an unsupported flavor or an I/O error, is
            // logged and the import reports false.
            StringUtils.logError("News drop failed: " + e);
            return false;
        }
    }

    /** Looks the symbol (dropped or typed in the page's contract field) up; the page follows its first contract. */
    public void followSymbol(String text) {
        ClientConfig.getInstance().getContractLoader().requestSymbol(text, "News", new ContractLookupListener() {
            public void onLookupFailed(String message) {
                StringUtils.logWarning("News: no contract for the symbol: " + message);
            }

            public void onContractsFound(Record[] contracts) {
                if (!disposed) {
                    panel.onRecordsSelected(new Record[] { contracts[0] });
                }
            }
        });
    }

    /** Lets the panel's feed follow the page's contracts (ConidExchangePairs) and subjects, and no longer those taken out. */
    public void update(Collection contracts, ContractFeed feed) {
        final NewswirePageContent content = panel.getContent();
        final ArConidExchangePair pairs = new ArConidExchangePair();
        for (Iterator i = contracts.iterator(); i.hasNext();) {
            pairs.add((ConidExchangePair) i.next());
        }
        // Only the first own pairs count as the page's contracts in follow(); every later pair is
        // a newswire subject.
        final int own = pairs.size();
        if (content.getMode() != NewsContractsSupplier.Mode.SINGLE) {
            for (Iterator i = ClientConfig.getInstance().getNewsModule().getHeadlineTree().getHeadlines().iterator(); i.hasNext();) {
                NewswireHeadline newswire = (NewswireHeadline) i.next();
                ListOfConids subjects = (ListOfConids) content.getFeedContracts().get(newswire.getCode());
                // Disabled newswires add nothing, nor do non-Integer entries: subjects [12, "x",
                // 34] add the pairs (12, NEWS) and (34, NEWS).
                for (int k = 0; newswire.isEnabled() && subjects != null && k < subjects.size(); k++) {
                    if (subjects.get(k) instanceof Integer) {
                        pairs.add(new ConidExchangePair(((Integer) subjects.get(k)).intValue(), "NEWS"));
                    }
                }
            }
        }
        // No contracts and no subjects: nothing is requested and the feed keeps what it follows.
        if (pairs.isEmpty()) {
            return;
        }
        ClientConfig.getInstance().secDefBatch().request(pairs, new BatchListener() {
            public void onResolved(Record[] records) {
                if (!disposed) {
                    follow(content, pairs, own, records);
                }
            }
        });
    }

    private void follow(NewswirePageContent content, ArConidExchangePair pairs, int own, Record[] records) {
        List<Record> contracts = new ArrayList<Record>();
        List<Record> subjects = new ArrayList<Record>();
        for (Record r : records) {
            boolean isOwn = false;
            for (int i = 0; i < own; i++) {
                // With own 1 and pairs of conids 100 then 7, a record of conid 100 is a contract
                // and one of conid 7 a subject.
                isOwn |= pairs.get(i).getConid() == r.getConid();
            }
            (isOwn ? contracts : subjects).add(r);
        }
        if (content.getMode() == NewsContractsSupplier.Mode.SINGLE) {
            // Single mode only switches the panel to the first contract when its feed lacks it,
            // leaving subjects and followed untouched.
            if (!contracts.isEmpty() && !panel.getFeed().contains(contracts.get(0))) {
                panel.onRecordsSelected(new Record[] { contracts.get(0) });
            }
            return;
        }
        NewsService service = ClientConfig.getInstance().getNewsService();
        // A page still on the default handler gets its own feed, built without a contract and
        // filtered by the page's reference time and mode.
        if (panel.getFeed() == NewswireUtils.DEFAULT_HANDLER) {
            panel.setFeed(service.createFeed(null, NewsFilter.create(panel.getReferenceTime(), content.getMode())));
        }
        List<Record> listed = Arrays.asList(records);
        // Compared against the previous answer before followed is replaced, so records dropped
        // from the page leave the feed.
        for (Record r : followed) {
            if (!listed.contains(r)) {
                panel.getFeed().removeContract(r);
            }
        }
        followed = listed;
        // subscribe returns at once for a subject the feed already holds, so repeated updates add
        // no second subscription.
        for (Record subject : subjects) {
            service.subscribe(panel.getFeed(), subject, null);
        }
        panel.onRecordsSelected(contracts.toArray(new Record[contracts.size()]));
        // Only multi mode with subscribe-all scans; the records the scan reports then replace the
        // panel's selection.
        if (content.getMode() == NewsContractsSupplier.Mode.MULTI && content.isSubscribeAll() && !contracts.isEmpty()) {
            ContractScanner.start(new ArrayList<Record>(contracts), new ScanCallback() {
                public void onComplete(Collection all) {
                    if (!disposed) {
                        panel.onRecordsSelected((Record[]) all.toArray(new Record[all.size()]));
                    }
                }

                public void onFailure(String text) {
                    StringUtils.logWarning("News: related contracts not found: " + text);
                }
            });
        }
    }

    public void dispose() {
        disposed = true;
    }
}

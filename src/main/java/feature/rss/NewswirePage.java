package feature.rss;

import java.util.LinkedHashSet;
import java.util.Set;

import belvalio.WindowGroup;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.NamedPage;

import trader.common.tag.Tag;
import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * The newswire as a page of the menus and hotkeys: it shows the news of the contracts (one
 * contract, or several), in the newswire that shows one of them already, else in a new one.
 */
public class NewswirePage extends NamedPage {
    public NewswirePage(Tag tag) {
        super(tag);
    }

    public TabWindow open(ClientConfig config, Record[] contracts) {
        Set records = new LinkedHashSet();
        for (int i = 0; contracts != null && i < contracts.length; i++) {
            if (!Record.isInvalid(contracts[i])) {
                records.add(contracts[i]);
            }
        }
        NewswireUtils.showNewswire(records, WindowGroup.GROUP_NONE);
        Tabable tab = records.isEmpty() ? null : NewswireUtils.getStoryTab((Record) records.iterator().next());
        return tab != null ? tab.getFrame() : null;
    }
}

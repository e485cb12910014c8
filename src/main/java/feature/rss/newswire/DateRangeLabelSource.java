package feature.rss.newswire;

import feature.group.GroupEvent;
import feature.group.GroupListener;

import jclient.Record;

/**
 * A newswire page that follows one contract in a link group follows the contract selected in the
 * group.
 */
class DateRangeLabelSource implements GroupListener
{
    final NewswireBrowserPanel owner;

    DateRangeLabelSource(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void handleSelection(GroupEvent event)
    {
        if (event.getRecord() != null && owner.getContent().getMode() == NewsContractsSupplier.Mode.SINGLE
                && !owner.isSingleUngrouped())
        {
            owner.onRecordsSelected(new Record[] { event.getRecord() });
        }
    }
}

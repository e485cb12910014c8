package feature.rss.newswire;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import feature.configure.panels.custom.NewsContractsConfigurator;

import jclient.prodchooser.TopicChooser;

import belvalio.NewswirePageContent;

/**
 * The page's configure button: a page of filtered feeds chooses its feeds' topics, other pages
 * edit their contracts; what was chosen becomes the page's content.
 */
class ConfigureFeedsAction extends AbstractAction
{
    final NewswireBrowserPanel owner;

    ConfigureFeedsAction(NewswireBrowserPanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        final NewswirePageContent copy = owner.getContent().copy();
        if (copy.getMode() == NewsContractsSupplier.Mode.FILTERED)
        {
            TopicChooser.open(owner, copy, new SetContentTask(copy));
        }
        else if (NewsContractsConfigurator.configure(copy))
        {
            new SetContentTask(copy).run();
        }
    }

    // the configured copy becomes the page's content
    private class SetContentTask implements Runnable
    {
        final NewswirePageContent content;

        SetContentTask(NewswirePageContent content)
        {
            this.content = content;
        }

        public void run()
        {
            if (content.getMode() == NewsContractsSupplier.Mode.SINGLE && content.getContracts().size() > 1)
            {
                content.setMode(NewsContractsSupplier.Mode.MULTI);
                content.setMultiple(true);
            }
            owner.setPageContent(content);
        }
    }
}

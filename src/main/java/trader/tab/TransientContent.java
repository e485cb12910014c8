package trader.tab;

import jclient.ClientConfig;

import belvalio.AbstractContent;

/**
 * The content of a page that is not saved with the workspace.
 */
public class TransientContent extends AbstractContent {

    @Override
    public boolean isTransient() {
        return true;
    }

    /** Transient content is never restored. */
    @Override
    public void restore(ClientConfig config, TabWindow window) {
    }
}

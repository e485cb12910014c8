/*
 * Toolbar whose buttons are rebuilt from the owner's current FundamentalsActions each time rebuild
 * runs. The main and extra actions always appear, and the two trade actions appear between them
 * only when the client permissions allow trading. The constructor installs the owner's transfer
 * handler before calling init.
 */
package feature.company.fundamentals.logic;

import feature.selector.SelectorView;

import jclient.ClientConfig;

import trader.common.TaggedToolBar;
import trader.common.tag.Tags;

public class ActionToolBar extends TaggedToolBar {

    private final FundamentalsOwner owner;
    private final SelectorView selector = new SelectorView();

    public FundamentalsActions getCurrentBar() {
        return owner.getActions();
    }

    private ClientConfig getApi() {
        return ClientConfig.getInstance();
    }

    public ActionToolBar(FundamentalsOwner owner) {
        super(Tags.ACTION_TOOLBAR, false);
        this.owner = owner;

        this.setTransferHandler(owner.createTransferHandler());

        init();
    }

    @Override
    public void rebuild() {
        FundamentalsActions bar = this.owner.getActions();

        // The selector is destroyed on every rebuild, and this class never adds it to the bar.
        this.selector.destroy();

        // Clearing all children first keeps repeated rebuilds from stacking duplicate buttons.
        removeAll();

        add(bar.getMainAction().createButton());

        if (getApi().getPermissions().allowsTradingAction()) {
            add(bar.getFirstTradeAction().createButton());
            add(bar.getSecondTradeAction().createButton());
        }

        add(bar.getExtraAction().createButton());

        // Decoration runs after every button is added so the theme sees the final set, and
        // updateUI then applies the new look.
        getApi().getUiManager().getTheme().getToolBarDecorator().decorate(this);
        super.updateUI();
    }
}

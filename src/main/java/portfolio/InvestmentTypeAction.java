/*
 * Trader action for one investment type and text argument; its label is the localized text keyed
 * by the type's name, with that argument filled in. Running it selects the investment in the
 * portfolio data, shows the investment page with a page action, and marks the type selected in the
 * context.
 */
package portfolio;

import java.awt.event.ActionEvent;

import ji18n.Language;

class InvestmentTypeAction extends trader.action.TraderAction {
    private PortfolioPageModelsSupport$InvestmentType investmentType;
    private String arg;

    public InvestmentTypeAction(PortfolioPanel2 owner, PortfolioPageModelsSupport$InvestmentType investmentType, String text) {
        super(Language.getText(investmentType.name(), new String[] {text}));
        this.owner = owner;
        this.investmentType = investmentType;
        this.arg = text;
    }

    @Override
    public void onAction(ActionEvent event) {
        owner.getPortfolioData().selectInvestment(investmentType, arg);

        PortfolioSupportPage$PortfolioPageType pageType;
        PortfolioPageAction action;

        // Both branches open the investment page; Reallocate passes 1 and 95 to the page action,
        // and any other type passes 0 and 94.
        if (PortfolioPageModelsSupport$InvestmentType.Reallocate == investmentType) {
            pageType = PortfolioSupportPage$PortfolioPageType.InvestmentPage;
            action = new PortfolioPageAction(arg, 1, 95);
        }
        else {
            pageType = PortfolioSupportPage$PortfolioPageType.InvestmentPage;
            action = new PortfolioPageAction(arg, 0, 94);
        }
        PortfolioPanel2.showPageOf(owner, pageType, action);
        owner.getContext().getSelectionModel().select(investmentType);
    }

    final PortfolioPanel2 owner;
}

/*
 * Task that, when the view's page model is a PortfolioPageModel, makes the view's content accept
 * the shared NONE visitor.
 */
package portfolio;

class RefreshPageTask implements Runnable {
    RefreshPageTask(PortfolioView owner) {
        this.owner = owner;
    }

    public void run() {
        if (PortfolioController.mode != 0 || PortfolioView.getPageModel(owner) instanceof PortfolioPageModel)
            owner.getContent().accept(PortfolioVisitor.NONE);
    }

    final PortfolioView owner;
}

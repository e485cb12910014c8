/*
 * Task that, with mode 0, reloads the view's content when its page model is a PortfolioPageModel
 * and otherwise calls refreshView, doing one or the other.
 */
package portfolio;

class RefreshTask implements Runnable {
    RefreshTask(PortfolioView owner) {
        this.owner = owner;
    }

    public void run() {
        if (PortfolioController.mode == 0) {
            if (PortfolioView.getPageModel(owner) instanceof PortfolioPageModel) {
                owner.getContent().reload();
                if (PortfolioController.mode == 0)
                    return;
            }
        }
        owner.refreshView();
    }

    final PortfolioView owner;
}

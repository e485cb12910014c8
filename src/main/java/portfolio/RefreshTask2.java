/*
 * Runnable that reloads the given portfolio controller when run.
 */
package portfolio;

class RefreshTask2 implements Runnable {
    final PortfolioController controller;

    RefreshTask2( PortfolioController d ) {
        controller = d;
    }

    public void run() {
        PortfolioController.reload( controller );
    }
}

/*
 * When a scan completes, makes sure the controller has a scanner and then shows the similar
 * products. If the controller has no scanner yet, one is created from the client's scanner factory
 * with a null callback. After that first time the existing scanner is reused.
 */
package feature.company.fundamentals.logic;

import jclient.ClientConfig;

import rallero.ScanCallback;

import scanner.similarproducts.ScanListener;
import scanner.similarproducts.SimilarProductsScan;

class SimilarProductsListener implements ScanListener {

    final FundamentalsController owner;

    SimilarProductsListener(FundamentalsController owner) {
        this.owner = owner;
    }

    @Override
    public void onScanComplete(SimilarProductsScan scan) {
        if (FundamentalsController.getScanner(this.owner) == null) {
            FundamentalsController.setScanner(this.owner,
                    ClientConfig.getInstance().getScannerFactory().createScanner((ScanCallback) null));
        }
        FundamentalsController.showSimilarProducts(this.owner, scan);
    }
}

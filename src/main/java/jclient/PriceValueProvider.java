/*
 * Table value provider that computes each row's value by delegating to a price calculator.
 */
package jclient;

class PriceValueProvider implements jtable.layout.ValueProvider {

    private final talrenex.PriceCalculator provider;

    public PriceValueProvider(talrenex.PriceCalculator provider) {
        this.provider = provider;
    }

    public double valueOf(TableRow action) {
        return this.provider.calculate(action);
    }

}

/*
 * Model row used for divesting: a row is valid only if the base checks pass and the entered value
 * does not exceed the amount held in the position named by the row label.
 */
package portfolio;

import jclient.Position;

import jutils.StringUtils;

class DivestRow extends ModelRow {
    final PortfolioController controller;

    public DivestRow( PortfolioController portfolioController, String s ) {
        super( s );
        controller = portfolioController;
    }

    @Override
    public boolean isValid() {
        return super.isValid() && value <= getAvailable();
    }

    @Override
    public String getMessage() {
        return value <= getAvailable() ? "" : String.format( "Can't divest more than %s",
            new Object[] { StringUtils.formatAmount( getAvailable() ) });
    }

    /**
     * The position is looked up again from the controller on every call, so the limit follows the
     * current position amount.
     */
    private double getAvailable() {
        Position position = (Position)PortfolioController.getPositions( controller ).find( label );
        return position.getAmount( PortfolioController.AMOUNT_TYPE, true );
    }
}

/*
 * PercentChangeFormatter bound to a controller, with null as the second argument and a private
 * constructor.
 */
package portfolio;

class SubPortfolioModel extends PercentChangeFormatter {

	final PortfolioController owner;

	private SubPortfolioModel(PortfolioController parentModel) {
		super(parentModel, null);
		this.owner = parentModel;
	}
}

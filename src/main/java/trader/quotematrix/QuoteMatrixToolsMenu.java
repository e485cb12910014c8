/*
 * Builds the tools submenu entirely from contributors registered in the configuration's menu
 * extensions, then decorates it and attaches a listener. The menu has no fixed items of its own.
 */
package trader.quotematrix;

import veldaren.MenuDecorator;
import veldaren.TaggedMenu;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

class QuoteMatrixToolsMenu extends TaggedMenu {

	public QuoteMatrixToolsMenu() {
		super(HeaderTags.TOOLS_MENU);
		setIcon(Icons.TOOLS.getIcon());
		// Contributors are added before decoration, so MenuDecorator sees the complete item list.
		ConfigHolder.get().getMenuExtensions().getContributors().addTo(this);
		MenuDecorator.decorate(this);

		addMenuListener(new EcMenuListener(this));
	}
}

package veldaren;

import ji18n.Language;

/**
 * A menu named by the text of a key.
 */
public class NamedMenu extends BaseMenu {
	public NamedMenu(String key) {
		super(Language.get(key));
	}
}

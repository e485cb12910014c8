/*
 * HTML editor kit whose one shared view factory renders every img tag with the welcome icon.
 */
package feature.welcome;

import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLEditorKit;

import trader.common.Icons;

class WelcomeHtmlEditorKit extends HTMLEditorKit
{
  private static final IconViewFactory VIEW_FACTORY = new IconViewFactory(Icons.WELCOME_ICON);

  public ViewFactory getViewFactory()
  {
    return VIEW_FACTORY;
  }
}

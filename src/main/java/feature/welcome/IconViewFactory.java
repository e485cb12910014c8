/*
 * View factory that renders img elements with one configured icon and leaves other elements to the
 * standard HTML factory.
 */
package feature.welcome;

import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import trader.common.IconResource;

class IconViewFactory extends HTMLEditorKit.HTMLFactory
  implements ViewFactory
{
  final IconResource icons;

  public IconViewFactory(IconResource icons)
  {
    this.icons = icons;
  }

  public View create(Element element)
  {
    boolean optionsLoaded = WelcomeListeners.paused;

    IconView result = null;

    Object nameAttribute = element.getAttributes().getAttribute(StyleConstants.NameAttribute);
    HTML.Tag tag = null;

    // Only elements whose name attribute is an HTML.Tag are checked for IMG.
    if ((optionsLoaded) || ((nameAttribute instanceof HTML.Tag)))
    {
      tag = (HTML.Tag)nameAttribute;

      // Image tags are rendered with the configured icon
      if (tag == HTML.Tag.IMG)
      {
        result = new IconView(element, this.icons);
      }
    }

    View view = result;

    // With paused false, anything that is not an image goes to HTMLFactory.create.
    if ((!optionsLoaded) && (result == null))
    {
      view = super.create(element);
    }

    return view;
  }
}

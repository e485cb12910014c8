/*
 * Keeps one HTML View and builds a new one through BasicHTML only when the requested text differs
 * from the text it last used.
 */
package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

class HtmlViewCache {
  private String text;
  private View   view;

  public HtmlViewCache(String text) {
    this.text = text;
  }

  public View getView(String text, JComponent comp) {
    // The constructor stores text but no view, so the first call always builds a view.
    if (view != null) {
      if (!jutils.StringUtils.areEqual(this.text, text)) {
        this.text = text;
        view = BasicHTML.createHTMLView(comp, text);
      }
    } else {
      this.text = text;
      view = BasicHTML.createHTMLView(comp, text);
    }
    return view;
  }
}

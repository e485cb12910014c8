/*
 * Shows one news article as read-only HTML in a scrolling JEditorPane. setContent builds a new
 * NewsreadStyle from a title and source, writes h1, body and pre CSS rules derived from the given
 * font into the pane's document stylesheet, then sets the HTML the style produces; applyFont
 * repeats the rule and text steps for the current style with another font.
 */
package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import veldaren.plaf.ThemeProvider;

public class NewsContentPanel extends JPanel {
    private static final int PADDING = 10;
    private final JEditorPane editorPane;
    private final JScrollPane scrollPane;
   /**
    * Field initializers run before the constructor body, so this listener already exists when
    * createEditorPane registers it.
    */
   private final HyperlinkListener linkListener = new HyperlinkHandler(this);
    /**
     * Starts as NewsreadStyle.EMPTY; setContent replaces it, and applyFont keeps rendering
     * whichever style was set last.
     */
    private NewsreadStyle style;
    
    public NewsContentPanel() {
        style = NewsreadStyle.EMPTY;
        editorPane = createEditorPane();
        scrollPane = new JScrollPane(editorPane);
        scrollPane.setAutoscrolls(false);
        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
    }
    
    public void applyFont(Font font) {
        applyStyles(style.applyBodyFont(font), style.deriveTitleFont(font));
        // Unlike setContent, the caret is not moved back to the start here.
        editorPane.setText(style.toHtml());
    }

    public void setContent(String title, String source, Font font) {
        style = new NewsreadStyle(title, source);
        Font newFont = style.applyBodyFont(font);
        Font newFont2 = style.deriveTitleFont(font);

        applyStyles(newFont, newFont2);
        editorPane.setText(style.toHtml());
        // Moves the caret to the start so the scroll pane shows the top of the new article rather
        // than keeping the previous position.
        editorPane.setCaretPosition(0);
    }
    
    private JEditorPane createEditorPane() {
        JEditorPane editorPane = new JEditorPane();
        editorPane.setEditorKit(new HTMLEditorKit());
        editorPane.addHyperlinkListener(linkListener);
        editorPane.setEditable(false);
        return editorPane;
    }
    
    private void applyStyles(Font font, Font font2) {
        // The rules go into this pane's document stylesheet, not the one shared by all
        // HTMLEditorKit instances. Rules for the same selectors are replaced on every call.
        HTMLDocument document = (HTMLDocument) editorPane.getDocument();
        StyleSheet styleSheet = document.getStyleSheet();
        Color bgColor = UIManager.getColor("NewsPanel.background");
        Color fgColor = ThemeProvider.current().getTextColor();
        
        // The title font goes to h1 and the body font to body and pre; only body gets colours and
        // PADDING, while the other two pass null colours and -1.
        styleSheet.addRule(NewsreadStyle.buildCss("h1", null, null, font2, -1, true));
        styleSheet.addRule(NewsreadStyle.buildCss("body", bgColor, fgColor, font, PADDING, false));
        styleSheet.addRule(NewsreadStyle.buildCss("pre", null, null, font, -1, false));
    }
    
}

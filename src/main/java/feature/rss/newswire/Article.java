package feature.rss.newswire;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import feature.rss.NewsItem;
import feature.rss.NewswireUtils;

/**
 * The details of a headline shown under the mouse in a window of their own (the article's link,
 * summary and date); the window closes when the mouse leaves it and the cell it came from. One is
 * shown at a time.
 */
class Article
{
    private static Article current;

    private final NewsItem item;
    private final DisposableWindow window;
    private final Popup popup = new Popup();
    private final AWTEventListener awtListener;

    private Article(NewsItem item, Window owner, final Rectangle area)
    {
        this.item = item;
        window = new DisposableWindow(this, owner);
        JEditorPane text = new JEditorPane("text/html", item instanceof feature.rss.Article
                ? NewswireUtils.buildArticleHtml((feature.rss.Article) item, item.getUri()) : NewswireUtils.getBodyHtml(item));
        text.setEditable(false);
        text.setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
        window.getContentPane().add(text);
        awtListener = new AWTEventListener() {
            public void eventDispatched(AWTEvent event)
            {
                MouseEvent me = (MouseEvent) event;
                Point p = me.getLocationOnScreen();
                if (!area.contains(p) && !window.getBounds().contains(p))
                {
                    popup.close();
                }
            }
        };
    }

    /** Shows the item's details at the mouse of the event; the details shown before close. */
    static void show(NewsItem item, MouseEvent event)
    {
        if (current != null && current.item == item)
        {
            return;
        }
        if (current != null)
        {
            current.popup.close();
        }
        Window owner = SwingUtilities.getWindowAncestor(event.getComponent());
        Point at = event.getLocationOnScreen();
        Rectangle cell = new Rectangle(at.x - 20, at.y - 10, 40, 20);
        current = new Article(item, owner, cell);
        current.window.pack();
        current.window.setLocation(at.x + 10, at.y + 10);
        current.window.setVisible(true);
        Toolkit.getDefaultToolkit().addAWTEventListener(current.awtListener, AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    static Article current()
    {
        return current;
    }

    static Popup getPopup(Article article)
    {
        return article.popup;
    }

    static AWTEventListener getAwtListener(Article article)
    {
        return article.awtListener;
    }

    /** Closes the details window. */
    class Popup
    {
        void close()
        {
            if (current == Article.this)
            {
                current = null;
            }
            if (window.isDisplayable())
            {
                window.dispose();
            }
        }
    }
}

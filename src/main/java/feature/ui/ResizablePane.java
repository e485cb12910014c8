package feature.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.Tag;

/**
 * A titled pane around one component. When resizable, dragging the title bar up or down changes
 * the pane's preferred height.
 */
public class ResizablePane extends JPanel {
    public static final int HIDDEN = 0;
    public static final int COLLAPSED = 1;
    public static final int EXPANDED = 2;

    private final JComponent content;
    private int mode = EXPANDED;

    public ResizablePane(Tag title, boolean resizable, JComponent content) {
        super(new BorderLayout());
        this.content = content;
        JLabel header = new JLabel(title.getText());
        header.setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
        add(header, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
        if (resizable) {
            header.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
            MouseAdapter drag = new MouseAdapter() {
                private int startY;

                public void mousePressed(MouseEvent e) {
                    startY = e.getYOnScreen();
                }

                public void mouseDragged(MouseEvent e) {
                    int delta = startY - e.getYOnScreen();
                    startY = e.getYOnScreen();
                    if (delta != 0 && mode == EXPANDED)
                        resizeBy(delta);
                }
            };
            header.addMouseListener(drag);
            header.addMouseMotionListener(drag);
        }
    }

    /**
     * HIDDEN hides the pane, COLLAPSED shows only its title, EXPANDED shows the content too.
     */
    public void setMode(int mode) {
        this.mode = mode;
        setVisible(mode != HIDDEN);
        content.setVisible(mode == EXPANDED);
        revalidate();
    }

    /**
     * Grows the preferred height by delta (shrinks when negative) and lays out again.
     */
    protected void resizeBy(int delta) {
        Dimension pref = getPreferredSize();
        pref.height = Math.max(getMinimumSize().height, pref.height + delta);
        setPreferredSize(pref);
        revalidate();
    }
}

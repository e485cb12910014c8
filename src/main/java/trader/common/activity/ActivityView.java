package trader.common.activity;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

import jtable.layout.LayoutStyle;

import veldaren.ActivityOptions;

/**
 * The activity pane: a scrolling list of activity lines. Embedded views have no border of their
 * own; an inactive view is greyed.
 */
public class ActivityView extends JComponent
{
    private final DefaultListModel<String> entries = new DefaultListModel<String>();
    private final JScrollPane scrollPane = new JScrollPane(new JList<String>(entries));

    public ActivityView(ActivityOptions settings, LayoutStyle style)
    {
        setLayout(new BorderLayout());
        if (style == LayoutStyle.EMBEDDED)
            scrollPane.setBorder(null);
        add(scrollPane, BorderLayout.CENTER);
        setVisible(settings == null || settings.isEnabled());
    }

    /**
     * The inner component that holds the lines.
     */
    public JComponent getComponent()
    {
        return scrollPane;
    }

    public void setActive(boolean active)
    {
        scrollPane.getViewport().getView().setEnabled(active);
    }

    /**
     * Adds a line at the bottom and scrolls to it.
     */
    public void add(String line)
    {
        entries.addElement(line);
        ((JList<?>) scrollPane.getViewport().getView()).ensureIndexIsVisible(entries.getSize() - 1);
    }

    private ActivityHeader header;

    /**
     * The title bar above the lines, created on first use.
     */
    public ActivityHeader getHeader()
    {
        if (header == null)
        {
            header = new ActivityHeader(this);
            add(header, BorderLayout.NORTH);
        }
        return header;
    }

    /**
     * Drops every line.
     */
    public void clear()
    {
        entries.clear();
    }

    /**
     * The lines shown, oldest first.
     */
    public java.util.List<String> getLines()
    {
        return java.util.Collections.list(entries.elements());
    }
}

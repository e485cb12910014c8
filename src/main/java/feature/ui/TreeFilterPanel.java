package feature.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import feature.configure.panels.generic.SearchOptions;

/**
 * A filter field for a tree: typing filters the tree model by the text that the tree shows for each
 * node and expands the rows that remain. An empty field shows a prompt.
 */
public class TreeFilterPanel extends JPanel {
    private final FilterableTreeModel model;
    private final JTree tree;
    private final JTextField field;

    /** The search options are those the model filters with. */
    public TreeFilterPanel(int width, FilterableTreeModel model, SearchOptions options, JTree tree) {
        super(new BorderLayout());
        this.model = model;
        this.tree = tree;
        this.field = new JTextField(width) {
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (getText().length() == 0 && !hasFocus()) {
                    Insets in = getInsets();
                    g.setColor(UIManager.getColor("TextField.inactiveForeground") != null
                            ? UIManager.getColor("TextField.inactiveForeground") : Color.gray);
                    g.drawString(getPromptText(), in.left, in.top + g.getFontMetrics().getAscent());
                }
            }
        };
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                applyFilter();
            }

            public void removeUpdate(DocumentEvent e) {
                applyFilter();
            }

            public void changedUpdate(DocumentEvent e) {
                applyFilter();
            }
        });
        // the prompt comes and goes with the focus
        field.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                field.repaint();
            }

            public void focusLost(FocusEvent e) {
                field.repaint();
            }
        });
        add(field, BorderLayout.CENTER);
    }

    /** The text shown in the empty field. */
    protected String getPromptText() {
        return "";
    }

    /** Empties the field, which shows every node again. */
    public void prepareToShow() {
        field.setText("");
    }

    /** Focus events are those of the field. */
    public synchronized void addFocusListener(FocusListener l) {
        if (field == null) {
            super.addFocusListener(l);
        } else {
            field.addFocusListener(l);
        }
    }

    private void applyFilter() {
        String text = field.getText();
        model.setFilter(text, this::textOf);
        if (text.trim().length() > 0) {
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
        }
    }

    /** The text that the tree's renderer shows for the node. */
    private String textOf(Object node) {
        Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false,
                tree.getModel().isLeaf(node), 0, false);
        String text = labelText(c);
        return text != null ? text : tree.convertValueToText(node, false, false, true, 0, false);
    }

    private static String labelText(Component c) {
        if (c instanceof JLabel) {
            return ((JLabel) c).getText();
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                String text = labelText(child);
                if (text != null && text.length() > 0) {
                    return text;
                }
            }
        }
        return null;
    }
}

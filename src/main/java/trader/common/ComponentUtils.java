package trader.common;
import javax.swing.text.JTextComponent;
import javax.swing.JButton;
import javax.swing.Action;
import javax.swing.AbstractButton;
import java.awt.LayoutManager;
import java.awt.GridLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.border.Border;

/**
 * Builders of the panels, gaps and borders that the dialogs and pages share.
 */
public class ComponentUtils {
    private static final int GAP = 5;

    /** A panel laid out by a BoxLayout on the axis (BoxLayout.X_AXIS ... PAGE_AXIS). */
    public static JPanel createBoxPanel(int axis) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, axis));
        return panel;
    }

    public static JPanel createBoxPanelOf(int axis, Component[] components) {
        JPanel panel = createBoxPanel(axis);
        for (Component c : components) {
            panel.add(c);
        }
        return panel;
    }

    /** The standard gap between two components. */
    public static Component createGap() {
        return Box.createRigidArea(new Dimension(GAP, GAP));
    }

    /** The border above a dialog's button row. */
    public static Border createButtonBarBorder() {
        return BorderFactory.createEmptyBorder(GAP, 0, GAP, 0);
    }

    /** A horizontal separator line that does not grow in height. */
    public static JComponent createSeparator() {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setMaximumSize(new Dimension(Integer.MAX_VALUE, separator.getPreferredSize().height));
        return separator;
    }

    /** A panel holding the component at the BorderLayout position. */
    public static JPanel wrapInBorderPanel(Component c, String position) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(c, position);
        return panel;
    }

    /** A panel holding the component with empty space left of, above and right of it. */
    public static JPanel withInsets(Component c, int left, int top, int right) {
        JPanel panel = wrapInBorderPanel(c, BorderLayout.CENTER);
        panel.setBorder(BorderFactory.createEmptyBorder(top, left, 0, right));
        return panel;
    }

    /** A panel holding the component at the FlowLayout alignment, with the gap around it. */
    public static JPanel aligned(Component c, int alignment, int gap) {
        JPanel panel = new JPanel(new FlowLayout(alignment, gap, gap));
        panel.add(c);
        return panel;
    }

    /** Escape in the window runs the listener. */
    public static void bindEscapeKey(RootPaneContainer window, ActionListener listener) {
        window.getRootPane().registerKeyboardAction(listener, KeyStroke.getKeyStroke("ESCAPE"),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Readies a component for a box panel: aligned left and see-through. */
    public static void prepare(Component c) {
        if (c instanceof JComponent) {
            ((JComponent) c).setAlignmentX(Component.LEFT_ALIGNMENT);
            ((JComponent) c).setOpaque(false);
        }
    }

    /** Lays the component out anew and repaints it. */
    public static void relayout(Component c) {
        c.invalidate();
        c.validate();
        c.repaint();
    }

    /** The font at a whole point size of at least 8. */
    public static Font adjustFont(Font font) {
        return font.deriveFont((float) Math.max(8, Math.round(font.getSize2D())));
    }

    /** The font one point smaller, for compact views. */
    public static Font compactFont(Font font) {
        return font.deriveFont(font.getSize2D() - 1);
    }

    /** A panel that stacks its children from top to bottom. */
    public static JPanel createVerticalPanel() {
        return createBoxPanel(BoxLayout.Y_AXIS);
    }

    /** The empty border around a dialog's content. */
    public static Border createDialogBorder() {
        return BorderFactory.createEmptyBorder(GAP, 2 * GAP, 2 * GAP, 2 * GAP);
    }

    /** The etched border around a group of options. */
    public static Border createOptionsBorder() {
        return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
    }

    /** The gap above a dialog's first part. */
    public static Component createTopStrut() {
        return Box.createVerticalStrut(GAP);
    }

    /** A gap of the standard size in both directions. */
    public static Component createStrut() {
        return Box.createRigidArea(new Dimension(GAP, GAP));
    }

    public static LayoutManager createGridLayout(int rows, int columns) {
        return new GridLayout(rows, columns, GAP, GAP);
    }

    /** Gives dialog buttons one width and no focus border. */
    public static void styleButton(JButton button) {
        button.setFocusPainted(false);
        Dimension size = button.getPreferredSize();
        button.setPreferredSize(new Dimension(Math.max(size.width, 80), size.height));
    }

    /** Lets radio buttons and check boxes show the panel behind them. */
    public static void styleComponents(AbstractButton button) {
        button.setOpaque(false);
        button.setFocusPainted(false);
    }

    /** Makes a text component read like a label: no border, no background, no focus. */
    public static void styleReadOnlyText(JTextComponent text) {
        text.setOpaque(false);
        text.setBorder(null);
        text.setFocusable(false);
    }

    /** Runs the action when Enter is pressed anywhere in the window. */
    public static void setDefaultAction(RootPaneContainer window, Action action) {
        bindKey(window, KeyStroke.getKeyStroke("ENTER"), "defaultAction", action);
    }

    /** Runs the action when Escape is pressed anywhere in the window. */
    public static void setEscapeAction(RootPaneContainer window, Action action) {
        bindKey(window, KeyStroke.getKeyStroke("ESCAPE"), "escapeAction", action);
    }

    private static void bindKey(RootPaneContainer window, KeyStroke key, String name, Action action) {
        JComponent root = window.getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(key, name);
        root.getActionMap().put(name, action);
    }


    /** Gives the component the program's display font. */
    public static void configure(javax.swing.JComponent c) {
        jclient.ClientConfig config = jclient.ClientConfig.getInstance();
        if (config != null && config.getSettings() != null)
            c.setFont(config.getFontSetting());
    }

    /** The font one point smaller (editors inside table cells). */
    public static Font smallerFont(Font font) {
        return font.deriveFont((float) Math.max(1, font.getSize() - 1));
    }


  /** The font at another size. */
  public static java.awt.Font resize(java.awt.Font font, int size) { return font.deriveFont((float)size); }

  /** The font in bold, for text that stands out. */
  public static java.awt.Font emphasize(java.awt.Font font) { return font.deriveFont(java.awt.Font.BOLD); }

    /** The background of panels in the look and feel. */
    public static java.awt.Color getPanelBackground() {
        return javax.swing.UIManager.getColor("Panel.background");
    }

    /** The background of message texts: the panels'. */
    public static java.awt.Color getBackgroundColor() {
        return getPanelBackground();
    }

    /** The font of values in forms: the font in bold. */
    public static java.awt.Font getValueFont(java.awt.Font font) {
        return font.deriveFont(java.awt.Font.BOLD);
    }

  /** Keeps the follower shown exactly while the leader is (the leader null: the follower hides). */
  public static void bindVisibility(final java.awt.Component leader, final java.awt.Component follower)
  {
    if (leader == null)
    {
      follower.setVisible(false);
      return;
    }
    follower.setVisible(leader.isVisible());
    leader.addComponentListener(new java.awt.event.ComponentAdapter()
    {
      public void componentShown(java.awt.event.ComponentEvent e) { follower.setVisible(true); }

      public void componentHidden(java.awt.event.ComponentEvent e) { follower.setVisible(false); }
    });
  }


    /** Escape closes the dialog or window of the root pane. */
    public static void configureRootPane(RootPaneContainer container) {
        if (container instanceof java.awt.Window)
            bindEscapeKey(container, e -> ((java.awt.Window) container).dispose());
    }

    /** The gap between neighbouring parts of a row. */
    public static Component createSpacer() {
        return javax.swing.Box.createHorizontalStrut(GAP);
    }

    /** Gives both buttons the larger of their preferred sizes. */
    public static void sameSize(JButton a, JButton b) {
        java.awt.Dimension da = a.getPreferredSize();
        java.awt.Dimension db = b.getPreferredSize();
        java.awt.Dimension size = new java.awt.Dimension(Math.max(da.width, db.width), Math.max(da.height, db.height));
        a.setPreferredSize(size);
        b.setPreferredSize(size);
    }

    /** Gives the button the program's margins. */
    public static void adjustButton(JButton button) {
        button.setMargin(new java.awt.Insets(2, 8, 2, 8));
    }

    /** The button drawn flat, as the tool buttons are. */
    public static void styleButton(AbstractButton button) {
        styleComponents(button);
    }

    /** The padding around a panel's content. */
    public static Border createBorder() {
        return BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP);
    }

    /** An empty cell of a grid. */
    public static Component createFiller() {
        return new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
    }

    /** The components in a row, aligned as FlowLayout's alignment says. */
    public static JPanel createRow(int alignment, Component[] components) {
        JPanel row = new JPanel(new FlowLayout(alignment, 0, 0));
        for (int i = 0; i < components.length; i++) {
            row.add(components[i]);
        }
        return row;
    }

    /** A titled border with the text (no title for an empty text). */
    public static Border createTitledBorder(String title) {
        return title == null || title.length() == 0 ? BorderFactory.createEmptyBorder(1, 1, 1, 1)
                : BorderFactory.createTitledBorder(title);
    }

    /** The components in a tool bar row, aligned as FlowLayout's alignment says. */
    public static JComponent createToolbar(int alignment, java.util.List components) {
        JPanel bar = new JPanel(new FlowLayout(alignment, 2, 0));
        bar.setOpaque(false);
        for (java.util.Iterator i = components.iterator(); i.hasNext();) {
            bar.add((Component) i.next());
        }
        return bar;
    }

    /** The font at the size. */
    public static Font deriveFont(Font font, int size) {
        return font.deriveFont((float) size);
    }

    /** Gives all the components the preferred width of the widest. */
    public static void equalizeWidths(Component[] components) {
        int width = 0;
        for (int i = 0; i < components.length; i++) {
            width = Math.max(width, components[i].getPreferredSize().width);
        }
        for (int i = 0; i < components.length; i++) {
            components[i].setPreferredSize(new Dimension(width, components[i].getPreferredSize().height));
        }
    }

    /** Gives all the components the preferred height of the highest. */
    public static void equalizeHeights(Component[] components) {
        int height = 0;
        for (int i = 0; i < components.length; i++) {
            height = Math.max(height, components[i].getPreferredSize().height);
        }
        for (int i = 0; i < components.length; i++) {
            components[i].setPreferredSize(new Dimension(components[i].getPreferredSize().width, height));
        }
    }

    /** Escape in the window runs the listener. */
    public static void registerCloseKey(RootPaneContainer window, ActionListener listener) {
        bindEscapeKey(window, listener);
    }

    /** The panel inside a panel that keeps the gaps around it and aligns it as FlowLayout's alignment says. */
    public static JPanel wrapPanel(JPanel panel, int vgap, int hgap, int alignment) {
        JPanel wrapper = new JPanel(new FlowLayout(alignment, hgap, vgap));
        wrapper.add(panel);
        return wrapper;
    }

  /** Adds the spacer (a strut or rigid area) to the container, after its present children. */
  public static void addSpacer(java.awt.Container container, java.awt.Component spacer) { container.add(spacer); }

    /** The font at its size plus delta points. */
    public static java.awt.Font resizeFont(java.awt.Font font, int delta) { return font.deriveFont((float)(font.getSize() + delta)); }

    /** Repaints every window of the program. */
    public static void repaintAll() {
        for (java.awt.Window w : java.awt.Window.getWindows())
            w.repaint();
    }


    /** A panel that flows its children from the left, the given gap apart. */
    public static javax.swing.JPanel createFlowPanel(int gap) {
        return new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, gap, gap));
    }

    /** Makes the component and every component inside it opaque or not. */
    public static void setOpaqueAll(java.awt.Component c, boolean opaque) {
        if (c instanceof javax.swing.JComponent)
            ((javax.swing.JComponent) c).setOpaque(opaque);
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents())
                setOpaqueAll(child, opaque);
    }

    /** The font of a header: the font in bold. */
    public static java.awt.Font deriveHeaderFont(java.awt.Font font) {
        return font.deriveFont(java.awt.Font.BOLD);
    }


    /** Gives the second component the size of the first, when that is the larger. */
    public static void matchSizes(JComponent a, JComponent b) {
        Dimension size = a.getPreferredSize();
        Dimension other = b.getPreferredSize();
        Dimension max = new Dimension(Math.max(size.width, other.width), Math.max(size.height, other.height));
        a.setPreferredSize(max);
        b.setPreferredSize(max);
    }

    /** Draws the components in the program's style: flat buttons, the panel background. */
    public static void applyStyle(Component[] components) {
        for (Component c : components) {
            if (c instanceof AbstractButton)
                styleComponents((AbstractButton) c);
            c.setBackground(getPanelBackground());
        }
    }
}

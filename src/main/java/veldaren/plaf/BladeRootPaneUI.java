/*
 * Acts as the root pane delegate for Blade windows. installUI takes the BladeRootPane and tries to
 * attach mouse, property and window listeners to the hosting window and its title bar. If no
 * window can be found yet, it retries later on the event thread, and an ancestor change removes
 * the listeners and installs them again. update fills the clip with the background and draws a
 * 2-pixel border coloured by the active state. During a drag it first draws a snapshot of the
 * whole pane. Resize requests are stored and run through a Pacer, and resizeWindow applies the
 * latest bounds.
 */
package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

import jclient.ClientFrame;
import jclient.ClientWindow;

import jutils.health.HealthCheck;
import jutils.thread.Pacer;

import jxmlable.DontObfuscate;

/**
 * BladeRootPaneUI provides implementation of the RootPaneUI.
 *
 * @see javax.swing.plaf.basic.BasicRootPaneUI
 * @see veldaren.plaf.RootPaneListener
 * @see veldaren.plaf.ThemeAware
 */
public class BladeRootPaneUI
        extends BasicRootPaneUI
        implements DontObfuscate, RootPaneListener, ThemeAware
{
    /**
     * Constants for the package and subclasses; this class does not read either one.
     */
    protected static final int RESIZE_BORDER = 12;
    static final int SHADOW_SIZE = 11;
    /**
     * Set in installUI and cleared in uninstallUI; most methods dereference it without a check.
     */
    private BladeRootPane m_root;
    /**
     * Non-null only between a successful installWindowListeners and the next uninstallListeners.
     * The null check at the start of install relies on this so listeners are not added twice.
     */
    private Window m_window;
    private boolean m_menuBarVisible;
    private WindowBorderMouseListener m_mouseInputListener;
    private WindowActiveListener m_activeListener;
    private WindowPropertyListener m_propertyListener;
    private int m_style = JRootPane.NONE;
    /**
     * Exists only between startDrag and stopDrag.
     */
    private BufferedImage m_dragImage = null;
    private boolean m_startDrag;
    private boolean m_isDragging;
    /**
     * A Pacer created with 40 and a RootPaneRunnable for this delegate; requestResize schedules
     * it.
     */
    private final Pacer m_resizePacer =
            Pacer.create(40, new RootPaneRunnable(this));
    /**
     * One runnable is reused for every deferred install queued by installListeners.
     */
    private final Runnable m_installListeners = new InstallListenersRunnable(this);
    /**
     * Each requestResize overwrites this field, so only the most recent target is applied when the
     * pacer fires.
     */
    private java.awt.Rectangle m_newSize;
    private boolean m_isActive;
    /**
     * The ThemeManager value is only the starting value. installUI replaces it with the UIManager
     * "RootPane.background" colour, and setColor can change it later.
     */
    private Color m_background =
            ThemeManager.getInstance().getBackgroundColor();
    private veldaren.plaf.CaptionPanel m_watermarkPanel;

    public JRootPane getRootPane()
    {
        return m_root;
    }

    /**
     * Reports the drag flag, not a selection state.
     */
    public boolean isSelected()
    {
        return m_isDragging;
    }

    public boolean isStartDrag()
    {
        return m_startDrag;
    }

    public Window getWindow()
    {
        return m_window;
    }

    public JFrame getFrame()
    {
        return m_window instanceof JFrame
                ? (JFrame) m_window
                : null;
    }

    public JDialog getDialog()
    {
        return m_window instanceof JDialog
                ? (JDialog) m_window
                : null;
    }

    public int getStyle()
    {
        return m_style;
    }

    public Color getBackground()
    {
        return m_background;
    }

    public BladeTitleBar getRootContent()
    {
        return m_root.getTitleBar();
    }

    public boolean isActive()
    {
        return m_isActive;
    }

    public boolean isMenuBarVisible()
    {
        return m_menuBarVisible;
    }

    public void setColor(Color c)
    {
        m_background = c;
    }

    public void setMenuBarVisible(boolean menuVisible)
    {
        m_menuBarVisible = menuVisible;
    }

    /**
     * Required UI creation method.
     *
     * @param   c
     *          The JComponent to deploy to.
     *
     * @return  ComponentUI
     *
     * @see     javax.swing.JComponent
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new BladeRootPaneUI();
    }

    /**
     * Alpha is expected in 0 to 1 and is truncated to 0 to 255, so 0.5 becomes 127. A value such
     * as 1.1 gives 280, which the Color constructor rejects with an IllegalArgumentException.
     */
    static Color withAlpha(Color c, double alpha)
    {
        return new Color(c.getRed(),
                c.getGreen(),
                c.getBlue(),
                (int) (alpha * 255));
    }

    /**
     * This method handles remaining JComponent installation.
     */
    @Override
    public void installUI(JComponent c)
    {
        HealthCheck.check();

        super.installUI(c);

        LookAndFeelHelper.register();

        // Installing this delegate on a root pane that is not a BladeRootPane fails here with a
        // ClassCastException.
        m_root = (BladeRootPane) c;
        m_style = m_root.getWindowDecorationStyle();
        installListeners();
        m_background = UIManager.getColor("RootPane.background");
    }

    /**
     * A new look on the root pane replaces this delegate: its listeners leave the window, and a
     * pending InstallListenersRunnable finds no root pane.
     */
    @Override
    public void uninstallUI(JComponent c)
    {
        // uninstallListeners reaches the title bar through m_root, so it must run before m_root is
        // cleared.
        uninstallListeners();
        m_root = null;
        super.uninstallUI(c);
    }

    private void resizeWindow()
    {
        // When FLAG is 0, nothing happens if no resize was requested or if the requested bounds
        // already match the window.
        if (BladeConstants.FLAG == 0)
        {
            if (m_newSize == null)
            {
                return;
            }
        }

        Rectangle currentSize =
                getWindow().getBounds();

        if (BladeConstants.FLAG == 0)
        {
            if (!m_newSize.equals(currentSize))
            {
                if (getWindow() instanceof ClientFrame)
                {
                    // A ClientFrame is not given setBounds here. The target is stored, put on the
                    // root pane under "FRAME_BOUNDS_KEY", and reported to FundamentalsContainer
                    // together with the old bounds.
                    ClientFrame.storeBounds(m_newSize);
                    ClientFrame frame = ((ClientFrame) getWindow());
                    frame.getRootPane().putClientProperty(
                            "FRAME_BOUNDS_KEY",
                            m_newSize);

                    FundamentalsContainer.getInstance().boundsChanged(currentSize, frame);
                    getWindow().validate();
                    // Syncing the toolkit flushes pending drawing so the relaid window reaches the
                    // screen without waiting.
                    Toolkit.getDefaultToolkit().sync();
                }
                else
                {
                    // A copy is handed to setBounds, so the window does not share the requested
                    // Rectangle.
                    getWindow().setBounds(new Rectangle(m_newSize));
                    getWindow().validate();
                    Toolkit.getDefaultToolkit().sync();
                }
            }
        }
        else
        {
            getWindow().setBounds(new Rectangle(m_newSize));
            getWindow().validate();
            Toolkit.getDefaultToolkit().sync();
        }
    }

    public void requestResize(Rectangle newSize)
    {
        // Rapid calls only overwrite the target and reschedule, so the pacer coalesces them into
        // one resizeWindow.
        m_newSize = newSize;
        m_resizePacer.schedule();
    }

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        // BasicRootPaneUI handles its own properties first.
        super.propertyChange(e);

        String propertyName = e.getPropertyName();
        if (BladeConstants.FLAG == 0)
        {
            if (propertyName == null)
            {
                return;
            }
        }

        if (BladeConstants.FLAG == 0)
        {
            // A decoration style change rereads the style and invalidates the pane without
            // touching the listeners.
            if (propertyName.equals("windowDecorationStyle"))
            {
                m_style = m_root.getWindowDecorationStyle();
                m_root.invalidate();
                return;
            }
        }

        if (BladeConstants.FLAG == 0)
        {
            if (!propertyName.equals("ancestor"))
            {
                return;
            }
        }

        if (BladeConstants.FLAG == 0)
        {
            // On an ancestor change the listeners always leave the old window first. They are
            // reinstalled only if the root pane is still displayable, so a pane removed from its
            // window ends up with none.
            uninstallListeners();
            if (!((JRootPane) e.getSource()).isDisplayable())
            {
                return;
            }
        }

        installListeners();
    }

    private void uninstallListeners()
    {
        if (BladeConstants.FLAG == 0)
        {
            // When no window is attached there is nothing to remove, so this call is a no-op.
            if (m_window == null)
            {
                return;
            }

            m_window.removeMouseListener(m_mouseInputListener);
            m_window.removeMouseMotionListener(m_mouseInputListener);
            m_window.removePropertyChangeListener(m_propertyListener);
        }

        m_window.removeWindowListener(m_activeListener);

        BladeTitleBar titleBar = getRootContent();
        if (BladeConstants.FLAG == 0)
        {
            if (titleBar != null)
            {
                titleBar.removeWindowListener();
                titleBar.removeDragListener(m_mouseInputListener);
            }
        }
        else
        {
            titleBar.removeDragListener(m_mouseInputListener);
        }

        // Clearing the window lets the next installWindowListeners run again.
        m_window = null;
    }

    private void installListeners()
    {
        if (BladeConstants.FLAG == 0)
        {
            // installWindowListeners returns false both when a window is already attached and when
            // none can be found yet. In either case a retry is queued on the event thread.
            if (installWindowListeners())
            {
                return;
            }
        }

        SwingUtilities.invokeLater(m_installListeners);
    }

    private boolean installWindowListeners()
    {
        if (BladeConstants.FLAG == 0)
        {
            if (m_window != null)
            {
                return false;
            }
        }

        // A window that is the direct parent is preferred; otherwise the nearest window ancestor
        // is used.
        if (m_root.getParent() instanceof Window)
        {
            m_window = (Window) m_root.getParent();
        }
        // a root pane inside an internal frame gets no window
        else if (SwingUtilities.getAncestorOfClass(
                JInternalFrame.class, m_root) == null)
        {
            m_window = SwingUtilities.getWindowAncestor(m_root);
        }

        if (BladeConstants.FLAG == 0)
        {
            if (m_window == null)
            {
                return false;
            }

            // The caption panel is created on first use. Its text is null unless the window is a
            // ClientWindow.
            BladeRootPaneUI.this.getWatermarkPanel().setText(
                    BladeRootPaneUI.this.getTitle());
        }

        if (BladeConstants.FLAG == 0)
        {
            // Each listener is created once and reused across reinstalls, so removal in
            // uninstallListeners finds the same instances.
            if (m_mouseInputListener == null)
            {
                m_mouseInputListener = new WindowBorderMouseListener(this);
            }
        }

        if (BladeConstants.FLAG == 0)
        {
            if (m_propertyListener == null)
            {
                m_propertyListener = new WindowPropertyListener(this, null);
            }
        }

        if (BladeConstants.FLAG == 0)
        {
            if (m_activeListener == null)
            {
                m_activeListener = new WindowActiveListener(this, null);
            }

            m_window.addPropertyChangeListener(m_propertyListener);
            m_window.addWindowListener(m_activeListener);

            m_window.addMouseListener(m_mouseInputListener);
            m_window.addMouseMotionListener(m_mouseInputListener);
        }

        if (BladeConstants.FLAG == 0)
        {
            if (m_window instanceof ClientFrame)
            {
                // A ClientFrame that is already visible is reported as shown at once. One that is
                // not visible gets a WindowClosingListener instead.
                if (m_window.isVisible())
                {
                    FundamentalsContainer.getInstance().windowShown();
                }
                else
                {
                    m_window.addWindowListener(
                            new WindowClosingListener(this));
                }
            }
        }

        BladeTitleBar titleBar = getRootContent();
        if (BladeConstants.FLAG == 0)
        {
            if (titleBar == null)
            {
                // A missing title bar still counts as success, because the window listeners are
                // already attached.
                return true;
            }

            titleBar.installWindowListener();
            titleBar.addDragListener(m_mouseInputListener);
        }

        titleBar.refreshState();

        return true;
    }

    @Override
    public void update(Graphics g, JComponent c)
    {
        Graphics2D  g2 = (Graphics2D) g;
        Rectangle   bounds = g2.getClipBounds();
        g2.setColor(getBackground());

        // Only the clip area is filled, so partial repaints stay cheap.
        g2.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        if (BladeConstants.FLAG == 0)
        {
            // When FLAG is 0 and windows are not look-and-feel decorated, only the background is
            // painted and the border is skipped.
            if (!JFrame.isDefaultLookAndFeelDecorated())
            {
                return;
            }
        }

        Stroke stroke = g2.getStroke();
        Rectangle rect = c.getBounds();

        boolean active = m_isActive;

        if (BladeConstants.FLAG == 0)
        {
            if (m_startDrag)
            {
                if (m_dragImage != null)
                {
                    // While a drag is under way, the snapshot taken in startDrag is drawn at the
                    // origin before the border.
                    g2.drawImage(m_dragImage, 0, 0, null);
                }
            }
        }

        if (active)
        {
            g2.setColor(
                    UIManager.getColor("RootPane.selectedBorderColor"));
        }
        else
        {
            g2.setColor(
                    UIManager.getColor("RootPane.unselectedBorderColor"));
        }

        g2.setStroke(new BasicStroke(2.0f));

        // The 2-pixel stroke is centred on a path that starts at 1. For a 400-pixel-wide pane the
        // path runs from x 1 to 399, and the stroke covers the outermost pixels on every side.
        g2.drawRect(1, 1, rect.width - 2, rect.height - 2);

        g2.setStroke(stroke);
    }

    public void startDrag()
    {
        // This requires an attached window. Its size sets the snapshot size, and a zero width or
        // height makes BufferedImage throw an IllegalArgumentException.
        int w = m_window.getWidth();
        int h = m_window.getHeight();
        m_dragImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = m_dragImage.createGraphics();

        m_root.paint(graphics);
        graphics.dispose();

        // The flags are set only after the snapshot is painted, so the image shows the pane as it
        // looked before the drag began.
        m_startDrag = true;
        m_isDragging = true;
        m_root.doLayout();
        m_root.repaint();
    }

    public void stopDrag()
    {
        if (BladeConstants.FLAG == 0)
        {
            // When FLAG is 0, stopping without a matching startDrag does nothing, so a second call
            // is harmless.
            if (!m_startDrag)
            {
                return;
            }
        }

        m_startDrag = false;
        m_root.doLayout();
        m_isDragging = false;
        m_root.repaint();
        // The image resources are released and the reference cleared, so update stops drawing the
        // snapshot.
        m_dragImage.flush();
        m_dragImage = null;
    }

    protected int getWatermarkHeight()
    {
        return getWatermarkPanel().getPreferredSize().height;
    }

    /**
     * Get the decoration style for look and feel decorated windows.
     */
    public static int getDecorationStyle()
    {
        // When FLAG is 0 this yields 3 for decorated windows and 0 otherwise. With any other FLAG
        // it yields 1 or 0.
        int decorated = JFrame.isDefaultLookAndFeelDecorated() ? 1 : 0;

        if (BladeConstants.FLAG == 0)
        {
            decorated = decorated != 0 ? 3 : 0;
        }

        return decorated;
    }

    public String getTitle()
    {
        if (BladeConstants.FLAG == 0)
        {
            // Any window that is not a ClientWindow, including no window at all, gives a null
            // title.
            if (!(m_window instanceof ClientWindow))
            {
                return null;
            }
        }

        return ((ClientWindow) m_window).getCaption();
    }

    public void repaintBorders()
    {
        final BladeTitleBar titleBar = getRootContent();

        if (BladeConstants.FLAG == 0)
        {
            if (titleBar != null)
            {
                titleBar.revalidate();
            }

            repaintFrame();
        }

        /*
		 * Repaint all four borders.
         */
        Rectangle bounds = new Rectangle(m_root.getWidth(), m_root.getHeight());
        // Each edge gets a 6-pixel strip. For a 400 by 300 pane the strips are (0,0,6,300),
        // (0,0,400,6), (394,0,6,300) and (0,294,400,6).
        m_root.repaint(bounds.x, bounds.y, 6, bounds.height);
        m_root.repaint(bounds.x, bounds.y, bounds.width, 6);
        m_root.repaint(bounds.x + bounds.width - 6, bounds.y, 6, bounds.height);
        m_root.repaint(bounds.x, bounds.y + bounds.height - 6, bounds.width, 6);

    }

    public void setSelected(boolean b)
    {
        // Only the title bar region is repainted.
        repaintFrame();
    }

    public void repaintFrame()
    {
        BladeTitleBar titleBar = getRootContent();
        if (titleBar != null)
        {
            m_root.repaint(titleBar.getBounds());
        }
    }

    protected CaptionPanel getWatermarkPanel()
    {
        if (BladeConstants.FLAG == 0)
        {
            // The panel is built once, with the title known at that moment, and added to the
            // layered pane at FRAME_CONTENT_LAYER. Later calls return the same panel.
            if (m_watermarkPanel == null)
            {
                String title = getTitle();

                m_watermarkPanel =
                        new CaptionPanel(title);

                m_root.getLayeredPane().add(m_watermarkPanel,
                        JLayeredPane.FRAME_CONTENT_LAYER);
            }
        }

        return m_watermarkPanel;
    }

    public void revalidateRootContent()
    {
        BladeTitleBar titleBar = getRootContent();
        if (BladeConstants.FLAG == 0)
        {
            if (titleBar == null)
            {
                return;
            }
        }

        // Theme changes are passed on to the title bar; without a title bar nothing happens.
        titleBar.applyTheme();
    }

    public void refresh()
    {
        BladeTitleBar titleBar = getRootContent();
        if (BladeConstants.FLAG == 0)
        {
            if (titleBar == null)
            {
                return;
            }
        }

        // Refreshing clears the title bar's icon.
        titleBar.clearIcon();
    }

    /**
     * Static bridges give package code access to private members. isWindowInstalled does not just
     * query: it performs the install attempt.
     */
    static void resize(BladeRootPaneUI aThis)
    {
        aThis.resizeWindow();
    }

    static boolean isWindowInstalled(BladeRootPaneUI aThis)
    {
        return aThis.installWindowListeners();
    }

    static Window getWindowOf(BladeRootPaneUI ui)
    {
        return ui.m_window;
    }

    static boolean setActiveState(BladeRootPaneUI aThis, boolean flag)
    {
        // The assignment expression returns the flag that was just stored.
        return aThis.m_isActive = flag;
    }
}

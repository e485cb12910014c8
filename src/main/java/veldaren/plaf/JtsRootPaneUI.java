package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Frame;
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
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

import jclient.ClientFrame;
import jclient.ClientWindow;
import jclient.ClientContext;

import jutils.StringUtils;
import trader.common.tag.HeaderTags;
import twslaunch.veldaren.plaf.TextRenderer;

import jxmlable.DontObfuscate;

/**
 * Root pane UI that paints a colored border around the window, a title bar
 * and, for windows that carry a watermark text, a band with that text repeated
 * below the title bar. It also attaches the mouse, property and activation
 * listeners to the root pane's window and paces resize requests.
 */
public class JtsRootPaneUI extends BasicRootPaneUI implements DontObfuscate, RootPaneListener, ThemeAware {
	// ---------------------------------------------------------------------
	// VISIBLE
	// CONSTANTS
	// ---------------------------------------------------------------------
	/** the width of the border */
	protected static final int BORDER_SIZE = 12;
	// ---------------------------------------------------------------------
	// PRIVATE
	// CONSTANTS
	// ---------------------------------------------------------------------
	/**
	 * the height of the watermark band. See {@link #getTitleBarHeight() }.
	 */
	private static final int TITLE_BAR_HEIGHT = 32;
	// ---------------------------------------------------------------------
	// INSTANCE
	// FIELDS
	// ---------------------------------------------------------------------
	/** the rootpane that is being customized */
	private JRootPane m_root;
	/** the titlebar, decorated or plain depending on the look and feel setting */
	private TitlePanel m_titlePanel;
	/** the rootpane's window (frame or dialog) */
	private Window m_window;
	/** whether the menu bar is visible */
	private boolean m_menuBarVisible;
	/** mouse handler of the window */
	private MouseHandler m_mouseInputListener;
	/** the window's active listener */
	private ActiveListener m_activeListener;
	/** the window's property change listener */
	private PropertyHandler m_propertyListener;
	/** the window decoration style */
	private int m_style = JRootPane.NONE;
	/** snapshot of the rootpane taken when a drag starts */
	private BufferedImage m_dragImage;
	/** true while a drag is in progress; painting then uses the snapshot */
	private boolean m_startDrag;
	/** true while dragging */
	private boolean m_isDragging;
	/** paces the window resizes requested through {@link #requestResize(Rectangle)} */
	private final jutils.thread.Pacer m_resizePacer = jutils.thread.Pacer.create(40, new ResizePacerTask(this));
	/** retries attaching the listeners later */
	private final Runnable m_installListeners = new InstallListenersTask(this);
	/** the bounds to apply on the next paced resize */
	private Rectangle m_newSize;
	// ---------------------------------------------------------------------
	// PRIVATE
	// FIELDS
	// ---------------------------------------------------------------------
	/** true if the window is active. */
	private boolean m_isActive;
	/** the background color of the rootpane. */
	private Color m_background;
	// ---------------------------------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------------------------------
	/**
	 * instantiate this look with the theme's background color.
	 */
	public JtsRootPaneUI() {
		m_background = ThemeManager.getInstance().getBackgroundColor();
	}
	// ---------------------------------------------------------------------
	// PUBLIC
	// CLASS METHODS
	// ---------------------------------------------------------------------
	/**
	 * create the jts root pane UI.
	 * 
	 * @param c
	 *          the component; not used.
	 * @return the rootpane UI.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new JtsRootPaneUI();
	}

	/** @return the customized rootpane. */
	public JRootPane getRootPane() {
		return m_root;
	}

	/**
	 * @return true if we are in the middle of a drag operation.
	 */
	public boolean isSelected() {
		return m_isDragging;
	}

	/**
	 * @return this rootpane's window.
	 */
	public Window getWindow() {
		final Window result = m_window;
		return (result);
	}

	/**
	 * @return the parent frame. Can return {@code null}!.
	 */
	public JFrame getFrame() {
		Window w = m_window;
		// Returns null when the window is not a JFrame or when no window is attached.
		if(FeatureFlags.mode == 0) {
			w = w instanceof JFrame ? m_window : null;
		}
		return (JFrame) w;
	}

	/** @return the parent dialog of the rootpane (can return {@code null}) */
	public JDialog getDialog() {
		Window w = m_window;
		if(FeatureFlags.mode == 0) {
			w = w instanceof JDialog ? m_window : null;
		}
		return (JDialog) w;
	}

	/**
	 * @return the title bar. It is either an instance of
	 *         {@link DecoratedTitlePanel} or of {@link PlainTitlePanel}.
	 */
	public TitlePanel getTitlePanel() {
		final TitlePanel result = m_titlePanel;
		return (result);
	}

	/**
	 * @return the window decoration style.
	 */
	public int getStyle() {
		final int result = m_style;
		return (result);
	}

	/**
	 * @return the rootpane's background color, an instance of {@link Color}.
	 */
	public Color getBackground() {
		return m_background;
	}

	/**
	 * set the rootpane's background color to the given value.
	 * 
	 * @param color
	 *          the new background color.
	 */
	public void setColor(final Color color) {
		m_background = color;
	}
	// ---------------------------------------------------------------------
	// PRIVATE
	// CLASS METHODS
	// ---------------------------------------------------------------------
	/**
	 * @return the client context. Can return {@code null}.
	 */
	private static ClientContext getClientContext() {
		final ClientContext result = ClientContext.getInstance();
		return result;
	}

	/**
	 * @return the color of the watermark band; red when no client context is
	 *         available or it is not initialized.
	 */
	public static Color getBorderColor() {
		// Red is the fallback when there is no initialized client context.
		final int mode = FeatureFlags.mode;
		Color result = Color.RED;
		ClientContext cc = getClientContext();
		if(mode == 0 && cc == null)
			return result;
		else if(mode != 0 || ((JtsRootPaneUI.getClientContext().isInitialized())))
			return JtsRootPaneUI.getClientContext().getConfig().getColors().getBorderColor();
		else
			return result;
	}

	/**
	 * refresh the titlebar, if there is one.
	 */
	public void refresh() {
		final int mode = FeatureFlags.mode;
		if(mode == 0) {
			final TitlePanel tp = m_titlePanel;
			if(tp == null)
				return;
		}
		m_titlePanel.refresh();
	}

	// ---------------------------------------------------------------------
	// PUBLIC
	// INSTANCE METHODS
	// ---------------------------------------------------------------------
	/**
	 * @see javax.swing.plaf.ComponentUI#installUI(JComponent)
	 */
	@Override
	public void installUI(JComponent c) {
		jutils.health.HealthCheck.check();
		super.installUI(c);

		LookAndFeelHelper.register();
		
		m_root = (JRootPane) c;
		
		// The decorated title panel is used only when the look and feel decorates frames.
		m_titlePanel = JFrame.isDefaultLookAndFeelDecorated() ?
		  (TitlePanel) new DecoratedTitlePanel(this) : new PlainTitlePanel();
		m_root.setLayout(new TitledRootPaneLayout(this));

		installListeners();
		// This replaces the theme color set in the constructor with the RootPane.background
		// default.
		m_background = UIManager.getColor("RootPane.background"); // $NON-NLS-1$
	}

	/**
	 * @see javax.swing.plaf.ComponentUI#uninstallUI(JComponent)
	 */
	@Override
	public void uninstallUI(JComponent c) {
		if(m_window != null)
			uninstallListeners();
		super.uninstallUI(c);
	}

	/** apply the requested bounds to the window. */
	private void resizeWindow() {
		final int mode = FeatureFlags.mode;
		Rectangle oldBounds = m_newSize;
		if(mode == 0) {
			if(oldBounds == null)
				return;
			oldBounds = getWindow().getBounds();
		}
		// When FeatureFlags.mode is 0, nothing is done if no size was requested or the window
		// already has the requested bounds.
		boolean frameResize = m_newSize.equals(oldBounds);
		if(mode == 0) {
			if(frameResize)
				return;
			frameResize = getWindow() instanceof ClientFrame;
		}
		// A ClientFrame is never given its bounds through setBounds. They go into its root pane's
		// client property, and FundamentalsContainer is told the bounds the frame had before.
		if(frameResize) {
			// a ClientFrame gets its bounds through its root pane's client property
			ClientFrame.storeBounds(m_newSize);
			ClientFrame win1 = (ClientFrame) getWindow();
			final JRootPane rootpane = win1.getRootPane();
			rootpane.putClientProperty("FRAME_BOUNDS_KEY", m_newSize);
			final FundamentalsContainer bm = FundamentalsContainer.getInstance();
			bm.boundsChanged(oldBounds, win1);
			if(mode == 0) {
				// validate and sync make the change visible right away instead of waiting for the
				// next layout pass.
				getWindow().validate();
				Toolkit.getDefaultToolkit().sync();
				return;
			}
		}
		getWindow().setBounds(new Rectangle(m_newSize));
		getWindow().validate();
		Toolkit.getDefaultToolkit().sync();
	}

	/**
	 * store the new size and let the pacer apply it.
	 * 
	 * @param size
	 *          the new size of the frame.
	 */
	public void requestResize(final Rectangle size) {
		// Requests that arrive before the pacer runs overwrite each other, so only the latest size
		// is applied.
		m_newSize = size;
		m_resizePacer.schedule();
	}

	/**
	 * @see javax.swing.plaf.basic.BasicRootPaneUI#propertyChange(java.beans.PropertyChangeEvent).
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		final int mode = FeatureFlags.mode;
		super.propertyChange(e);
		String propertyName = e.getPropertyName();
		if(mode == 0 && propertyName == null)
			return;
		// A change of decoration style only refreshes the cached style and invalidates the layout;
		// it never touches the listeners.
		boolean handle = propertyName.equals("windowDecorationStyle");
		if(mode == 0) {
			if(handle) {
				m_style = m_root.getWindowDecorationStyle();
				m_root.invalidate();
				return;
			}
			// When FeatureFlags.mode is 0, an ancestor change moves the root pane to another
			// window or removes it from one, so the listeners are detached from the old window
			// first.
			handle = propertyName.equals("ancestor");
		}
		if(mode == 0) {
			if(!handle)
				return;
			uninstallListeners();
			// reinstall only for a decorated root pane
			handle = ((JRootPane) e.getSource()).getWindowDecorationStyle() != 0;
		}
		if(!handle)
			return;
		installListeners();
	}

	/** detach the listeners from the window. */
	private void uninstallListeners() {
		Window aWin = m_window;
		if(FeatureFlags.mode == 0) {
			if(aWin == null)
				return;
			m_window.removeMouseListener(m_mouseInputListener);
			m_window.removeMouseMotionListener(m_mouseInputListener);
			m_window.removePropertyChangeListener(m_propertyListener);
			aWin = m_window;
		}
		aWin.removeWindowListener(m_activeListener);
		m_titlePanel.detach();
		m_window = null;
	}

	/**
	 * attach the listeners now, or retry later on the event dispatch thread.
	 */
	private void installListeners() {
		// During installUI the root pane may not be in a window yet; if attaching fails, it is
		// retried later on the event dispatch thread.
		if(FeatureFlags.mode == 0 && attachToWindow()) {
			return;
		}
		SwingUtilities.invokeLater(m_installListeners);
	}

	/**
	 * Attach the listeners to the window instance (frame or dialog) containing
	 * this {@link javax.swing.JRootPane}, if such a window instance exists.
	 * 
	 * @return true if a window instance is found, false otherwise
	 */
	private boolean attachToWindow() {
		final int mode = FeatureFlags.mode;
		Container parent = m_window;
		if(mode == 0) {
			// Returns false when a window is already attached, so listeners are never added to it
			// twice.
			if(parent != null)
				return false;
			parent = m_root.getParent();
		}
		// A window that is the direct parent is used as is. Otherwise a root pane inside a
		// JInternalFrame gets no window, and any other root pane uses its nearest window ancestor.
		if(mode == 0 && parent instanceof Window) {
			m_window = (Window) m_root.getParent();
		} else {
			if(mode == 0)
				parent = SwingUtilities.getAncestorOfClass(JInternalFrame.class, m_root);
			// a rootpane inside an internal frame is not attached to a window
			if(parent == null)
				m_window = SwingUtilities.getWindowAncestor(m_root);
		}

		Window window = m_window;
		if(mode == 0) {
			if(window == null)
				return false;
			m_titlePanel.attach();
			window = m_window;
		}
		// The title panel follows the frame's maximized state; dialogs and other windows always
		// start unmaximized.
		if(window instanceof Frame) {
			Frame frame = (Frame) m_window;
			m_titlePanel.setExtendedState(frame.getExtendedState());
			if(mode != 0)
				m_titlePanel.setExtendedState(Frame.NORMAL);
		} else
			// initialize to unmaximized state
			m_titlePanel.setExtendedState(Frame.NORMAL);

		if(mode == 0) {
			// Each listener is created once and reused, so uninstallListeners removes the same
			// instances that were added here.
			if(m_mouseInputListener == null)
				m_mouseInputListener = new MouseHandler(this);
			if(m_propertyListener == null)
				m_propertyListener = new PropertyHandler(this, null);
			if(m_activeListener == null)
				m_activeListener = new ActiveListener(this, null);

			m_window.addPropertyChangeListener(m_propertyListener);
			m_window.addWindowListener(m_activeListener);
			m_window.addMouseListener(m_mouseInputListener);
			m_window.addMouseMotionListener(m_mouseInputListener);
		}

		boolean success = m_window instanceof ClientFrame;
		if(mode == 0) {
			if(success) {
				// A visible ClientFrame updates FundamentalsContainer now; a hidden one waits for
				// the WindowClosingListener.
				if(m_window.isVisible()) {
					FundamentalsContainer.getInstance().windowShown();
				} else {
					m_window.addWindowListener(new WindowClosingListener(this));
				}
			}
			// When FeatureFlags.mode is 0, any window counts as success once the listeners are
			// attached, not only a ClientFrame.
			success = true;
		}
		return success;
	}

	/** @see javax.swing.plaf.ComponentUI#update */
	@Override
	public void update(Graphics gx, JComponent c) {
		final int mode = FeatureFlags.mode;
		final Graphics2D g = (Graphics2D) gx;
		final Stroke oldStroke = g.getStroke();

		final Rectangle bounds = c.getBounds();
		final Rectangle clipRect = g.getClipBounds();

		String windowTitle = null;
		// The border and title bar are painted only when the look and feel decorates windows; the
		// watermark band is painted either way.
		boolean active = JFrame.isDefaultLookAndFeelDecorated();

		if(mode != 0 || active) {
			if(mode == 0)
				active = m_isActive;

			g.setColor(getBackground());
			g.fillRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);

			// While a drag is in progress the snapshot from startDrag is painted instead of the
			// live contents.
			boolean v = m_startDrag;
			if(mode == 0) {
				if(v && m_dragImage != null)
					g.drawImage(m_dragImage, 0, 0, null);
				v = active;
			}

			if(v) {
				g.setColor(UIManager.getColor("RootPane.selectedBorderColor")); // $NON-NLS-1$
				if(mode != 0) {
					g.setColor(UIManager.getColor("RootPane.unselectedBorderColor")); // $NON-NLS-1$
				}
			} else {
				g.setColor(UIManager.getColor("RootPane.unselectedBorderColor")); // $NON-NLS-1$
			}

			// draw 2 pixel bold outline
			g.setStroke(new BasicStroke(2));
			// A 2 pixel stroke centered one pixel inside the edge covers the two outermost rows
			// and columns.
			g.drawRect(1, 1, bounds.width - 2, bounds.height - 2);

			// During a drag the snapshot already shows the title bar and the band, so painting
			// stops after the outline.
			if(mode == 0 && m_startDrag) {
				return;
			}
			if(mode == 0) {
				if(getFrame() != null) {
					m_titlePanel.setExtendedState(getFrame().getExtendedState());
					if(mode != 0)
						m_titlePanel.setExtendedState(Frame.NORMAL);
				} else
					m_titlePanel.setExtendedState(Frame.NORMAL);
			} else
				m_titlePanel.setExtendedState(Frame.NORMAL);

			if(mode == 0) {
				m_titlePanel.setActive(active);
				// The title panel is painted only when the clip touches it.
				if(clipRect.intersects(m_titlePanel.getBounds()))
					m_titlePanel.paint(g);
			}
		}
		windowTitle = this.getWindowTitle();
		String upper = getUpperCaseTag();

		if(mode == 0) {
			if(StringUtils.isNotEmpty(windowTitle)) {
				// The band is half the title bar height: 32 / 2 = 16 pixels. The same radius is
				// the left and right margin of the text.
				final int radius = getTitleBarHeight() / 2;
				g.setColor(JtsRootPaneUI.getBorderColor());
				// The band sits below the border and the title panel and spans the width between
				// the two borders, e.g. 800 - 2 * 3 = 794.
				final Rectangle watermarkRect = new Rectangle(getBorderThickness(),
					getBorderThickness() + m_titlePanel.getHeight(), bounds.width - getBorderThickness() * 2, radius);

				// The band and its text are drawn only when the clip touches the band.
				boolean bWatermark = clipRect.intersects(watermarkRect);
				if(bWatermark) {
					g.fillRect(watermarkRect.x, watermarkRect.y, watermarkRect.width, watermarkRect.height);
					// The title is drawn in upper case, matching the tag.
					windowTitle = windowTitle.toUpperCase();
					g.setFont(ThemeManager.getInstance().getWatermarkFont());
					FontMetrics fm = g.getFontMetrics();
					// Ascent minus descent approximates the glyph body height; half of it is added
					// to the band's middle so the text is vertically centered.
					final int height = fm.getAscent() - fm.getDescent();

					// The band width minus a radius on each side, kept at least 1 so the slot
					// count below never divides by zero.
					final int colorPixelsLeft = Math.max(1, bounds.width - getBorderThickness() * 2 - radius * 2);
					// spacing between the repeated texts
					final int strWidth = fm.stringWidth(windowTitle);
					// Divides the free width into equal slots of at least one and a half text
					// widths. Example: width 800, border 3, radius 16 gives colorPixelsLeft 762; a
					// 100 pixel text gives 762 / 150 = 5 slots, so spacer is 152.
					final int spacer = colorPixelsLeft / Math.max(1, (int) (colorPixelsLeft / (strWidth * 1.5)));
					// Centers the text in its first slot, after the border and the left radius.
					// With the numbers above: (152 - 100) / 2 + 3 + 16 = 45, so texts start at 45,
					// 197, 349, 501 and 653.
					int fontDrawStartX = Math.max(0, (spacer - strWidth) / 2 + getBorderThickness() + radius);
					g.setColor(Color.white);
					int messageIndex = 0;

					// Texts are drawn while the start position is left of colorPixelsLeft, so the
					// last one may run past the free width.
					while((colorPixelsLeft) > fontDrawStartX) {
						// alternate the title with the tag, if there is one
						String textToDraw;
						// When a tag is shown, even slots get the title and odd slots get the tag.
						if(StringUtils.isNotEmpty(upper))
							textToDraw = (messageIndex++ % 2) != 0 ? upper : windowTitle;
						else
							textToDraw = windowTitle;

						TextRenderer.drawString(g, textToDraw, fontDrawStartX,
							getBorderThickness() + m_titlePanel.getHeight() + radius / 2 + height / 2);

						fontDrawStartX += spacer;
					}
				}
			}

			g.setStroke(oldStroke);
		}
	}

	/** begin dragging the entire frame. */
	public void startDrag() {
		// The snapshot has the window's size and holds the root pane as it looks at drag start.
		m_dragImage = new BufferedImage(m_window.getWidth(), m_window.getHeight(), BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = m_dragImage.createGraphics();
		m_root.paint(g);
		g.dispose();

		m_startDrag = true;
		m_isDragging = true;

		// Layout runs again after the flag is set, so the layout can read isStartDragOf while the
		// drag lasts.
		m_root.doLayout();
		m_root.repaint();
	}

	/**
	 * end dragging the entire frame and release the snapshot.
	 */
	public void stopDrag() {
		int mode = FeatureFlags.mode;
		if(mode == 0) {
			// A stopDrag without a matching startDrag is ignored.
			if(!m_startDrag)
				return;
			m_startDrag = false;
			m_root.doLayout();
			m_isDragging = false;
			m_root.repaint();
			// Releases the snapshot's image resources before the reference is dropped.
			m_dragImage.flush();
		}
		m_dragImage = null;
	}

	/**
	 * @return the height of the watermark band, {@link #TITLE_BAR_HEIGHT} if
	 *         the window has a watermark text, else 0.
	 */
	private int getTitleBarHeight() {
		// The watermark band is 32 pixels high when the window has a watermark text, else 0.
		int result = StringUtils.isNotEmpty(getWindowTitle()) ? 1 : 0;
		if(FeatureFlags.mode == 0) {
			result = result != 0 ? TITLE_BAR_HEIGHT : 0;
		}
		return (result);
	}

	/**
	 * return the width (in pixels) of the border: 3 pixels when the look and
	 * feel decorates windows, else 0.
	 * 
	 * @return the border thickness.
	 */
	public static int getBorderThickness() {
		// The border is 3 pixels when the look and feel decorates windows, else 0.
		int result = JFrame.isDefaultLookAndFeelDecorated() ? 1 : 0;
		if(FeatureFlags.mode == 0) {
			result = result != 0 ? 3 : 0;
		}
		return (int) result;
	}

	/**
	 * @return the watermark text of the window, or {@code null} if the window
	 *         is not a {@link ClientWindow}.
	 */
	public String getWindowTitle() {
		Window w = m_window;
		if(FeatureFlags.mode == 0) {
			if(!(w instanceof ClientWindow))
				return null;
			w = m_window;
		}
		// Returns null for windows that are not a ClientWindow, and when no window is attached.
		return ((ClientWindow) w).getWatermarkText();
	}

	/**
	 * @return the upper case tag if any, and null if none.
	 */
	private String getUpperCaseTag() {
		boolean str = StringUtils.isNotEmpty(getWindowTitle());
		if(FeatureFlags.mode == 0) {
			if(!str)
				return null;
			// The tag is shown only with a non-empty title and only when the client context asks
			// for it.
			final ClientContext cc = getClientContext();
			str = cc != null && cc.isWatermarkTagShown();
		}
		if(str) {
			return HeaderTags.WATERMARK.text().toUpperCase();
		} else
			return null;
	}

	/**
	 * repaint the title bar and the 6 pixel wide strips along the edges.
	 */
	public void repaintBorders() {
		// Repaints the title panel without selecting it.
		this.setSelected(false);
		final Rectangle rb = m_root.getBounds();
		// Each call repaints a 6 pixel strip along one edge: left, top, right, bottom.
		m_root.repaint(rb.x, rb.y, 6, rb.height);
		m_root.repaint(rb.x, rb.y, rb.width, 6);
		m_root.repaint(rb.x + rb.width - 6, rb.y, 6, rb.height);
		m_root.repaint(rb.x, rb.y + rb.height - 6, rb.width, 6);

	}

	@Override
	public void setSelected(boolean fInit) {
		if(fInit) {
			m_titlePanel.select();
		}
		// The title panel area is repainted whether or not it was selected.
		m_root.repaint(m_titlePanel.getBounds());
	}

	/**
	 * Computes the width left after subtracting the given widths.
	 * 
	 * @param mainPanelWidth
	 *          the total width.
	 * @param borderSize
	 *          the width of the border.
	 * @param extraPadding
	 *          the padding.
	 * @param centerWidth
	 *          the width of the center part.
	 * @return the width remaining.
	 */
	protected int computeRemainingWidth(final int mainPanelWidth, final int borderSize, final int extraPadding,
	  final int centerWidth) {
		// Example: 800 - 12 - 10 - 300 = 478. The result can be negative when the parts are wider
		// than the total.
		return (mainPanelWidth - borderSize - extraPadding - centerWidth);
	}

	/**
	 * Create a color with the specified alpha.
	 * 
	 * @param color
	 *          a base color.
	 * @param alpha
	 *          a floating point value between 0.0 and 1.0.
	 * @return the color with the given alpha.
	 */
	static Color withAlpha(final Color color, final double alpha) {
		// The alpha is truncated, not rounded: 0.5 gives 127, 1.0 gives 255.
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), (int) (alpha * 255));
	}

	/**
	 * repaint the title of the title panel.
	 */
	public void repaintTitlePanel() {
		m_titlePanel.repaintTitle();
	}

	static void resizeWindowOf(final JtsRootPaneUI uiobject) {
		uiobject.resizeWindow();
	}

	static boolean attachOf(final JtsRootPaneUI uiobject) {
		return uiobject.attachToWindow();
	}

	static Window getWindowOf(final JtsRootPaneUI uiobject) {
		return uiobject.m_window;
	}

	static TitlePanel getTitlePanelOf(final JtsRootPaneUI uiobj) {
		return uiobj.m_titlePanel;
	}

	static int getStyleOf(final JtsRootPaneUI uiobject) {
		return uiobject.m_style;
	}

	static int getTitleBarHeightOf(final JtsRootPaneUI buddy) {
		final int result = buddy.getTitleBarHeight();
		return result;
	}

	static JRootPane getRootPaneOf(final JtsRootPaneUI uiobject) {
		return uiobject.m_root;
	}

	static boolean isStartDragOf(final JtsRootPaneUI rpui) {
		return rpui.m_startDrag;
	}

	static boolean setMenuBarVisibleOf(final JtsRootPaneUI parent,
	  boolean menuBarVisible) {
		parent.m_menuBarVisible = menuBarVisible;
		return menuBarVisible;
	}

	static boolean isMenuBarVisibleOf(final JtsRootPaneUI uiobject) {
		return (uiobject.m_menuBarVisible);
	}

	static boolean setActiveOf(final JtsRootPaneUI parent, boolean isActive) {
		parent.m_isActive = isActive;
		return isActive;
	}
}

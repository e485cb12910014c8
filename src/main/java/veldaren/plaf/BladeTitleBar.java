/*
 * Builds and runs a custom title bar panel for a Blade root pane. It shows an optional frame icon,
 * profile, title, message and status labels, an optional menu bar, side components, several kinds
 * of extra buttons, and close, maximize, minimize and group buttons. Window actions read and
 * change the frame's extended state through the root pane UI, and updateState brings button
 * enablement, icons and title text back in line with that state. Sizes come from static fields
 * that setLargeMode changes for every instance, so fonts and icon scaling follow large mode only
 * once updateLookAndFeel runs. The constructor and installWindowListener register listeners that
 * removeListeners takes away again.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ButtonUI;

import feature.configure.ConfigureFormat;
import feature.group.GroupFrame;
import feature.group.GroupListener;
import feature.group.GroupManager;
import feature.group.GroupWindow;

import jclient.ClientConfig;

import belvalio.Settings;
import belvalio.UISettings;

import jutils.ManagedWindow;
import jutils.StringUtils;

import trader.action.AppAction;
import trader.common.BladeIcon;
import trader.common.GroupSelectable;

import twslaunch.belvalio.SettingsProbe;
import twslaunch.veldaren.plaf.ThemeSupport;
import twslaunch.jutils.thread.ClickTimer;
import twslaunch.trader.common.Images;

/**
 * Highly customized title bar for frames.
 */
public class BladeTitleBar extends JPanel {

    /**
     * Returns the cached text, which setTitle sets and addNotify reloads from the root pane's
     * client property.
     */
    private String getTitle() {
        return title;
    }

    /**
     * Reads the same UIManager key that applyTheme uses for the bar's background, so callers can
     * match it; it returns null when the look and feel has no Color under that key.
     */
    public static java.awt.Color getBladeBackground() {
        return javax.swing.UIManager.getColor("RootPane.bladeBackground");
    }

    public JComponent getLeftComponent() {
        return leftComponent;
    }

    public JComponent getRightComponent() {
        return rightComponent;
    }

    /**
     * The same client property key that setTitle writes and addNotify reads, though both of them
     * spell out the literal instead.
     */
    private static final String titleKey = "TITLEBAR_TEXT";

    /**
     * Fixed height that styleDefaultButton scales to, so buttons styled that way keep icons at
     * most 16 pixels high even in large mode.
     */
    private static final int baseHeight = 16;

    // title height, changed by setLargeMode
    public static int titleHeight = 16;

    public static final int gap = 4;

    public static final int iconSize = 12;

    /**
     * Normal-mode label font size; setLargeMode switches fontSize between this value and 14.
     */
    public static final float baseFontSize = 10f;

    // the font size for labels
    public static float fontSize = baseFontSize;

    public static final int spacing = 4;

    protected static final int labelInset = 5;

    private static final int labelPadding = 10;

    /**
     * Platform double-click interval in milliseconds, read once when the class loads; the
     * constructor hands it to the click timer, which a single click on the frame icon starts and a
     * double-click stops.
     */
    private static final Integer multiClickInterval;
    static {
        // Falls back to 500 when the desktop property is missing or is not an Integer.
        multiClickInterval = getDesktopInteger("awt.multiClickInterval", 500);
    }

    public final static String collapseLastKey = "Collapse_last";

    public final static boolean decorated = SettingsProbe.isEnabled();

    private final static StateHolder sharedState = new StateHolder();

    /**
     * Shared by every title bar; sharedCloseIcon and sharedMinIcon read their icons from it.
     */
    private final static ConfigHolder sharedConfig = new ConfigHolder();

    /**
     * The root pane this bar decorates; its UI supplies the window, frame or dialog, and its
     * client properties keep the title across addNotify.
     */
    private final JRootPane rootPane;

    // cached, scaled frame icon
    private Image frameIcon;

    /**
     * Null until updateState or setIcon installs a label; handleMouse compares hit components
     * against it, so a click counts as an icon click only once the label exists.
     */
    private JLabel iconLabel;

    private JComponent leftComponent;

    private final JLabel profileLabel;

    // title text
    private String title;

    private final JLabel titleLabel;

    private JComponent rightComponent;

    // menu bar, default is null
    private JMenuBar menuBar;

    private final JLabel messageLabel;

    // icon buttons
    private TitleBarAction closeButton, maximizeButton, groupButton, minimizeButton;

    // set once the minimize button has been moved into the button manager
    private boolean minimizeHidden;

    /**
     * maximizeAction is enabled while the frame is maximized and restoreAction while it is not;
     * updateState flips both, and disables both for dialogs.
     */
    private AppAction maximizeAction, restoreAction;

    private GroupSelectable leadingButton;

    // buttons added through addListButton
    private java.util.List extraButtons = new java.util.ArrayList();

    /**
     * The current push button; setPushButton moves buttonListener from the old button to the new
     * one.
     */
    private AbstractButton pushButton;

    private final JLabel statusLabel;

    private JMenuItem activeMenuItem;

    // listener registered with a group window
    private GroupListener windowListener;

    /**
     * Holds the group button, buttons from addButton and addTrailingButton, and the minimize
     * button once it is hidden; its panel is one child of this bar.
     */
    private final OverflowButtonManager buttonManager = new OverflowButtonManager();

    private final ClickTimer clickTimer;

    private ActionListener buttonListener;

    /**
     * Attached to whichever menu bar is current; setMenuBar and removeListeners move it or take it
     * off.
     */
    private final ContainerListener menuBarListener;

    /**
     * Registered with the shared UI settings in the constructor and removed in removeListeners.
     */
    private ChangeListener settingsListener;

    /**
     * Returns true if the text indicates the use of a light theme
     */
    public static boolean isLightTheme(String theme) {
        return StringUtils.matches("light", theme) || ThemeSupport.isLightName(theme);
    }

    /**
     * Each icon getter casts the UIManager value, so a look and feel that stores another type
     * under the key makes it throw ClassCastException.
     */
    private static BladeIcon getMinIcon() {
        return (BladeIcon)javax.swing.UIManager.get("RootPane.bladeMinIcon");
    }

    private static BladeIcon getMaxIcon() {
        return (BladeIcon)javax.swing.UIManager.get("RootPane.bladeMaxIcon");
    }

    private static BladeIcon getRestoreIcon() {
        return (BladeIcon)javax.swing.UIManager.get("RootPane.bladeRestoreIcon");
    }

    private static BladeIcon getCloseIcon() {
        return (BladeIcon)javax.swing.UIManager.get("RootPane.bladeCloseIcon");
    }

    private static BladeIcon getMinGroupIcon() {
        return (BladeIcon)UIManager.get("RootPane.bladeMinGroupIcon");
    }

    /**
     * Expects the root pane's UI to be a BladeRootPaneUI; the window, frame, dialog and
     * close-style lookups all go through this cast.
     */
    private BladeRootPaneUI getRootPaneUI() {
        return (BladeRootPaneUI)this.rootPane.getUI();
    }

    //
    // GRAPHICAL USER INTERFACE
    //

    /**
     * Constructs title bar for specified root pane.
     */
    BladeTitleBar(final BladeRootPane root) {
        // Reads the static interval; the null check falls back to the same 500 ms default used
        // when the class loads.
        Integer integer = multiClickInterval;
        final int n = (integer == null) ? 500 : multiClickInterval;
        this.clickTimer = ClickTimer.create(n, new ClickListener(this));
        this.buttonListener = new ButtonActionListener(this);
        this.menuBarListener = new MenuBarContainerListener(this);
        this.settingsListener = new SettingsChangeListener(this);
        this.rootPane = root;
        this.setLayout(new ResponsiveLayout(this));
        // Labels get getTitleFont, so they use the static fontSize in force at construction; later
        // size changes reach them only through updateLookAndFeel.
        this.titleLabel = this.createLabel();
        this.profileLabel = this.createLabel();
        this.messageLabel = this.createLabel();
        (this.statusLabel = new JLabel()).setFocusable(false);
        this.statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        this.statusLabel.setFont(this.getTitleFont());
        this.statusLabel.setForeground(Color.gray);
        // Must follow label creation, because applyTheme sets the labels' foreground colours.
        this.applyTheme();
        // Buttons are created and scaled before being added; the group button goes into the
        // overflow manager, while close, maximize and minimize become direct children.
        this.createButtons();
        this.add(this.profileLabel);
        this.add(this.titleLabel);
        this.add(this.messageLabel);
        this.add(this.buttonManager.panel());
        this.add(this.statusLabel);
        this.add(this.closeButton);
        this.add(this.maximizeButton);
        this.add(this.minimizeButton);
        this.addButton(this.groupButton);
        // Registers with the application-wide UI settings; until removeListeners runs, those
        // settings keep a reference to this bar.
        this.getContext().getSettings().getUiSettings().addChangeListener(this.settingsListener);
    }

    /**
     * Undoes the constructor's and installWindowListener's registrations and stops the click
     * timer; call it when the bar is discarded.
     */
    public void removeListeners() {
        this.clickTimer.stop();
        this.buttonManager.dispose();
        final BladeTitleBar bladeTitleBar = this;
        if (bladeTitleBar.menuBar != null) {
            this.menuBar.removeContainerListener(this.menuBarListener);
        }
        // Detaches only while the window is still a GroupWindow; otherwise the listener reference
        // is kept.
        this.removeWindowListener();
        this.getContext().getSettings().getUiSettings().removeChangeListener(this.settingsListener);
    }

    /**
     * Null is ignored, which lets callers such as addTrailingButton pass null through.
     */
    public void addButton(final AbstractButton abstractButton) {
        if (abstractButton != null) {
            this.buttonManager.addButton(abstractButton);
        }
    }

    /**
     * Changes static fields shared by every title bar: height 20 and font 14 in large mode, 16 and
     * 10 otherwise. Existing bars pick this up only when their fonts and icons are refreshed.
     */
    public static void setLargeMode(final boolean b) {
        BladeTitleBar.titleHeight = (b ? 20 : 16);
        BladeTitleBar.fontSize = (b ? 14.0f : 10.0f);
    }

    /**
     * Labels carry 10 pixels of right padding and inherit the bar's component popup menu, if one
     * is set.
     */
    private JLabel createLabel() {
        final JLabel label = new JLabel();
        label.setFocusable(false);

        // some space on the right
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, labelPadding));
        label.setFont(this.getTitleFont());
        label.setInheritsPopupMenu(true);
        return label;
    }

    /**
     * Bold (style 1) version of the panel's font at the current static fontSize; in large mode,
     * for example, a 12-point panel font becomes 14-point bold.
     */
    private Font getTitleFont() {
        final Font font = this.getFont();
        final float fontSize = BladeTitleBar.fontSize;
        return font.deriveFont(fontSize).deriveFont(1);
    }

    //
    // WINDOW STATE MANAGEMENT
    //

    public void installWindowListener() {
        // Only GroupWindow windows get a state listener; a second call registers another one and
        // overwrites the field, so removeWindowListener can reach only the most recent listener.
        final Window window = this.getWindow();
        if (window instanceof GroupWindow) {
            this.windowListener = new WindowStateListener(this);
            ((GroupWindow)window).addListener(this.windowListener);
        }
    }

    public void removeWindowListener() {
        final Window window = this.getWindow();
        // Does nothing when no listener is installed.
        if (this.windowListener != null) {
            if (!(window instanceof GroupWindow)) {
                return;
            }
            ((GroupWindow)window).removeListener(this.windowListener);
            this.windowListener = null;
        }
    }

    /**
     * Connects the window-drag handler to the three text labels only; the buttons, menu bar and
     * icon label do not drag the window.
     */
    public void addDragListener(final MouseInputListener mouseInputListener) {
        this.profileLabel.addMouseListener(mouseInputListener);
        this.profileLabel.addMouseMotionListener(mouseInputListener);
        this.titleLabel.addMouseListener(mouseInputListener);
        this.titleLabel.addMouseMotionListener(mouseInputListener);
        this.messageLabel.addMouseListener(mouseInputListener);
        this.messageLabel.addMouseMotionListener(mouseInputListener);
    }

    /**
     * Must receive the same listener instance that was passed to addDragListener.
     */
    public void removeDragListener(final MouseInputListener mouseInputListener) {
        this.profileLabel.removeMouseListener(mouseInputListener);
        this.profileLabel.removeMouseMotionListener(mouseInputListener);
        this.titleLabel.removeMouseListener(mouseInputListener);
        this.titleLabel.removeMouseMotionListener(mouseInputListener);
        this.messageLabel.removeMouseListener(mouseInputListener);
        this.messageLabel.removeMouseMotionListener(mouseInputListener);
    }

    /**
     * Refreshes title state based on current
     * context.
     */
    public void refreshState() {
        // Reads the maximized flag from the frame's extended state; with no frame the state is 0,
        // which means not maximized.
        this.updateState(this.isMaximized());
    }

    /**
     * Refreshes title state based on specified maximization state.
     */
    public void updateState(final boolean b) {
        // Returns early when the root pane belongs to neither a frame nor a dialog, for example
        // before it is placed in a window.
        final JFrame frame = this.getFrame();
        if (frame == null && this.getDialog() == null) {
            return;
        }

        // update button enablement
        if (frame == null) {
            // applicable to dialogs only
            this.minimizeButton.getAction().setEnabled(false);
            this.maximizeButton.getAction().setEnabled(false);
            this.groupButton.getAction().setEnabled(false);
            // Dialogs can't maximize or restore, so both actions are disabled as well.
            this.maximizeAction.setEnabled(false);
            this.restoreAction.setEnabled(false);
        }
        else {
            // Maximize and minimize stay usable on a maximized frame even when it isn't resizable,
            // so it can still be restored; a frame that is neither resizable nor maximized gets
            // both disabled.
            final boolean enabled = b || this.isResizableFrame();
            this.maximizeAction.setEnabled(b);
            this.restoreAction.setEnabled(!b);

            // update maximize button
            BladeIcon icon;
            // A maximized frame shows the restore icon and any other frame the maximize icon; the
            // icon is rescaled to the current title height after each swap.
            if (b) {
                icon = getRestoreIcon();
            }
            else {
                icon = getMaxIcon();
            }
            TitleBarAction.setIcon(this.maximizeButton, icon);
            scaleButtonIcons(this.maximizeButton, getTitleHeight());

            String toolTipText;
            if (b) {
                toolTipText = this.maximizeAction.getTooltip();
            }
            else {
                toolTipText = this.restoreAction.getTooltip();
            }
            this.maximizeButton.setToolTipText(toolTipText);
            this.maximizeButton.getAction().setEnabled(enabled);
            this.minimizeButton.getAction().setEnabled(enabled);
            // The group button is enabled only for a GroupFrame that reports itself as grouped.
            this.groupButton.getAction().setEnabled(this.isGroupEnabled());
        }

        // disable close button if close is disabled
        this.closeButton.getAction().setEnabled(this.isCloseAllowed());

        // update title text
        final String title = this.getTitle();
        // The title text comes from the field, which setTitle and addNotify fill.
        this.titleLabel.setText(title);
        this.titleLabel.setToolTipText(title);

        // update frame icon
        final Image frameIcon = this.getFrameIcon();
        // The icon label is built only once, so a later frame icon change needs clearIcon first;
        // fitImage at 12 leaves an icon that getFrameIcon already scaled unchanged.
        if (frameIcon != null && this.iconLabel == null) {
            this.setIcon(new ImageIcon(this.fitImage(frameIcon, 12)));
        }
    }

    /**
     * Caches the frame's icon, scaled to 12 pixels high, only when frames use look-and-feel
     * decoration. Images.DEFAULT_ICON is cached when there is no frame or no icon and serves as a
     * marker that makes this return null, so updateState adds no icon label.
     */
    private Image getFrameIcon() {
        if (this.frameIcon == null && JFrame.isDefaultLookAndFeelDecorated()) {
            final JFrame frame = (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this.rootPane);
            Image image;
            if (frame != null) {
                image = frame.getIconImage();
            }
            else {
                image = null;
            }
            if (image == null) {
                image = Images.DEFAULT_ICON;
            }
            else {
                image = this.fitImage(image, 12);
            }
            this.frameIcon = image;
        }
        if (this.frameIcon == Images.DEFAULT_ICON) {
            return null;
        }
        return this.frameIcon;
    }

    /**
     * Drops the cache and the label, so the next updateState reads the frame icon again and builds
     * a new label.
     */
    public void clearIcon() {
        this.frameIcon = null;
        this.replaceComponent(this.iconLabel, null);
        this.iconLabel = null;
    }

    /**
     * Only shrinks: an image 12 or fewer pixels high, or one whose height is not known yet
     * (getHeight returns -1), is returned as it is.
     */
    private Image fitImage(final Image image, final int n) {
        if (image.getHeight(null) > n) {
            return createScaledImage(image, n);
        }
        return image;
    }

    /**
     * Scales to height n while keeping the aspect ratio, into an ARGB image (type 6) so
     * transparency is kept, with bicubic, quality-first rendering hints.
     */
    private static BufferedImage createScaledImage(final Image image, final int n) {
        final RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        renderingHints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        // Width follows the ratio: a 32x16 image scaled to 12 high becomes (32/16)*12 = 24 wide,
        // and the cast drops any fraction.
        final int n2 = (int)(image.getWidth(null) / (double)image.getHeight(null) * n);
        final BufferedImage bufferedImage = new BufferedImage(n2, n, 6);
        final Graphics2D graphics = bufferedImage.createGraphics();
        graphics.setRenderingHints(renderingHints);
        graphics.drawImage(image, 0, 0, n2, n, null);
        graphics.dispose();
        return bufferedImage;
    }

    /**
     * Creates the title bar buttons and their actions.
     */
    private void createButtons() {
        // The actions are built first; updateState later relies on maximizeAction and
        // restoreAction being set.
        this.maximizeAction = new MaximizeEnableAction(this);
        this.restoreAction = new RestoreEnabledAction(this, new MaximizeAction(this), getMaxIcon());

        // create minimize button
        this.minimizeButton = new SyncedAction(this, new IconifyAction(this), getMinIcon());
        
        // create maximize button
        this.maximizeButton = new MaximizeButton(this, new MaximizeAction(this), getMaxIcon());

        // create group button
        this.groupButton = new IconifyEnabledAction(this, new GroupAction(this), getMinGroupIcon());

        // create close button
        this.closeButton = new TitleBarAction(new CloseAction(this), getCloseIcon());

        // Scales the icons of the window buttons to the current title height.
        this.layoutButtons();
    }

    private void layoutButtons() {
        // getTitleHeight is already 2 less when the theme asks for a reduction, so the icons here
        // can be smaller than titleHeight.
        final int titleHeight = getTitleHeight();
        final BladeTitleBar bladeTitleBar = this;
        // Skips the minimize button once it belongs to the overflow manager.
        if (!bladeTitleBar.minimizeHidden) {
            scaleButtonIcons(this.minimizeButton, titleHeight);
        }
        scaleButtonIcons(this.maximizeButton, titleHeight);
        scaleButtonIcons(this.groupButton, titleHeight);
        scaleButtonIcons(this.closeButton, titleHeight);
    }

    /**
     * Also stores the text as a root pane client property, so addNotify can restore it after the
     * bar is removed and added again; refreshState then copies it into the label and its tooltip.
     */
    public void setTitle(final String title) {
        this.title = title;
        this.rootPane.putClientProperty("TITLEBAR_TEXT", title);
        this.titleLabel.invalidate();
        this.refreshState();
        this.revalidate();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // A null property leaves the current title in place.
        final Object clientProperty = this.rootPane.getClientProperty("TITLEBAR_TEXT");
        if (clientProperty != null) {
            this.title = (String)clientProperty;
        }
    }

    /**
     * Sets menu that is to be displayed
     * in the application. Passing null
     * removes any current menu bar.
     */
    public void setMenuBar(final JMenuBar menuBar) {
        final BladeTitleBar bladeTitleBar = this;
        // Passing the current menu bar again does nothing; otherwise the container listener moves
        // from the old bar to the new one, and the Blade menu UIs are installed on it.
        if (bladeTitleBar.menuBar == menuBar) {
            return;
        }
        if (this.menuBar != null) {
            this.menuBar.removeContainerListener(this.menuBarListener);
        }
        this.replaceComponent(this.menuBar, menuBar);
        this.menuBar = menuBar;
        final BladeTitleBar bladeTitleBar2 = this;
        if (bladeTitleBar2.menuBar != null) {
            this.menuBar.addContainerListener(this.menuBarListener);
        }
        this.installMenuUI();
        final BladeTitleBar bladeTitleBar3 = this;
        bladeTitleBar3.revalidate();
    }

    /**
     * Sets the message text and an optional background.
     */
    public void setMessage(String msg, final Color background) {
        // Null is shown as empty text.
        if (msg == null) {
            msg = "";
        }
        this.messageLabel.setText(msg);
        final BladeTitleBar bladeTitleBar2 = this;
        bladeTitleBar2.messageLabel.setToolTipText(msg);
        // Without a background the old colour is kept, but the label turns non-opaque, so that
        // colour is not painted.
        if (background != null) {
            this.messageLabel.setBackground(background);
        }
        this.messageLabel.setOpaque(background != null);
        this.refreshState();
        this.revalidate();
    }

    /**
     * Sets the left component.
     * Null removes the current component.
     */
    public void setLeftComponent(final JComponent leftComponent) {
        final BladeTitleBar bladeTitleBar = this;
        // Passing the current component is a no-op, so it isn't removed and added again.
        if (bladeTitleBar.leftComponent == leftComponent) {
            return;
        }
        this.replaceComponent(this.leftComponent, leftComponent);
        this.leftComponent = leftComponent;
        final BladeTitleBar bladeTitleBar2 = this;
        bladeTitleBar2.revalidate();
    }

    public void setRightComponent(final JComponent rightComponent) {
        final BladeTitleBar bladeTitleBar = this;
        // As with the left component, the same component again is a no-op, and null only removes
        // the current one.
        if (bladeTitleBar.rightComponent == rightComponent) {
            return;
        }
        this.replaceComponent(this.rightComponent, rightComponent);
        this.rightComponent = rightComponent;
        final BladeTitleBar bladeTitleBar2 = this;
        bladeTitleBar2.revalidate();
    }

    /**
     * Installs custom UI for menu bar.
     */
    private void installMenuUI() {
        final BladeTitleBar bladeTitleBar = this;
        if (bladeTitleBar.menuBar == null) {
            return;
        }
        // The menu bar gets BladeMenuBarUI, and each of its children is styled by
        // installUIRecursive.
        this.menuBar.setUI(BladeMenuBarUI.create(this.menuBar));
        final Component[] components = this.menuBar.getComponents();
        final Component[] array = components;
        for (int length = array.length, i = 0; i < length; ++i) {
            this.installUIRecursive(array[i]);
        }
    }

    /**
     * JMenus get BladeMenuUI and their children are not visited; other JComponents have any font
     * larger than fontSize cut down to it and are searched recursively; components that are not
     * JComponents are skipped.
     */
    private void installUIRecursive(final Component component) {
        if (component instanceof JMenu) {
            final JMenu menu = (JMenu)component;
            menu.setUI(BladeMenuUI.createUI(menu));
            return;
        }
        final boolean b = component instanceof JComponent;
        if (!b) {
            return;
        }
        final JComponent component2 = (JComponent)component;
        final Font font = component2.getFont();

        // trim font if necessary
        if (font.getSize() > BladeTitleBar.fontSize) {
            component2.setFont(font.deriveFont(BladeTitleBar.fontSize));
        }
        final Component[] components = component2.getComponents();
        final Component[] array = components;
        for (int length = array.length, i = 0; i < length; ++i) {
            this.installUIRecursive(array[i]);
        }
    }

    //
    // COMPONENT MANAGEMENT
    //

    /**
     * Sets the icon label.
     */
    public void setIcon(final Icon icon) {
        // Builds a new label on each call and swaps it in for the old one, with 5 pixels of
        // spacing on its right.
        final JLabel iconLabel = new JLabel(icon);
        iconLabel.setFocusable(false);
        iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        this.replaceComponent(this.iconLabel, iconLabel);
        this.iconLabel = iconLabel;
        this.revalidate();
    }

    // WINDOW ACTIONS

    private boolean isCloseAllowed() {
        // Closing is refused for root panes of style 7 and for ManagedWindow windows; updateState
        // uses the same test to enable the close button.
        return this.getRootPaneUI().getStyle() != 7 && !(this.getWindow() instanceof ManagedWindow);
    }

    private void requestClose() {
        if (!this.isCloseAllowed()) {
            return;
        }
        final Window window = this.getWindow();
        if (window == null) {
            return;
        }
        // Dispatches WINDOW_CLOSING (201) instead of disposing, so the window's own close
        // operation and listeners decide what happens.
        window.dispatchEvent(new WindowEvent(window, 201));
    }

    private void toggleMaximize() {
        final Frame frame = this.getFrame();
        if (frame == null) {
            return;
        }
        // Extended state bits: 1 is iconified, 2 and 4 are horizontal and vertical maximize. An
        // iconified frame is de-iconified first; a fully maximized frame (6) goes back to 0; any
        // other state, such as horizontal only (2), becomes 6.
        final int extendedState = frame.getExtendedState();
        if ((extendedState & 0x1) != 0x0) {
            frame.setExtendedState(extendedState & 0xFFFFFFFE);
            return;
        }
        if ((extendedState & 0x6) == 0x6) {
            frame.setExtendedState(extendedState & 0xFFFFFFF9);
            return;
        }
        frame.setExtendedState(extendedState | 0x6);
    }

    private void restoreWindow() {
        final Frame frame = this.getFrame();
        if (frame == null) {
            return;
        }
        // Follows the same order as toggleMaximize: de-iconify if iconified, otherwise clear both
        // maximize bits.
        final int windowState = this.getWindowState();
        if ((windowState & 0x1) != 0x0) {
            frame.setExtendedState(windowState & 0xFFFFFFFE);
            return;
        }
        frame.setExtendedState(windowState & 0xFFFFFFF9);
    }

    private void maximizeWindow() {
        final Frame frame = this.getFrame();
        if (frame == null) {
            return;
        }
        // ORs in both maximize bits and keeps the iconified bit if it is set.
        frame.setExtendedState(this.getWindowState() | 0x6);
    }

    private void minimizeWindow() {
        final Frame frame = this.getFrame();
        if (frame == null) {
            return;
        }
        // Sets the iconified bit and keeps the maximize bits, so restoreWindow, which then clears
        // only that bit, brings the maximized size back.
        frame.setExtendedState(this.getWindowState() | 0x1);
    }

    private void openGroup() {
        // Expects a GroupWindow, since the window is cast directly; a null window does nothing.
        final Window window = this.getWindow();
        if (window == null) {
            return;
        }
        GroupManager.getInstance().setGroup(((GroupWindow)window).getGroup());
    }

    private boolean isResizableFrame() {
        final JFrame frame = this.getFrame();
        return frame != null && frame.isResizable();
    }

    private boolean isGroupEnabled() {
        // isGroupWindow is checked before the cast, so windows that are not a GroupFrame report
        // false.
        return this.isGroupWindow() && ((GroupFrame)this.getWindow()).isGrouped();
    }

    boolean isGroupWindow() {
        return this.getWindow() instanceof GroupFrame;
    }

    private boolean isMaximized() {
        // Both maximize bits must be set; a frame maximized only horizontally (2) counts as not
        // maximized.
        return (this.getWindowState() & 0x6) == 0x6;
    }

    /**
     * Dialogs and panes without a frame report 0.
     */
    private int getWindowState() {
        final Frame frame = this.getFrame();
        int extendedState;
        if (frame != null) {
            extendedState = frame.getExtendedState();
        }
        else {
            extendedState = 0;
        }
        return extendedState;
    }

    //
    // LEADING BUTTON MANAGEMENT
    //

    /**
     * Sets the leading button; null removes the current one.
     */
    public void setLeadingButton(final GroupSelectable groupSelectable) {
        // A new button gets focus turned off, the Blade button UI, a mouse listener tied to this
        // bar and the default 16-pixel styling before it replaces the old one.
        if (groupSelectable != null) {
            // disable focus
            groupSelectable.setFocusable(false);

            // apply blade button UI
            groupSelectable.setUI(BladePanel$BladeButtonUI.createUI(groupSelectable));

            // listen for mouse events
            groupSelectable.addMouseListener(new LeadingButtonMouseListener(this, groupSelectable));
            this.styleDefaultButton(groupSelectable);
        }
        this.replaceComponent(this.leadingButton, groupSelectable);
        this.leadingButton = groupSelectable;
        this.revalidate();
    }

    public void addTrailingButton(final AbstractButton abstractButton) {
        // Styled at the fixed base height rather than the current title height, then handed to the
        // overflow manager; null only triggers a revalidate.
        if (abstractButton != null) {
            this.styleDefaultButton(abstractButton);
        }
        this.addButton(abstractButton);
        this.revalidate();
    }

    /**
     * Adds a button styled for the current title height.
     */
    public void addScaledButton(final AbstractButton abstractButton) {
        // Unlike addTrailingButton, this scales icons to the current title height and sets the
        // manager's left button; null is passed on to the manager.
        if (abstractButton != null) {
            styleButton(abstractButton, getTitleHeight());
        }
        this.buttonManager.setLeftButton(abstractButton);
        this.revalidate();
    }

    public void addListButton(final AbstractButton abstractButton) {
        // The button must not be null, and one without a name needs an action, because the name is
        // copied from the action's NAME value. Text and size overrides are cleared so it shows as
        // an icon at its natural size; extraButtons tracks it for reset and setButtonsVisible.
        abstractButton.setText("");
        if (abstractButton.getName() == null) {
            abstractButton.setName((String)abstractButton.getAction().getValue("Name"));
        }
        abstractButton.setPreferredSize(null);
        abstractButton.setMinimumSize(null);
        this.styleDefaultButton(abstractButton);
        this.add(abstractButton);
        this.extraButtons.add(abstractButton);
        this.revalidate();
    }

    //
    // PUSH BUTTON SUPPORT
    //

    public void setPushButton(final AbstractButton pushButton) {
        if (pushButton != null) {
            final BladeIcon bladeIcon = (BladeIcon)UIManager.get("RootPane.bladePushInIcon");
            final BladeIcon bladeIcon2 = (BladeIcon)UIManager.get("RootPane.bladePushInRolloverIcon");
            final BladeIcon bladeIcon3 = (BladeIcon)UIManager.get("RootPane.bladePushOutIcon");
            final BladeIcon bladeIcon4 = (BladeIcon)UIManager.get("RootPane.bladePushOutRolloverIcon");
            // Normal and rollover states use the push-out icons and selected states the push-in
            // icons, so the icon follows the button's selection.
            pushButton.setIcon(bladeIcon3.getIcon());
            pushButton.setRolloverIcon(bladeIcon4.getIcon());
            pushButton.setSelectedIcon(bladeIcon.getIcon());
            pushButton.setRolloverSelectedIcon(bladeIcon2.getIcon());
            this.styleDefaultButton(pushButton);
            pushButton.addActionListener(this.buttonListener);
        }
        // The old button loses buttonListener before it leaves the bar.
        if (this.pushButton != null) {
            this.pushButton.removeActionListener(this.buttonListener);
        }
        this.replaceComponent(this.pushButton, pushButton);
        this.pushButton = pushButton;
        this.revalidate();
    }

    private void styleDefaultButton(final AbstractButton abstractButton) {
        styleButton(abstractButton, baseHeight);
    }

    /**
     * Turns off focus, margins and focus painting, installs the Blade button UI, scales icons to n
     * and adds a property listener bound to n; each call adds another listener.
     */
    public static void styleButton(final AbstractButton abstractButton, final int n) {
        abstractButton.setFocusable(false);
        abstractButton.setFocusPainted(false);
        abstractButton.setMargin(new Insets(0, 0, 0, 0));
        abstractButton.setUI(BladePanel$BladeButtonUI.createUI(abstractButton));
        abstractButton.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
        abstractButton.setContentAreaFilled(true);
        abstractButton.setOpaque(false);
        scaleButtonIcons(abstractButton, n);
        abstractButton.addPropertyChangeListener(new ButtonPropertyListener(abstractButton, n));
    }

    /**
     * Each of the four icon slots is replaced only when scaleIcon returns a smaller copy; every
     * other icon stays as it is.
     */
    public static void scaleButtonIcons(final AbstractButton abstractButton, final int n) {
        final Icon scaleIcon = scaleIcon(abstractButton.getIcon(), n);
        if (scaleIcon != null) {
            abstractButton.setIcon(scaleIcon);
        }
        final Icon scaleIcon2 = scaleIcon(abstractButton.getRolloverIcon(), n);
        if (scaleIcon2 != null) {
            abstractButton.setRolloverIcon(scaleIcon2);
        }
        final Icon scaleIcon3 = scaleIcon(abstractButton.getSelectedIcon(), n);
        if (scaleIcon3 != null) {
            abstractButton.setSelectedIcon(scaleIcon3);
        }
        final Icon scaleIcon4 = scaleIcon(abstractButton.getRolloverSelectedIcon(), n);
        if (scaleIcon4 != null) {
            abstractButton.setRolloverSelectedIcon(scaleIcon4);
        }
    }

    /**
     * Returns null for a null icon, an icon n or fewer pixels high, or one that is not an
     * ImageIcon; with n 16, for example, a 20-pixel ImageIcon comes back 16 high and a 12-pixel
     * one is kept.
     */
    private static Icon scaleIcon(final Icon icon, final int n) {
        if (icon != null && icon.getIconHeight() > n && icon instanceof ImageIcon) {
            return new ImageIcon(createScaledImage(((ImageIcon)icon).getImage(), n));
        }
        return null;
    }

    //
    // LOOK AND FEEL MANAGEMENT
    //

    /**
     * Reapplies fonts and the large-mode state
     * to the title bar and its components.
     */
    private void updateLookAndFeel() {
        // Large mode is read from the settings rather than from the static fields, and is passed
        // only to Toggleable side components.
        final boolean largeMode = ClientConfig.getInstance().getSettings().getUiSettings().isLargeMode();
        final BladeTitleBar bladeTitleBar = this;
        if (bladeTitleBar.menuBar != null) {
            // Only menus whose UI is a BladeMenuUI reload their font.
            for (int i = this.menuBar.getMenuCount() - 1; i >= 0; --i) {
                final ButtonUI uiResource = this.menuBar.getMenu(i).getUI();
                final boolean b = uiResource instanceof BladeMenuUI;
                if (b) {
                    ((BladeMenuUI)uiResource).installFont();
                }
            }
        }
        this.statusLabel.setFont(this.getTitleFont());
        this.profileLabel.setFont(this.getTitleFont());
        this.titleLabel.setFont(this.getTitleFont());
        this.messageLabel.setFont(this.getTitleFont());
        final BladeTitleBar bladeTitleBar2 = this;
        // Expects the active menu item to still have the BladeMenuItemUI that setMenuItem
        // installed.
        if (bladeTitleBar2.activeMenuItem != null) {
            ((BladeMenuItemUI)this.activeMenuItem.getUI()).installFont();
        }
        final boolean b2 = this.leftComponent instanceof Toggleable;
        if (b2) {
            ((Toggleable)this.leftComponent).setToggled(largeMode);
        }
        final boolean b3 = this.rightComponent instanceof Toggleable;
        if (b3) {
            ((Toggleable)this.rightComponent).setToggled(largeMode);
        }
        // Revalidating both the bar and the root pane lets new label and icon sizes change the
        // title bar's height; the window repaint redraws the rest.
        this.revalidate();
        this.rootPane.revalidate();
        final Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.repaint();
    }

    //
    // PROFILE AND MESSAGE MANAGEMENT
    //

    /**
     * Shows the given name as a profile name.
     */
    public void setProfileName(final String text) {
        this.profileLabel.setText(text);
        this.profileLabel.setToolTipText(text);
        this.revalidate();
    }

    /**
     * Refreshes profile name.
     */
    public void refreshProfile() {
        // Starts from the profile name in the UI settings when it has text; while the client is
        // not connected, the account name goes in front, so account "A1" with profile "Main" gives
        // "A1 Main" and a blank profile gives "A1 ".
        String name = "";
        final Settings settings = this.getContext().getSettings();
        if (settings != null) {
            final UISettings uiSettings = settings.getUiSettings();
            if (uiSettings != null) {
                final String name2 = uiSettings.getProfileName();
                if (StringUtils.hasText(name2)) {
                    name = name2;
                }
            }
        }
        if (!this.getContext().isConnected()) {
            final String accountName = this.getContext().getAccount().getName();
            name = accountName + " " + name;
        }
        this.setProfileName(name);
    }

    /**
     * Shows the given text in the status label.
     */
    public void setStatus(final String s) {
        this.statusLabel.setText(s);
        this.revalidate();
    }

    /**
     * Refreshes status line.
     */
    public void refreshStatus() {
        // Uses the primary profile and falls back to the default one when the primary is blank; a
        // name that is shown is formatted and followed by a space, otherwise the status is empty.
        ClientConfig context = this.getContext();
        String msg = context.getPrimaryProfile();
        if (StringUtils.isBlank(msg)) {
            context = this.getContext();
            msg = context.getDefaultProfile();
        }
        final String s = StringUtils.hasText(msg) ? ConfigureFormat.format(msg) + " " : "";
        this.setStatus(s);
    }

    //
    // MENU BAR MANAGEMENT
    //

    public void setMenuItem(final JMenuItem activeMenuItem) {
        final BladeTitleBar bladeTitleBar = this;
        // The same item again is a no-op; a new item gets a Blade menu item UI with rollover off
        // and 5 pixels of left spacing after it is added.
        if (bladeTitleBar.activeMenuItem == activeMenuItem) {
            return;
        }
        this.replaceComponent(this.activeMenuItem, activeMenuItem);
        final BladeTitleBar bladeTitleBar2 = this;
        bladeTitleBar2.activeMenuItem = activeMenuItem;
        final JMenuItem activeMenuItem2 = this.activeMenuItem;
        if (activeMenuItem2 != null) {
            final BladeMenuItemUI uiResource = BladeMenuItemUI.createUI(activeMenuItem);
            uiResource.setRollover(false);
            activeMenuItem.setUI(uiResource);
            activeMenuItem.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        }
        final BladeTitleBar bladeTitleBar3 = this;
        bladeTitleBar3.revalidate();
    }

    /**
     * Replaces old component with new component.
     */
    private void replaceComponent(final Component component, final Component component2) {
        // Either side may be null, so this also adds without removing or removes without adding;
        // callers update their field afterwards.
        if (component != null) {
            this.remove(component);
        }
        if (component2 != null) {
            this.add(component2);
        }
    }

    @Override
    protected void processMouseEvent(final MouseEvent mouseEvent) {
        // Normal listeners run first, then the bar's own close and maximize handling; the boolean
        // that handleMouse returns is not used here.
        super.processMouseEvent(mouseEvent);
        this.handleMouse(mouseEvent);
    }

    public boolean handleMouse(final MouseEvent mouseEvent) {
        // Only releases (502) and presses (501) are handled.
        if (mouseEvent.getID() == 502) {
            // left button released inside the title area
            if ((mouseEvent.getModifiers() & 0x10) != 0x0 && mouseEvent.getY() < BladeTitleBar.titleHeight) {
                // getComponentAt returns the bar itself when no child is hit, so only a hit on the
                // icon label counts as an icon click.
                final Component componentAt = this.getComponentAt(mouseEvent.getX(), mouseEvent.getY());
                // A double-click on the icon stops the timer that the first click started and
                // closes the window; a double-click anywhere else toggles maximize for resizable
                // frames, and a single click on the icon starts the click timer.
                if (mouseEvent.getClickCount() == 2) {
                    if (componentAt != null && componentAt == this.iconLabel) {
                        this.clickTimer.stop();
                        this.requestClose();
                    }
                    else {
                        final JFrame frame = this.getFrame();
                        if (frame != null && frame.isResizable()) {
                            this.toggleMaximize();
                        }
                    }
                }
                else if (componentAt != null && componentAt == this.iconLabel) {
                    this.clickTimer.start();
                }
            }
        }
        else if (mouseEvent.getID() == 501) {
            // On a press, returns true only when the icon label is hit.
            final Component componentAt = this.getComponentAt(mouseEvent.getX(), mouseEvent.getY());
            return componentAt != null && componentAt == this.iconLabel;
        }
        return false;
    }

    /**
     * Reads its colours from UIManager, so it must run again after a theme change; the 1-pixel
     * bottom border uses the divider colour.
     */
    public void applyTheme() {
        setBackground(javax.swing.UIManager.getColor("RootPane.bladeBackground"));
        setForeground(javax.swing.UIManager.getColor("RootPane.titleForeground"));
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, javax.swing.UIManager.getColor("RootPane.subBladeDividerColor")));
        final java.awt.Color color = javax.swing.UIManager.getColor("RootPane.bladeForeground");
        this.titleLabel.setForeground(color);
        this.profileLabel.setForeground(color);
        this.messageLabel.setForeground(color);
        final java.awt.Color color2 = javax.swing.UIManager.getColor("RootPane.bladeForeground2");
        this.statusLabel.setForeground(color2);
    }

    void handleMouseClick(final MouseEvent mouseEvent) {
        final int button = mouseEvent.getButton();
        // The right button (3) opens the options popup when the click is inside the bar, the left
        // button (1) goes through handleMouse, and other buttons are ignored.
        if (button == 3) {
            this.showPopupIfInside(mouseEvent);
        }
        else {
            final int button2 = mouseEvent.getButton();
            if (button2 == 1) {
                this.handleMouse(mouseEvent);
            }
        }
    }

    private void showPopupIfInside(final MouseEvent mouseEvent) {
        // The event may come from another component, so its point is converted into bar
        // coordinates before the bounds check and the popup placement.
        final Point convertPoint = SwingUtilities.convertPoint(mouseEvent.getComponent(), mouseEvent.getPoint(), this);
        final int x = convertPoint.x;
        final int y = convertPoint.y;
        final BladeTitleBar bladeTitleBar = this;
        if (!bladeTitleBar.contains(x, y)) {
            return;
        }
        this.showPopupMenu(x, y);
    }

    private void showPopupMenu(final int n, final int n2) {
        // A new popup is built for each request.
        new OptionsPopupMenu(this).show(this, n, n2);
    }

    //
    // CONTEXT MANAGEMENT
    //

    private ClientConfig getContext() {
        return ClientConfig.getInstance();
    }

    /**
     * Returns the desktop property when it is an Integer and otherwise a new Integer holding the
     * default, so the result is never null.
     */
    private static Integer getDesktopInteger(final String s, final int n) {
        final Object desktopProperty = Toolkit.getDefaultToolkit().getDesktopProperty(s);
        Integer n2;
        if (desktopProperty instanceof Integer) {
            n2 = (Integer)desktopProperty;
        }
        else {
            n2 = new Integer(n);
        }
        return n2;
    }

    private Window getWindow() {
        return this.getRootPaneUI().getWindow();
    }

    private JFrame getFrame() {
        return this.getRootPaneUI().getFrame();
    }

    private JDialog getDialog() {
        return this.getRootPaneUI().getDialog();
    }

    /**
     * With the reduction, large mode gives 18 and normal mode 14.
     */
    private static int getTitleHeight() {
        int n;
        if (ThemeSupport.shouldReduce()) {
            n = BladeTitleBar.titleHeight - 2;
        }
        else {
            n = BladeTitleBar.titleHeight;
        }
        return n;
    }

    /**
     * Removes all list buttons and the leading, push and scaled buttons, then empties the overflow
     * manager through clearButtons; close, maximize and a directly added minimize button are not
     * touched here.
     */
    public void reset() {
        for (final Object extraButton : this.extraButtons) {
            this.remove((Component)extraButton);
        }
        this.extraButtons.clear();
        this.setLeadingButton(null);
        // With null this styles and adds nothing, and only revalidates.
        this.addTrailingButton(null);
        this.addScaledButton(null);
        this.setPushButton(null);
        this.buttonManager.clearButtons();
    }

    /**
     * Moves the minimize button from the bar into the overflow manager; the flag stops
     * layoutButtons and setButtonsVisible from treating it as a direct child.
     */
    public void hideMinimizeButton() {
        this.remove(this.minimizeButton);
        this.addButton(this.minimizeButton);
        this.minimizeHidden = true;
    }

    /**
     * Shows or hides the window buttons (minimize, maximize, group, close) and the content's buttons
     * (leading, push and list buttons, and the button strip).
     */
    public void setButtonsVisible(final boolean windowButtons, final boolean contentButtons) {
        this.showButtons(windowButtons, this.closeButton, this.maximizeButton, this.minimizeHidden ? null : this.minimizeButton);
        // The group button lives in the overflow manager, so it follows contentButtons through the
        // manager's panel.
        this.showButtons(contentButtons, this.leadingButton, this.pushButton, this.buttonManager.panel());
        this.showButtons(contentButtons, (Component[])this.extraButtons.toArray(new Component[0]));
        this.revalidate();
        this.repaint();
    }

    /**
     * Adds a component only if it isn't already a child and removes it only if it is, so repeated
     * calls don't duplicate it; nulls are skipped, and a component added again goes to the end of
     * the child list.
     */
    private void showButtons(final boolean shown, final Component... buttons) {
        for (final Component c : buttons) {
            if (c != null && shown && c.getParent() != this) {
                this.add(c);
            }
            else if (c != null && !shown && c.getParent() == this) {
                this.remove(c);
            }
        }
    }

    // leftover flag of the program's tests of branches; stays false
    static boolean reduceDisabled;

    // Static accessors for the former inner classes and the layout.
    static JRootPane getRootPaneOf(BladeTitleBar b) { return b.rootPane; }
    /**
     * These two icons come from the shared config, not from UIManager.
     */
    static Icon sharedCloseIcon() { return sharedConfig.getCloseIcon(); }
    static Icon sharedMinIcon() { return sharedConfig.getMinIcon(); }
    static void requestCloseFor(BladeTitleBar b) { b.requestClose(); }
    static boolean isCloseAllowedFor(BladeTitleBar b) { return b.isCloseAllowed(); }
    static void minimizeWindowFor(BladeTitleBar b) { b.minimizeWindow(); }
    static void maximizeWindowFor(BladeTitleBar b) { b.maximizeWindow(); }
    static void restoreWindowFor(BladeTitleBar b) { b.restoreWindow(); }
    static void toggleMaximizeFor(BladeTitleBar b) { b.toggleMaximize(); }
    static void openGroupFor(BladeTitleBar b) { b.openGroup(); }
    // The buttons ask these while they are built, before they know their title bar: then false.
    static boolean isGroupFor(BladeTitleBar b) { return b != null && b.isGroupEnabled(); }
    static boolean isMaximizedFor(BladeTitleBar b) { return b != null && b.isMaximized(); }
    static boolean isResizableFor(BladeTitleBar b) { return b != null && b.isResizableFrame(); }
    static void showPopupMenuFor(BladeTitleBar b, int x, int y) { b.showPopupMenu(x, y); }
    static void installMenuUIFor(BladeTitleBar b) { b.installMenuUI(); }
    /**
     * Rescales the button icons before the fonts are refreshed.
     */
    static void updateLookAndFeelFor(BladeTitleBar b) { b.layoutButtons(); b.updateLookAndFeel(); }
    static UISettings getSettings(BladeTitleBar b) { return b.getContext().getSettings().getUiSettings(); }
    static Window getWindowOf(BladeTitleBar b) { return b.getWindow(); }
    static JFrame getFrameOf(BladeTitleBar b) { return b.getFrame(); }
    static OverflowButtonManager getButtonManager(BladeTitleBar b) { return b.buttonManager; }
    static JMenuItem getActiveMenuItem(BladeTitleBar b) { return b.activeMenuItem; }
    static JLabel getIconLabel(BladeTitleBar b) { return b.iconLabel; }
    static JComponent getLeftComponentOf(BladeTitleBar b) { return b.leftComponent; }
    static JLabel getProfileLabel(BladeTitleBar b) { return b.profileLabel; }
    static JLabel getTitleLabel(BladeTitleBar b) { return b.titleLabel; }
    static JComponent getRightComponentOf(BladeTitleBar b) { return b.rightComponent; }
    static JMenuBar getMenuBarOf(BladeTitleBar b) { return b.menuBar; }
    static JLabel getMessageLabel(BladeTitleBar b) { return b.messageLabel; }
    static TitleBarAction getMinimizeButton(BladeTitleBar b) { return b.minimizeButton; }
    static boolean isMinimizeHidden(BladeTitleBar b) { return b.minimizeHidden; }
    static TitleBarAction getMaximizeButton(BladeTitleBar b) { return b.maximizeButton; }
    static TitleBarAction getGroupButton(BladeTitleBar b) { return b.groupButton; }
    static TitleBarAction getCloseButton(BladeTitleBar b) { return b.closeButton; }
    /**
     * Returns extraButtons under a generic type; the list itself is untyped, and addListButton
     * puts AbstractButtons into it.
     */
    static java.util.List<JComponent> getGroupList(BladeTitleBar b) { return b.extraButtons; }
    static GroupSelectable getLeadingButton(BladeTitleBar b) { return b.leadingButton; }
    static AbstractButton getPushButton(BladeTitleBar b) { return b.pushButton; }

    static {
        // Runs after all other static initialisers, so the large mode stored in the settings
        // replaces the start values of titleHeight and fontSize; ClientConfig must be ready when
        // this class loads.
        setLargeMode(ClientConfig.getInstance().getSettings().getUiSettings().isLargeMode());
    }
}

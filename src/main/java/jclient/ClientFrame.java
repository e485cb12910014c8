package jclient;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JRootPane;

import belvalio.WindowGroup;

import trader.common.FrameType;
import trader.common.IconSet;

/**
 * Top-level frame of the client: it knows its window context, id and kind, and tells the frame
 * when it has been opened.
 */
public class ClientFrame extends JFrame implements TitledFrame, feature.group.GroupedWindow, feature.group.GroupController {

    private final transient WindowContext context;
    private final String uid;
    private final FrameType frameType;
    private WindowGroup windowGroup;

    public ClientFrame(WindowContext context, String uid, String title, FrameType frameType) {
        super(title != null ? title : context.getTitle());
        this.context = context;
        this.uid = uid;
        this.frameType = frameType;
        // closing is decided by the frame itself
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowOpenHandler(this));
        // the window state changes reach processWindowStateEvent
        enableEvents(java.awt.AWTEvent.WINDOW_STATE_EVENT_MASK);
    }

    /** The root pane with the program's title bar, border and menu bar. */
    @Override
    protected JRootPane createRootPane() {
        return new DecoratedLookAndFeel(this);
    }

    public WindowContext getWindowContext() {
        return context;
    }

    public void setFrameIcon(IconSet icons) {
        Icon icon = icons != null ? icons.getIcon() : null;
        if (icon instanceof ImageIcon) {
            setIconImage(((ImageIcon) icon).getImage());
        }
    }

    /**
     * Called once the frame has been opened.
     */
    public void onOpen() {
    }

    /**
     * Stores the frame's configuration in the window settings; frames without one keep nothing.
     */
    public void storeConfiguration() {
    }

    static void onWindowOpened(ClientFrame frame) {
        frame.onOpen();
    }

    /**
     * Keeps new bounds on the screen: moves and cuts them in place to the usable screen area.
     */
    public static void storeBounds(Rectangle bounds) {
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        bounds.width = Math.min(bounds.width, screen.width);
        bounds.height = Math.min(bounds.height, screen.height);
        bounds.x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        bounds.y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
    }

    /**
     * The link group of the frame; GROUP_NONE until one is set.
     */
    public WindowGroup getWindowGroup() {
        return windowGroup != null ? windowGroup : WindowGroup.GROUP_NONE;
    }

    /** Moves the frame to the group; the group change listeners hear of a change. */
    public void setWindowGroup(WindowGroup windowGroup) {
        WindowGroup from = getWindowGroup();
        this.windowGroup = windowGroup;
        WindowGroup to = getWindowGroup();
        if (from != to) {
            for (feature.group.GroupChangeListener l : groupChangeListeners) {
                l.onGroupChanged(this, from, to);
            }
        }
    }

    private final java.util.List<feature.group.GroupChangeListener> groupChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<feature.group.GroupChangeListener>();

    public boolean addGroupChangeListener(feature.group.GroupChangeListener listener) {
        boolean had = !groupChangeListeners.isEmpty();
        groupChangeListeners.add(listener);
        return had;
    }

    public void removeGroupChangeListener(feature.group.GroupChangeListener listener) {
        groupChangeListeners.remove(listener);
    }


    /** Whether the frame is of the type. */
    public boolean isOfType(Class type) {
        return type.isInstance(this);
    }


    /** Sets the frame up with the current look and feel. */
    public static void setup(ClientFrame frame) {
        javax.swing.SwingUtilities.updateComponentTreeUI(frame);
    }


    // the maximized state of a frame that the window system cannot maximize, and its bounds before
    private int emulatedState;
    private Rectangle normalBounds;

    /**
     * Where the window system cannot maximize the frame (it decorates itself, and no window manager
     * does it), the frame maximizes itself to the usable screen area and restores its bounds.
     * Listeners of the window state hear of the change either way.
     */
    @Override
    public void setExtendedState(int state) {
        boolean maximize = (state & MAXIMIZED_BOTH) != 0;
        if (!isUndecorated() || getToolkit().isFrameStateSupported(MAXIMIZED_BOTH)
                || (maximize && (state & MAXIMIZED_BOTH) != MAXIMIZED_BOTH)) {
            super.setExtendedState(state);
            return;
        }
        int old = getExtendedState();
        super.setExtendedState(state & ~MAXIMIZED_BOTH);
        if (maximize && emulatedState == 0) {
            normalBounds = getBounds();
            emulatedState = MAXIMIZED_BOTH;
            setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        } else if (!maximize && emulatedState != 0) {
            emulatedState = 0;
            if (normalBounds != null) {
                setBounds(normalBounds);
            }
        }
        if (old != getExtendedState()) {
            dispatchEvent(new java.awt.event.WindowEvent(this, java.awt.event.WindowEvent.WINDOW_STATE_CHANGED, old, getExtendedState()));
        }
    }

    @Override
    public int getExtendedState() {
        return super.getExtendedState() | emulatedState;
    }

    /** A new window state shows in the title bar (its maximize button). */
    @Override
    protected void processWindowStateEvent(java.awt.event.WindowEvent e) {
        super.processWindowStateEvent(e);
        if (getRootPane() instanceof veldaren.plaf.BladeRootPane) {
            ((veldaren.plaf.BladeRootPane) getRootPane()).getTitleBar().refreshState();
        }
    }
}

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
public class ClientFrame extends JFrame implements TitledFrame {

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
    }

    /** The root pane with the program's title bar, border and menu bar. */
    @Override
    protected JRootPane createRootPane() {
        return new DecoratedLookAndFeel(this);
    }

    public WindowContext getWindowContext() {
        return context;
    }

    public String getUid() {
        return uid;
    }

    public FrameType getFrameType() {
        return frameType;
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
     * The link group of the frame; null until one is set.
     */
    public WindowGroup getWindowGroup() {
        return windowGroup;
    }

    public void setWindowGroup(WindowGroup windowGroup) {
        this.windowGroup = windowGroup;
    }


    /** Whether the frame is of the type. */
    public boolean isOfType(Class type) {
        return type.isInstance(this);
    }


    /** Sets the frame up with the current look and feel. */
    public static void setup(ClientFrame frame) {
        javax.swing.SwingUtilities.updateComponentTreeUI(frame);
    }
}

/*
 * Positions the two one-touch buttons inside a split-pane divider handle and reports the divider's
 * size. The handle passed in as owner is the only container this layout serves: calls for any
 * other container do nothing or report a zero size. When the split pane is one-touch expandable,
 * both buttons become squares set side by side along the divider. Otherwise they are parked
 * off-screen. The preferred size is the same as the minimum size: the divider size, widened or
 * heightened to fit the buttons plus insets.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JSplitPane;

class DividerLayout implements LayoutManager {
    final SplitPaneHandle owner;
    
    DividerLayout(SplitPaneHandle owner) {
         this.owner = owner;
    }
    // begin LayoutManager methods
    public void layoutContainer(Container c) {
        // Nothing is placed until both buttons exist, and only for the owning handle.
        if (SplitPaneHandle.getLeftButton(owner) == null || SplitPaneHandle.getRightButton(owner) == null || 
            c != owner) {
            return;
        }
        if (SplitPaneHandle.getSplitPane(owner).isOneTouchExpandable()) {
            // A handle with zero width or height has not been sized yet, so placing buttons would
            // be pointless.
            if (owner.getHeight() == 0 || owner.getWidth() == 0) {
                return;
            }
            Insets insets = owner.getInsets();
            int oneTouchY, oneTouchX;
            if (SplitPaneHandle.getOrientation(owner) == JSplitPane.VERTICAL_SPLIT) {
                oneTouchX = insets == null ? 0 : insets.left;
                int oneTouchHeight = owner.getHeight();
                if (insets != null) {
                    // Clamped at zero so that insets larger than the handle cannot produce a
                    // negative button size.
                    oneTouchHeight = Math.max(oneTouchHeight - (insets.top + insets.bottom), 0);
                }
                // Example: height 10, insets 1 top and 1 bottom, one-touch size 6 gives min(8, 6)
                // = 6 and y = (10 - 6) / 2 = 2.
                oneTouchHeight = Math.min(oneTouchHeight, SplitPaneHandle.getOneTouchSize(owner));
                oneTouchY = (c.getSize().height - oneTouchHeight) / 2;

                // Without centering, the buttons sit at the top inset and x = 0.
                if (!SplitPaneHandle.isCenterOneTouchButtons(owner)) {
                    oneTouchY = insets == null ? 0 : insets.top;
                    oneTouchX = 0;
                }

                SplitPaneHandle.getLeftButtonForVertical(owner).setBounds(oneTouchX + 
                        SplitPaneHandle.getOneTouchOffset(owner), oneTouchY,
                        oneTouchHeight, oneTouchHeight);
                // The right button follows the left one after a second offset gap: with offset 2
                // and size 6, the left button is at x = 2 and the right one at x = 10.
                SplitPaneHandle.getRightButtonForVertical(owner).setBounds(oneTouchX +
                        SplitPaneHandle.getOneTouchOffset(owner) * 2 + oneTouchHeight, oneTouchY,
                        oneTouchHeight, oneTouchHeight);
            } else {
                oneTouchY = insets == null ? 0 : insets.top;
                int oneTouchWidth = owner.getWidth();
                if (insets != null) {
                    oneTouchWidth = Math.max(oneTouchWidth - (insets.left + insets.right), 0);
                }
                oneTouchWidth = Math.min(oneTouchWidth, SplitPaneHandle.getOneTouchSize(owner));
                oneTouchX = (c.getSize().width - oneTouchWidth) / 2;

                if (!SplitPaneHandle.isCenterOneTouchButtons(owner)) {
                    oneTouchX = insets == null ? 0 : insets.left;
                    oneTouchY = 0;
                }

                SplitPaneHandle.getLeftButtonForHorizontal(owner).setBounds(oneTouchX, oneTouchY +
                        SplitPaneHandle.getOneTouchOffset(owner), oneTouchWidth,
                        oneTouchWidth);
                SplitPaneHandle.getRightButtonForHorizontal(owner).setBounds(oneTouchX, oneTouchY +
                        SplitPaneHandle.getOneTouchOffset(owner) * 2 +
                        oneTouchWidth, oneTouchWidth,
                        oneTouchWidth);
            }
        } else {
            // A 1x1 box at (-5, -5) keeps the buttons out of view without removing them.
            SplitPaneHandle.getLeftButtonToHide(owner).setBounds(-5, -5, 1, 1);
            SplitPaneHandle.getRightButtonToHide(owner).setBounds(-5, -5, 1, 1);
        }
    }

    public Dimension minimumLayoutSize(Container c) {
        if (c != owner || SplitPaneHandle.getSplitPaneForSize(owner) == null) {
            return new Dimension(0, 0);
        }

        Dimension buttonMinSize = null;

        if (SplitPaneHandle.getSplitPaneForButtons(owner).isOneTouchExpandable()) {
            JButton aButton = SplitPaneHandle.getButtonForSize(owner);
            if (aButton != null) {
                buttonMinSize = SplitPaneHandle.getButtonToMeasure(owner).getMinimumSize();
            }
        }

        Insets insets = owner.getInsets();
        int width = owner.getDividerSize();
        int height = width;
        // Orientation 0 is JSplitPane.VERTICAL_SPLIT; in that case only the height grows to fit
        // the buttons and the width is 1, and the reverse holds otherwise.
        if (SplitPaneHandle.getOrientationForSize(owner) == 0) {
            if (buttonMinSize != null) {
                int size = buttonMinSize.height;
                if (insets != null) {
                    size += insets.top + insets.bottom;
                }
                height = Math.max(height, size);
            }
            width = 1;
        } else {
            if (buttonMinSize != null) {
                int size = buttonMinSize.width;
                if (insets != null) {
                    size += insets.left + insets.right;
                }
                width = Math.max(width, size);
            }
            height = 1;
        }
        return new Dimension(width, height);
    }

    public Dimension preferredLayoutSize(Container c) {
        return minimumLayoutSize(c);
    }

    /**
     * The layout reads the buttons through the handle, so it keeps no component list of its own.
     */
    public void removeLayoutComponent(Component c) {}
    public void addLayoutComponent(String string, Component c) {}
}

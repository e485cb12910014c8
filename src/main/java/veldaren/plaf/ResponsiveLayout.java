/*
 * Lays out a BladeTitleBar as a single row of height titleHeight, rebuilding a left list and a
 * right list of components on every call. Size queries sum the widths in both lists.
 * layoutContainer first trims the lists or shrinks a component to fit the width, then hides every
 * tracked component that is not in either list. It then places the left list forward from x = 0
 * and the right list backward from the right edge. A shrunken width travels from reduceToFit to
 * placement in the "reducedSize" client property, and placement clears that property after using
 * it.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import belvalio.WindowGroup;
import jutils.StringUtils;
import trader.common.GroupSelectable;

/**
 * Custom layout manager that keeps the component cluster inside BladeTitleBar responsive.
 * Tracks collapse priority, manages secondary button groups, and distributes space between
 * left/right sides according to the currently visible components.
 */
class ResponsiveLayout implements LayoutManager {
    /**
     * One-shot width override, written by reduceToFit or for the active menu item, and removed as
     * soon as a placement method reads it.
     */
    private static final String REDUCED_SIZE_KEY = "reducedSize";
    
    private JComponent leadingGap;
    private JComponent middleGap;
    private JComponent trailingGap;
    private JComponent leftGap;
    private JComponent rightGap;
    final BladeTitleBar owner;
    private static final boolean DISABLED_FLAG = false;
    /**
     * Null until a decision is reached; once it is true or false it stays fixed for the life of
     * this layout.
     */
    private Boolean cachedFlag;

    ResponsiveLayout(BladeTitleBar holder) {
        this.owner = holder;
        this.leadingGap = new Spacer(owner,4);
        this.middleGap = new Spacer(owner,10);
        this.trailingGap = new Spacer(owner,5);
        this.leftGap = new Spacer(owner,5);
        this.rightGap = new Spacer(owner,5);
    }

    /**
     * True when the title-bar options are disabled, or when the bar is restricted to the main
     * frame and this bar's window is that frame; reduceDisabled overrides both and gives false.
     * buildRightList uses the result to decide whether the close button is included.
     */
    private boolean shouldReduce() {	
		if (cachedFlag == null) {
			if (BladeTitleBar.reduceDisabled) {
				cachedFlag = false;
			}
			else if (!BladeTitleBar.getSettings(owner).getTitleBarOptions().isEnabled()) {
				cachedFlag = true;
			}
			// When restricted, only the main frame qualifies
			else if (BladeTitleBar.getSettings(owner).isMainFrameOnly()) {
				cachedFlag = BladeTitleBar.getWindowOf(owner) == BladeTitleBar.getSettings(owner).getMainFrame();
			}
		}
		// An undecided state is not cached and counts as false
		return cachedFlag != null && cachedFlag;
	}

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
    	// Because flag is always true, the menu bar and the toggles always count; whether frames
    	// use look-and-feel decorations controls the window buttons and labels. No shrinking is
    	// applied here.
    	boolean flag = true;
    	boolean isFrameUndecorated = JFrame.isDefaultLookAndFeelDecorated();
    	List<JComponent> left = buildLeftList(flag,isFrameUndecorated);
    	List<JComponent> right = buildRightList(flag,isFrameUndecorated);
    	int width = totalMinimumWidth(left) + totalMinimumWidth(right);
    	return new Dimension(width, BladeTitleBar.titleHeight);    	
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
    	boolean flag = true;
    	final boolean isFrameUndecorated = JFrame.isDefaultLookAndFeelDecorated();
    	List<JComponent> left = buildLeftList(flag,isFrameUndecorated);
    	List<JComponent> right = buildRightList(flag,isFrameUndecorated);
    	int width = totalPreferredWidth(left) + totalPreferredWidth(right);
    	return new Dimension(width, BladeTitleBar.titleHeight);
    }

    @Override
    public void layoutContainer(Container parent) {
    	final boolean flag = true;
    	final boolean isFrameUndecorated = JFrame.isDefaultLookAndFeelDecorated();
    	final List<JComponent> left = buildLeftList(flag,isFrameUndecorated);
    	final List<JComponent> right = buildRightList(flag,isFrameUndecorated);
    	// reduceToFit must run first, because it removes entries from the lists and sets reduced
    	// widths; updateVisibility then hides what was dropped, and placement uses those widths.
    	final int totalWidth = parent.getWidth();
    	reduceToFit(totalWidth,left, right);
    	updateVisibility(allComponents(),left,right);    	
    	placeLeftToRight(left); 
    	placeRightToLeft(totalWidth,right);
    }

    private void placeRightToLeft(int totalWidth, List<JComponent> right) {
    	// The first element ends at the right edge: with totalWidth 300 and widths 20 then 30, the
    	// bounds are 280..300 and then 250..280. The last element in the list therefore sits
    	// furthest left.
    	int currentX = totalWidth;
        for (JComponent c : right) {
            int w = c.getPreferredSize().width;
            Dimension reduced = (Dimension) c.getClientProperty(REDUCED_SIZE_KEY);
            if (reduced != null) {
                w = reduced.width;
                c.putClientProperty(REDUCED_SIZE_KEY, null);
            }

            currentX -= w;
            c.setBounds(currentX, 0, w, BladeTitleBar.titleHeight);
        }
	}

	private void placeLeftToRight(List<JComponent> left) {
        int currentX = 0;
        for (JComponent c : left) {
            int w = c.getPreferredSize().width;
            Dimension reduced = (Dimension) c.getClientProperty(REDUCED_SIZE_KEY);
            if (reduced != null) {
                w = reduced.width;
                c.putClientProperty(REDUCED_SIZE_KEY, null);
            }

            c.setBounds(currentX, 0, w, BladeTitleBar.titleHeight);
            currentX += w;
        }
    }		
	private void updateVisibility(List<JComponent> allComponents, List<JComponent> left, List<JComponent> right) {
		for(JComponent c : allComponents) {
			if(c != null) {
				// A component is visible exactly when it appears in either list; null entries in
				// the full list are skipped.
				boolean isVisible = left.contains(c) ? true : right.contains(c) ? true:false;
				c.setVisible(isVisible);
			}
		}
	}

	private void reduceToFit(int totalWidth, List<JComponent> left, List<JComponent> right) {
		// The overflow menu is emptied first, so it reflects only the components collapsed in this
		// pass.
		BladeTitleBar.getButtonManager(owner).clearOverflow();
		int leftPreferredWidth = totalPreferredWidth(left);
		int rightPreferredWidth = totalPreferredWidth(right);
		// A positive value is the excess width; a negative value is spare space.
		int overflow = leftPreferredWidth + rightPreferredWidth - totalWidth;
		if (overflow > 0) {
            List<JComponent> tempComponents = leftCollapseList();
            List<JComponent> rightReversed = componentsWithCollapseLast(); 
            List<JComponent> collapseSecondary = rightCollapseList();
            // Candidates are tried in componentsWithCollapseLast order, skipping any that neither
            // list currently shows.
            for (Iterator<JComponent> iterator = rightReversed.iterator(); iterator.hasNext();) {
            	JComponent c = iterator.next();
            	if (c == null) continue;
            	boolean isInLeft = left.contains(c);
            	boolean isInRight = right.contains(c);
            	if (!isInLeft && !isInRight) continue;
            	int cWidth = c.getPreferredSize().width;
            	boolean isTemp = tempComponents.contains(c);

                // Example: with an overflow of 30 and a title label of preferred width 120, the
                // label gets a width of 90 and the pass stops. The strict comparison means a
                // shrunken width is always at least 1.
                if (isTemp && cWidth > overflow) {
                	// Shrinking this component is enough to fit
                	c.putClientProperty(REDUCED_SIZE_KEY, new Dimension(cWidth - overflow, BladeTitleBar.titleHeight));
                	return;
                }
                // Components that cannot be collapsed leave the overflow unchanged, and the loop
                // moves on to the next candidate.
                if (isCollapsibleComponent(c)) {
                	if (isInLeft) {
                		left.remove(c);
                	} else  {
                		right.remove(c);
                	}
                	if(collapseSecondary.contains(c)) {
                		// The width that addToOverflow reports is added back to the overflow
                		// before the component's own width is subtracted.
                		overflow  += BladeTitleBar.getButtonManager(owner).addToOverflow(c);
                	}
                	overflow -= cWidth;
                }
                if (overflow <= 0)
                	return;
            }
            // If the candidates run out while the row is still too wide, placement goes ahead with
            // the remaining components at their full widths.
            return;
        }
		// An overflow of zero is an exact fit, so nothing changes.
		if (overflow >= 0) return;
		boolean	isRenderedOnRight = right.contains(BladeTitleBar.getActiveMenuItem(owner));
		if(!isRenderedOnRight)	return;
		int rendered = BladeTitleBar.getActiveMenuItem(owner).getPreferredSize().width;
		// Hand the remaining free space to the active menu item
		int newWidth = rendered - overflow;
		Dimension dim = new Dimension(newWidth, BladeTitleBar.titleHeight);
		BladeTitleBar.getActiveMenuItem(owner).putClientProperty(REDUCED_SIZE_KEY, dim);		
	}
	
	/**
	 * When a component is both a toggle button and GroupSelectable, the group test decides the
	 * result. Selected toggles and grouped components are kept.
	 */
	private boolean isCollapsibleComponent(JComponent c) {
	    boolean collapsibleByType = true;
	    if(c instanceof JToggleButton) {
	    	collapsibleByType = !((JToggleButton) c).isSelected();
	    }
	    if(c instanceof GroupSelectable) {
	    	collapsibleByType = ((GroupSelectable)c).getGroup() == WindowGroup.GROUP_NONE;
	    }
	    return collapsibleByType;
	}
	private int totalPreferredWidth(List<JComponent> list) {
	    int width = 0;
	    for (JComponent c : list) {
	        width += c.getPreferredSize().width;
	    }
	    return width;
	}

	private int totalMinimumWidth(List<JComponent> list) {
	    int width = 0;
	    for (JComponent c : list) {
	        width += c.getMinimumSize().width;
	    }
	    return width;
	}

	
	/**
	 * The order here is the on-screen order from the left edge. The message label is added only
	 * when it has text, whichever branch applies, and the menu bar only when showMenuBar is true.
	 */
	private  List<JComponent> buildLeftList(boolean showMenuBar, boolean showMessageBar) {
		List<JComponent> list = new ArrayList<>();
		list.add(leadingGap);
		boolean isCompact = Environment.isCompact();

		if(isCompact)
			this.addOptionalComponents( showMenuBar,showMessageBar , list,isCompact);
		else if(showMessageBar && BladeTitleBar.getIconLabel(owner) != null)
			list.add(BladeTitleBar.getIconLabel(owner));

		if(BladeTitleBar.getLeftComponentOf(owner) != null) {
			list.add(BladeTitleBar.getLeftComponentOf(owner));
			list.add(leftGap);
		}
		if(showMessageBar) {
			if(StringUtils.hasText(BladeTitleBar.getProfileLabel(owner).getText()))
				list.add(BladeTitleBar.getProfileLabel(owner));
			if(StringUtils.hasText(((JLabel) BladeTitleBar.getTitleLabel(owner)).getText()))
				list.add(BladeTitleBar.getTitleLabel(owner));
		}


		if(BladeTitleBar.getRightComponentOf(owner)!= null ) {
			list.add(BladeTitleBar.getRightComponentOf(owner));
			list.add(rightGap);
		}



		if(BladeTitleBar.getMenuBarOf(owner) != null) {
			if(showMenuBar)		
				list.add(BladeTitleBar.getMenuBarOf(owner));
			if(StringUtils.hasText(BladeTitleBar.getMessageLabel(owner).getText()))
				list.add(BladeTitleBar.getMessageLabel(owner));
		}
		else
		if(StringUtils.hasText(BladeTitleBar.getMessageLabel(owner).getText()))
			list.add(BladeTitleBar.getMessageLabel(owner));
		return list;
	}
	/**
	 * The active menu item comes last, so placeRightToLeft puts it innermost, next to the free
	 * space it can take over.
	 */
	private List<JComponent> buildRightList(boolean showToogle, boolean showMessage) {
		List<JComponent> list = new ArrayList<>();
		list.add(leadingGap);
		boolean isCompact = Environment.isCompact();
		if(!isCompact)
			this.addOptionalComponents(showToogle, showMessage, list,isCompact);

		list.add(BladeTitleBar.getButtonManager(owner).getOverflowButton());
		
		this.addExtraComponents(list);
		if(showMessage && showToogle && shouldReduce()) {
			list.add(BladeTitleBar.getCloseButton(owner));
		}
		if(BladeTitleBar.getActiveMenuItem(owner)!=null)
			list.add(BladeTitleBar.getActiveMenuItem(owner));
		return list;
	}

	private void addOptionalComponents(boolean showMenuBar, boolean showMessageBar, List<JComponent> list,boolean isCompact) {
		// Minimize comes first. In compact mode the maximize button comes before the group button;
		// otherwise the order is reversed.
		if(!showMessageBar) return;
		list.add(BladeTitleBar.getMinimizeButton(owner));
		if(isCompact){
			this.addSpacer(list);
			this.addOptionalRight( list);
		}

		else {
			this.addOptionalRight(list);
			this.addSpacer(list);
		}
		if(showMenuBar)
			list.add(middleGap);
	}

	/**
	 * Adds the maximize button unless isMinimizeHidden reports true.
	 */
	private void addSpacer(List<JComponent> list) {
		boolean isIconify = BladeTitleBar.isMinimizeHidden(owner);
		
		if(!isIconify)
			list.add(BladeTitleBar.getMaximizeButton(owner));		
	}

	private void addOptionalRight(List<JComponent> list) {
		// The group button is left out for windows of type ToolBarSeparator2.
		boolean possiblySeparate = BladeTitleBar.getWindowOf(owner) instanceof ToolBarSeparator2;
		if(!possiblySeparate)
			list.add(BladeTitleBar.getGroupButton(owner));
	}
	/**
	 * Lists every component whose visibility layoutContainer controls. Entries may be null, and
	 * the spacers are absent, so their visibility is never changed.
	 */
	private  List<JComponent> allComponents() {
		List<JComponent> list = new ArrayList<>();
		list.add(BladeTitleBar.getIconLabel(owner));
		list.add(BladeTitleBar.getLeftComponentOf(owner));
		list.add(BladeTitleBar.getProfileLabel(owner));
		list.add(BladeTitleBar.getTitleLabel(owner));
		list.add(BladeTitleBar.getRightComponentOf(owner));
		list.add(BladeTitleBar.getMenuBarOf(owner));
		list.add(BladeTitleBar.getMessageLabel(owner));
		list.add(BladeTitleBar.getMinimizeButton(owner));
		list.add(BladeTitleBar.getGroupButton(owner));
		this.addSpacer(list);
		list.add(BladeTitleBar.getButtonManager(owner).getOverflowButton());
		list.addAll(BladeTitleBar.getGroupList(owner));	
		list.add(BladeTitleBar.getLeadingButton(owner));
		list.add(BladeTitleBar.getPushButton(owner));
		list.add(BladeTitleBar.getCloseButton(owner));
		list.add(BladeTitleBar.getActiveMenuItem(owner));
		return list;	
	}
	/**
	 * Sets the order in which reduceToFit tries to shrink or drop components: the push and leading
	 * buttons first, the group button last.
	 */
	private List<JComponent> componentsWithCollapseLast(){	
		boolean isCompact = Environment.isCompact();
		List<JComponent> list = new ArrayList<>();
		list.add(BladeTitleBar.getPushButton(owner));
		list.add(BladeTitleBar.getLeadingButton(owner));
		list.addAll(BladeTitleBar.getGroupList(owner));
		if(!isCompact)
			list.add(middleGap);
		list.add(BladeTitleBar.getMenuBarOf(owner));		
		list.add(BladeTitleBar.getMessageLabel(owner));
		list.add(leftGap);		
		list.add(BladeTitleBar.getLeftComponentOf(owner));
		list.add(rightGap);
		list.add(BladeTitleBar.getRightComponentOf(owner));
		list.add(BladeTitleBar.getCloseButton(owner));
		list.add(BladeTitleBar.getProfileLabel(owner));
		list.add(trailingGap);
		list.add(BladeTitleBar.getTitleLabel(owner));	
		if(isCompact)
			list.add(middleGap);
		this.addSpacer(list);
		list.add(BladeTitleBar.getGroupButton(owner));	
		// Components marked "Collapse_last" are moved to the end of the list
		for (int i = 0, len = list.size(); i < len; i++) {
			JComponent c  = (JComponent) list.get(i);
		
			if (c == null) continue;
			Object val = c.getClientProperty("Collapse_last");
			if (val != null) {
				list.remove(i); // remove from current position
				list.add(c);    // add to end
				len--;
				i--; // adjust index because we removed an element
			}
		}

		return list;
	}
	/**
	 * Components in this list go into the overflow menu when they collapse, instead of simply
	 * disappearing.
	 */
	private List<JComponent> rightCollapseList(){
		List<JComponent> list = new ArrayList<>();
		list.add(BladeTitleBar.getPushButton(owner));
		list.add(BladeTitleBar.getLeadingButton(owner));
		list.addAll(BladeTitleBar.getGroupList(owner));	
		this.addSpacer(list);
		list.add(BladeTitleBar.getGroupButton(owner));	
		return list;
	}

	/**
	 * Only these components may be narrowed through reducedSize rather than removed.
	 */
	private List<JComponent> leftCollapseList() {
		List<JComponent> list = new ArrayList<>();
		list.add(BladeTitleBar.getMenuBarOf(owner));		
		list.add(BladeTitleBar.getTitleLabel(owner));
		list.add(BladeTitleBar.getMessageLabel(owner));
		list.add(BladeTitleBar.getProfileLabel(owner));
		list.add(BladeTitleBar.getLeftComponentOf(owner));
		list.add(BladeTitleBar.getRightComponentOf(owner));
		return list;
	}
	
	/**
	 * trailingGap comes before the group list only when the group list is non-empty, and after the
	 * extras when anything was added. Example: a push button alone gives [push, gap]; two group
	 * items alone give [gap, g1, g2, gap].
	 */
	private void addExtraComponents(List<JComponent> list ) {
		int size = list.size();
		if(BladeTitleBar.getPushButton(owner)!= null )
			list.add(BladeTitleBar.getPushButton(owner));
		if(BladeTitleBar.getLeadingButton(owner)!= null)
			list.add(BladeTitleBar.getLeadingButton(owner));

		int groupListSize = BladeTitleBar.getGroupList(owner).size();
		if(groupListSize > 0)
			list.add(trailingGap);
		list.addAll(BladeTitleBar.getGroupList(owner));
		int newSize = list.size();
		if(newSize != size)
			list.add(trailingGap);
	}


}

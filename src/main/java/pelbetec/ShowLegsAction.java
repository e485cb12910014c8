/*
 * Hotkey action that lists the legs of the selected composite row directly below it in its table.
 * performAction reads the active page and the selected tab's table id and row, then fetches that
 * row's legs. It walks the legs from last to first, inserting each leg's record just after the
 * composite row. A leg already in the table is removed and reinserted there unless the row after
 * it is a child row. A leg not yet present is inserted only when the view isn't compressed, and
 * the composite row is reselected at the end.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.DataTable;
import jclient.Subscription;
import jclient.Record;
import jclient.page.InsertCallback;
import jclient.page.Page;

import jcomb.Legs;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;
import trader.common.action.ActionDescriptor;
import trader.common.tag.HeaderTags;
import trader.tab.TabSelection;
import pelbetec.selection.Capability;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionUtils;
import jutils.StringUtils;

/**
 * Show All Spread Legs Hotkeys action<br><br>
 * Shows all legs of selected composite contract.
 */
public class ShowLegsAction extends HotkeyAction implements SelectionAware {
	public static final ActionDescriptor legsAction = new ActionDescriptor(ShowLegsAction.class, HeaderTags.showLegs);
    
    @Override
    public SelectorRoute getSelector() {
		return SelectorDefaults.legs;
	}
	
	public ShowLegsAction() {
		super(HeaderTags.showLegs, ApplicationMode.FINANCIAL_DATA);        
	}
	
    /**
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) throws HotkeyException {
		Page page = context().getPageManager().getActivePage(); 
		TabSelection tsdTab = context().getSelectedTab();
		int topics = tsdTab.getTableId();
		int start = tsdTab.getRowIndex();
		// sub addresses the selected composite row and nextSub the slot right after it, where legs
		// are inserted.
		Subscription sub = new Subscription(topics, start);
		Subscription nextSub = new Subscription(topics, start+1);
		DataTable db = context().getTables().getTable(topics);
		Legs legs = context().getTables().getRow(sub).getLegs();
		// A row without legs ends the action without changing the table or the selection.
		if(legs == null) {
			StringUtils.logWarning("legs are null");
			return;
		}
		
		// Legs are walked in reverse because each is inserted at the same slot after the
		// composite, so the first leg ends up directly under it; e.g. legs A, B, C inserted as C,
		// then B, then A read A, B, C.
		for (int i = legs.getCount() - 1; i >= 0; i--) {
			Record vw = page.resolveRecord(legs.getLeg(i).getContract(), null, null);
			int index = db.indexOf(vw);
			
			// a leg that is not in the table yet is only added when the view is not compressed
			if(index < 0) {
				if(!db.getViewSettings().isCompressedView()) {
					page.insertRow(nextSub, vw, (InsertCallback) null);
				}
			} else if(!db.isChildRow(index+1)) {
				db.removeRow(index);
				
				// Removing a row above the composite shifts the composite up by one, so start
				// drops by one and nextSub is reset to the old start; e.g. composite at 5 and leg
				// at 2 leave the composite at 4 and put the leg at 5.
				if(index < start) {
					nextSub = new Subscription(topics, start);
					--start;
				}
				
				page.insertRow(nextSub, vw, (InsertCallback) null);
			}
		}
		// Reselects the composite row at its possibly shifted index.
		db.selectRow(start);
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		// Needs a page that is not pending and a selection supporting the legs capability; the
		// ternary yields the same boolean as the condition.
		return !context.getContext().isPendingPage() && SelectionUtils.supports(context.getSelection(), Capability.legs) ? true : false;
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return SelectionUtils.checkVisible(this, true, context);
	}

  /** Makes the ticker menu items of this action. */
  public static final ActionFactory FACTORY = new ActionFactory(ShowLegsAction::new);
}

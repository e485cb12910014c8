/*
 * Hotkey action that opens the executions report in trading mode. When built with hasSelection
 * true, performAction reads the selection of the source component. For exactly one resolved
 * record, it opens the report filtered by that record's quoted symbol or composite id. Every other
 * path opens the report unfiltered, and the no-argument constructor makes an instance that never
 * filters.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.Record;

import ji18n.Language;

import feature.selector.SelectorDefaults;
import feature.selector.SelectorRoute;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionAware;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionUtils;

/**
 * Show Executions Report hotkey action<br><br>
 */
public class ShowExecutionsAction extends HotkeyAction implements SelectionAware {
	private static final long serialVersionUID = 1L;
	public static final String executionsKey = "Show_Executions_Report";
    /**
     * Chosen at construction; being transient, it is not serialized and reads false after
     * deserialization.
     */
    private transient boolean hasSelection;
    
    @Override
    public String getTitle() {
		return Language.getText(executionsKey);
	}
    
    @Override
    public SelectorRoute getSelector() {
		return SelectorDefaults.executions;
	}
    
    public ShowExecutionsAction() {
    	this(false);
    }

	public ShowExecutionsAction(boolean hasSelection) {
		super(executionsKey, true, ApplicationMode.TRADING);
        this.hasSelection = hasSelection;
	}

    /**
	 * Handles executions action
	 * @see pelbetec.HotkeyAction#performAction(jclient.ClientConfig, java.awt.Component)
	 */
    @Override
	public void performAction(ClientConfig engine, Component source) {
        if(hasSelection) {
            SelectionItem[] objects = findSelection(source);
            if(objects != null) {
                // Filtering needs exactly one item whose record is resolved; a null, multi-item or
                // unresolved selection falls back to the full report.
                if(objects.length == 1  &&  !Record.isUnresolved(objects[0].getRecord())) {
                    // The description is wrapped in double quotes, e.g. a symbol ABC becomes the
                    // filter "ABC".
                    engine.getExecutionsReport().openFiltered("\"" + describeSelection(objects) + "\"");
                } else {
                    engine.getExecutionsReport().open();
                }
            } else {
                engine.getExecutionsReport().open();
            }
        } else {
            engine.getExecutionsReport().open();
        }
	}
	
    @Override
	public boolean isEnabled(RatiosListener context) {
		Record record = SelectionUtils.getFirstRecord(context.getSelection());
		// A null first record leaves the action enabled; only an inactive record disables it.
		return record != null ? !record.isInactive() : true;
	}

    @Override
	public boolean isVisible(RatiosListener context) {
		return SelectionUtils.checkVisible(this, true, context);
	}

	private String describeSelection(SelectionItem[] objects) {
		Record record = objects[0].getRecord();
		// Composite records are described as '@' followed by the composite id, e.g. id 42 gives
		// "@42"; other records are described by their symbol.
		return record.isComposite() ? "@" + record.getCompositeId() : record.getSymbol();
	}
}

package jalrotor.summary;

import jalrotor.MarketValue;
import jalrotor.def.AccountSpec;
import jalrotor.AccountEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import jutils.StringUtils;

/**
 * This class is responsible for controlling the filter for summary
 * table items and notify all listeners
 *
 */
public class SummaryFilterController {
	
	private final Set listeners = new HashSet();
	
	private final SummaryLayout layout;
	private final AccountFilter filter;


	public SummaryFilterController(SummaryLayout layout) {

		// The filter does not force "Core", and the empty key goes into every filter message it
		// sends.
		this.filter = new AccountFilter(false, "");
		this.layout = layout;
		
		// Listening to layout changes
		this.layout.addObserver(new LayoutChangeListener(this));
	}
	
	
	/**
	 * The runnable and listeners run only when the filter is re-applied with these tags. Null or
	 * empty tags are just logged.
	 */
	private void runIfTagged(ArrayList tags, Runnable runnable)
	{
		if (tags == null) {
			StringUtils.logError("tags should contain at least one element");
		} else if (tags.size() < 1) {
			
			StringUtils.logError("tags should contain at least one element");
		
		} else if (filter.acceptsTags(tags)) {
		
			if (runnable != null)
				runnable.run();
			notifyListeners();
		}
	}

	
	public boolean acceptsAccounts(AccountEntry[] accounts) {
		// Hidden types are rejected from the first entry alone, before the filter is consulted.
		if (AccountSpec.isHiddenType(accounts[0].getType())) {
			return false;
		}
		return filter.acceptsAccounts(accounts);
	}


	public boolean acceptsPositions(MarketValue[] positions) {

		return filter.acceptsPositions(positions);
	}


    /**
     * Request summary view with recursion model as well
     * @param r
     */
	public void refreshAll(Runnable r, boolean recursive) {
		// Always applies recursively. The recursive argument only decides whether the AccountType
		// tag is added.
		refresh(AccountSpec.allAccounts(), r, true, recursive);
    }

    
	/**
	 * Re-applies the filter with the layout's tags.
	 * 
	 * @param spec
	 * @param r
	 * @param summaryAnim
	 * @param addAccountType indicates if account type column should be added or not.
	 */
	public void refresh(AccountSpec spec,
				        Runnable r,
				        boolean summaryAnim, 
				        boolean addAccountType) {
		
		ArrayList tags = layout.getTags();

		//check if we want to show the account type column or not.
		boolean validFilter;
		if (addAccountType) {
			if (!tags.contains("AccountType")) {
				// "AccountType" is added at most once.
				tags.add("AccountType");
			}
			//check the new tag set and re-apply filter
			validFilter = filter.applyFilter(spec, tags, summaryAnim);
		} else {
			validFilter = filter.applyFilter(spec, tags, summaryAnim);
		}

		//run the call-back now
		if (validFilter && r != null) {
			r.run();
		}
    }
    

    /// Remove all filtering.
    public void clearFilter() {
    	// The result is ignored, so clearing with no active filter does nothing.
    	filter.clearFilter();;
    }

    

   	/**
	 * Add layout selection change listener
	 * @param listener
	 */
	public void addListener(SummaryChangeObserver listener) {
		synchronized(listeners) {
			listeners.add(listener);
		}
	}

	
   	/**
	 * Remove layout selection change listener
	 * @param listener
	 */
	public void removeListener(SummaryChangeObserver listener) {
		synchronized(listeners) {
			listeners.remove(listener);
		}
	}

   	
	/**
	 * Notify summary selection change listeners
	 */
	private void notifyListeners(){

		// A snapshot is taken under the lock and callbacks run outside it, so onChange may add or
		// remove listeners. toArray returns a larger array if the set grew.
		SummaryChangeObserver[] array = new SummaryChangeObserver[listeners.size()];

		synchronized(listeners) {
			array =  (SummaryChangeObserver[])listeners.toArray( array);  	
		}

		for(int i = 0; i < array.length; i++){
			array[i].onChange();
		}
	}

	
	/***
	 * Accessors used by the layout change listener.
	 * @param controller
	 */
	static void notifyOf(SummaryFilterController controller) {
		controller.notifyListeners();
	}
	

	static SummaryLayout layoutOf(SummaryFilterController controller) {
		return controller.layout;
	}

	
	static AccountFilter filterOf(SummaryFilterController controller) {
		return controller.filter;
	}
	
	
	static void runTaggedOf(SummaryFilterController controller, ArrayList list, Runnable r) {
		controller.runIfTagged(list, r);
	}
}

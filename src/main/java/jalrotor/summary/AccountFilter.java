package jalrotor.summary;

import jalrotor.MarketValue;
import jalrotor.def.AccountSpec;
import jalrotor.AccountEntry;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientConfig;

import jfa.groups.Group;

import jfix.FilterMessage;

import jutils.StringUtils;

/**
 * This class is used to filter summary table items based on the 
 * account and models/strategy selection tree.
 */
public class AccountFilter {
	
	/**
	 * Spec and tags are set together by applyFilter and cleared together by clearFilter. A null
	 * spec means no filter is active.
	 */
	private AccountSpec spec;
	private List tags = new ArrayList();
	private List models = new ArrayList();       // string list of strategies/models to filter down to
	private String modelsText;
	private final boolean includeCore;		// always include core
	private final String key;
	private boolean recursive;

	public AccountSpec getSpec() { return spec; }

	private jconnection.Connection getConnection() {
		return ClientConfig.getInstance().connection;
	}

	public AccountFilter(boolean includeCore, String key) {
		this.includeCore = includeCore;
		this.key = key;
	}
	

	
	/**
	 * Applies the filter for the given spec with the current tags.
	 * @param spec
	 * @return false if the spec is the filter's own spec or the filter could not be applied
	 */
	public boolean accepts(AccountSpec spec) {
		
		// the filter's own spec is not accepted
		if (StringUtils.areEqual(spec, this.spec)) {
			return false;
		}
		
		return acceptsSpecWithTags(spec, tags);
	}


	
	/***
	 * Re-applies the filter for the current spec with the provided tags.
	 * @param inputTags
	 * @return true if the filter was applied, false otherwise
	 */
	public boolean acceptsTags(List inputTags) {
		
		return acceptsSpecWithTags(this.spec, inputTags);
	}
	

	/**
	 * Applies the filter for the given spec and tags without recursion.
	 * @param spec
	 * @param tags
	 * @return true if the filter was applied, false otherwise
	 */
	public boolean acceptsSpecWithTags(AccountSpec spec, List tags) {
		return applyFilter(spec, tags, false);
	}

	
	/**
	 * Set the accounts in the summary table view.
	 * @param spec  the account spec to filter on
	 * @param tags  List of string tags, ie Position, etc.
	 * @param recursive  whether the models are sent along with the filter
	 * @return true if the filter was applied, false otherwise
	 */
	public boolean applyFilter(AccountSpec spec, List tags, boolean recursive) {

		// spec is always required
		if (StringUtils.isBlankSpec(spec)) {
			// A blank spec or null or empty tags returns false before anything is sent, so any
			// filter already published stays in place.
			StringUtils.logError("group is empty"); return false;
		}
		
		if (tags==null) {
			StringUtils.logError("tags are empty"); return false;
		}

		int tagSize = tags.size();
		if (tagSize == 0) {
			StringUtils.logError("tags are empty"); return false;
		}

		// withdraw the previous filter before applying the new one
		publishIfReady();
		// Reset after the removal above, which still carries the old modelsText, so a
		// non-recursive filter is never sent with models from an earlier recursive one.
		modelsText = null;

		if (recursive) {
	    	
			models = ClientConfig.getInstance().getModelManager().getModelList().getNames(false);
	        if (models==null) {
				StringUtils.logError("models are empty"); return false;
	        }
	        int models_size = models.size();
	        // With a single model, "Core" is added even when includeCore is false. For example,
	        // ["A"] gives modelsText "A,Core".
	        if (models_size == 1) {
	        	models.add("Core");
	        } else if (includeCore) {
	        	models.add("Core");
	        }
	        modelsText = joinModels();
		}

		// State changes only after every check has passed, so a rejected call keeps the previous
		// filter.
		this.spec = spec;
		this.recursive = recursive;
		this.tags = tags;

		// send non-empty filter selection for server side filtering.
		publish(true);
		
		return true;
	}

	

	/**
	 * Remove the current filter.
	 * @return true if a filter was removed, false otherwise
	 */
	public synchronized boolean clearFilter() {

		if (spec == null) return false;

		int tagSize = tags.size();
		if (tagSize == 0) {
			return false;
		}
		
		// send empty filter selection for server side filtering.
	    publish(false);

		// With spec null, acceptsAccounts and acceptsPositions reject everything until a new
		// filter is applied.
		spec = null;
		tags = null;

		return true;
	}

    
    /***	
     * Check if the provided accounts should be displayed to the
	 * best of the summary client's knowledge.
     * @return true if ACCEPT, false otherwise
     */
	public boolean acceptsAccounts(AccountEntry[] accounts) {
		
		if (spec == null) {
			return false; // no filter
		}

		// Accepted when any entry matches the spec and carries one of the filter's tags. An empty
		// array returns false.
		for (int i = 0; i < accounts.length; ++i) {
			if (matchesSpec(accounts[i].getSpec(), spec, recursive)) {
				for (int j = 0; j < tags.size(); ++j) {
					if (StringUtils.areEqual(accounts[i].getTag(), (String)tags.get(j))) {
						return true;
					}
				}
			}
		}
		return false;
	}
        
    
    
    /***
     * Check if the provided position should be displayed to the
	 * best of the summary client's knowledge.
     * @return true if ACCEPT, false otherwise
     */
	public boolean acceptsPositions(MarketValue[] positions) {
		
		if (spec == null) {
			return false; // no filter
		}

		for (MarketValue position : positions) {
			if (matchesSpec(position.getSpec(), spec, recursive)) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Check if the test spec matches the provided spec and if 
	 * recursion is desired based on the spec type
	 * @param spec
	 * @param specTest
	 * @param recursive
	 * @return
	 */
	static public boolean matchesSpec(AccountSpec spec, AccountSpec specTest, boolean recursive) {
		
		ClientConfig cfg = ClientConfig.getInstance();
		
		// if not in multi-account display mode, everything matches.
		if (!cfg.isMultiAccount()) return true;
		
		if (!recursive) {
			
			// Non-recursive matching needs equal strategy names, plus a filter account of "All" or
			// a group that lists the candidate account.
			Group group = cfg.getAccountManager().getGroupManager().getGroup(specTest.getAccountName());
			
			// Check that strategy matches
			if (!StringUtils.areEqual(spec.getStrategyName(), specTest.getStrategyName())) return false;
		
			// check if account is "All"
			if (StringUtils.areEqual(specTest.getAccountName(), "All"))
				return true;
			
			// check if it's a group
			if (group != null) {
				
				if (group.getAccountNames().contains(spec.getAccountName())) {
					return true;
				}
			}			
			
		} else {
			// Recursive matching ignores specTest and decides from the candidate's own flags.
			if (!spec.isRecursiveCandidate()) return false;
			if (spec.isRecursiveMatch()) return true;
		}
		
		return false;
	}

        
	
    /// utility: join the models list with commas
    private String joinModels()
    {
		// For example, ["A","B","Core"] gives "A,B,Core". A null or empty list gives "".
		StringBuffer sb = new StringBuffer((models==null) ? "" : "");
		if (models==null) return sb.toString();
		int cnt = models.size();
		for (int i=0; i<cnt; i++) {
			sb.append((String)models.get(i));
			if (i+1<cnt) sb.append(",");
		}
		return sb.toString();
    }
    
    private String[] tagArray() {
    	// Tags must all be Strings, or toArray throws ArrayStoreException.
    	return (String []) tags.toArray(new String[tags.size()]);
    }
    
    
    /// publish a set or remove filter message for the group listener filter.
    private void publish(boolean add)
    {
    	jconnection.Connection conn = getConnection();
    	// The message is built from the current spec, tags and modelsText, so these must hold the
    	// values to send before this is called.
    	conn.send(add
    		? FilterMessage.createAdd(key, spec, tagArray(), modelsText)
    		: FilterMessage.createRemove(key, spec, tagArray(), modelsText));
    }

	/**
	 * Sends a removal only if a filter with at least one tag was set.
	 */
	private void publishIfReady() {
		if (spec == null) return;
		if (tags.size() <= 0) return;
		publish(false);
	}
}

/*
 * Turns typed symbol text into a selected quote. search trims the text and opens the shared
 * contract menu anchored on the tab's content component; lookup results return through the error
 * handler, and the first record found becomes the model's selected quote. Choices made in the
 * content itself reach the model through the contract listener added by registerContentListener.
 */
package trader.quotedetails;

import jclient.selectmenu.ContractMenuFlavour;
import jclient.Record;
import jclient.ContractMenus;

import jsecdef.ContractLookupListener;
import jsecdef.LookupRequest;

import veldaren.contract.ContractComboBox;
import veldaren.contract.EditorPopupViewListener;

import trader.common.data.ContractSelectionListener;

/**
 * Symbol selection sub-controller
 */
public class QuoteDetailsContractSelector
{

	private final QuoteDetailsContext context;
	
	private final ContractLookupListener errorHandler = new QuoteDetailsSelectorErrorHandler(this);
	private final ContractSelectionListener contractListener  = new QuoteDetailsContractListener(this);

	public QuoteDetailsContractSelector(QuoteDetailsContext context)
	{
		this.context = context;
	}

	public void registerContentListener(QuoteDetailsContent content)
	{
		content.addContractSelectionListener(contractListener);
	}
	
	public void showContractMenu(String text)
	{
		// The tab's content component is cast to ContractComboBox, so the tab must return the
		// combo there, as QuoteDetailsTab does.
		ContractMenus.show(text, null, true, 
				new LookupRequest(context.getWindow(), errorHandler),
				context.getTab().getContentComponent(), null, ContractMenuFlavour.QUOTE_DETAILS, 
				new EditorPopupViewListener((ContractComboBox) context.getTab().getContentComponent()));
	}

	private void onContractsSelected(Record[] contracts)
	{
		// Null or empty results leave the current selection unchanged; with several matches only
		// index 0 is used.
		if (contracts == null || contracts.length <= 0) {
			return;
		}
		
		Record contract = contracts[0];
		context.getModel().selectQuote(contract);
	}

	static void invokeOnContractsSelected(QuoteDetailsContractSelector selector, Record[] contracts)
	{
		selector.onContractsSelected(contracts);
	}

	static QuoteDetailsContext getContext(QuoteDetailsContractSelector selector)
	{
		return selector.context;
	}
	

	/** Looks the typed symbol up (the contract menu); empty text is ignored. */
	public void search(String text)
	{
		// E.g. "  ibm " opens the menu for "ibm"; null or whitespace-only text does nothing.
		if (text != null && text.trim().length() > 0)
			showContractMenu(text.trim());
	}
}

/*
 * Event sent by a quote details model to its listeners, carrying an integer type code and a top
 * view. Listeners compare the type codes by value in switch and if statements, so each code must
 * stay distinct.
 */
package trader.quotedetails;

import java.util.EventObject;

import jclient.TopView;

/**
 * Notification event
 */
public class QuoteDetailsEvent extends EventObject
{

	public static final int EVENT_DATA_UPDATED       = 1;
	public static final int EVENT_SELECTION_CHANGED  = 2;
	public static final int EVENT_FOCUS_CHANGED      = 3;

	public static final int EVENT_REFRESH            = 10;
	
	public static final int EVENT_HIDE               = 11;
	
	/**
	 * Source compound object
	 */
	public QuoteDetailsModel getModel()
	{
		// The cast holds because the only constructor takes a QuoteDetailsModel as source.
		return (QuoteDetailsModel) super.getSource();
	}
	
	private final int type;
	
	public int getType()
	{
		return type;
	}
	
	private final TopView topView;

	public TopView getTopView()
	{
		return topView;
	}

	public QuoteDetailsEvent(QuoteDetailsModel source, int type, TopView topView)
	{
		super(source);
		this.type  = type;
		this.topView = topView;
	}
	
}

package trader.quotedetails;

import trader.action.ActionProvider;

/**
 * The action provider of quote details windows; the actions live in each tab's
 * QuoteDetailsActions.
 */
class QuoteDetailsActionProvider implements ActionProvider
{
}

/*
 * Matches order actions whose exchange has text and is a known exchange code.
 */
package jclient;

class FilterPredicate implements ActionFilter {

    public boolean matches(OrderAction action) {
        String exchange = action.getExchange();
        return jutils.StringUtils.hasText(exchange) && jfix.ExchangeCodes.isKnown(exchange);
    }

}

/*
 * QuoteRenderer that lists only the quote elements whose definition key is active in the owning
 * IndicatorPane, taken from the contract editor of that pane's context. getQuoteElements builds a
 * new filtered list on each call, while render passes the call straight to the full source list.
 */
package com.ib.chart.settings.gui;

import feature.company.fundamentals.logic.QuoteRenderer;

import jclient.Record;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

class QuoteElementFilter implements QuoteRenderer {
   final IndicatorPane owner;

   private QuoteElementFilter(IndicatorPane owner) {
      this.owner = owner;
   }

   public ArQuoteElements getQuoteElements() {
      return this.filterElements(this.getSourceElements());
   }

   public void render(Object value, Record record, int column, boolean selected) {
      this.getSourceElements().render(value, record, column, selected);
   }

   /**
    * Keeps the source order. For example, with source elements A, B and C where only B's key is
    * active, the result holds just B; an empty source gives an empty list.
    */
   private ArQuoteElements filterElements(ArQuoteElements elements) {
      int switchKey = WindowStateListener.switchKey;
      ArQuoteElements filtered = new ArQuoteElements();

      for(QuoteElement element : elements) {
         boolean active = IndicatorPane.isActive(this.owner, element.getDefinition().getKey());
         if (switchKey == 0 && active) {
            filtered.addElement(element);
         }

         if (switchKey != 0) {
            break;
         }
      }

      return filtered;
   }

   private ArQuoteElements getSourceElements() {
      return IndicatorPane.getContextOf(this.owner).getContractEditor().getElements();
   }

   // Accessor constructor used by the enclosing pane.
   QuoteElementFilter(IndicatorPane owner, accessMarker marker) {
      this(owner);
   }
}

/*
 * Market value table for the portfolio market value panel. The constructor passes every argument
 * except the panel on to MarketValueTable and keeps the panel as owner. optimizeSize fits the
 * columns through TableSizer, passing the nearest enclosing ContentPanel.
 */
package portfolio;

import feature.ui.ContentPanel;

import jalrotor.DataControl;
import jalrotor.base.TableSizer;
import jalrotor.marketvalue.MarketValueLayout;
import jalrotor.marketvalue.MarketValueTable;

import javax.swing.SwingUtilities;

import belvalio.IContentProvider;

import jtable.expandable.RowRenderer;

/** 
 * Market value table of the portfolio market value panel.
 */
class PortfolioMktValuePanel$1 extends MarketValueTable
{
   /*
    *=================================================================
    *   -- constructor
    *=================================================================
    */
    PortfolioMktValuePanel$1( PortfolioMktValuePanel portfolioMktValuePanel,
                                                  IContentProvider contentProvider,
                                                  RowRenderer metricRenderer,
                                                  MarketValueLayout metricLayout,
                                                  String attributeName,
                                                  DataControl dataControl) {
      super( contentProvider, metricRenderer, metricLayout, attributeName, dataControl);
      owner = portfolioMktValuePanel;
   }


   /** 
    * Sets columns sizes so no embedded component will be clipped.
    */
   @Override
   public void optimizeSize() {
      // SwingUtilities.getAncestorOfClass returns null when no ContentPanel contains this table,
      // and the cast then passes null to fitColumns. The values 6, 12 and 0 are handed on as they
      // are.
      TableSizer.fitColumns( this, 6, 12, (ContentPanel) SwingUtilities.getAncestorOfClass( ContentPanel.class, this), 0);
   }
   
   /*
    *=================================================================
    *   -- Attributes
    *=================================================================
    */   

   final PortfolioMktValuePanel owner;
}

/*
 * Right-aligned toolbar for the portfolio trades view. From left to right it holds the trades
 * panel, the symbol filter box, a 10-pixel gap, then the refresh, rapid config, help and close
 * buttons. The refresh action gets the portfolio manager and the report table. The close action
 * gets the config. PortfolioPanel builds this toolbar in createTable before it starts the report
 * model.
 */
package portfolio;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JPanel;

import jclient.PortfolioManager;

import talrenex.ExecReportModel;
import talrenex.ExecReportTable;

import jhelp.HelpMgr;
import jhelp.HelpTopic;

import ji18n.Language;

import jtoolbar.ToolbarButton;

import trader.action.BaseAction;
import trader.common.Icons;
import trader.common.qfilter.QuickFilter;
import trader.common.tag.HeaderTags;

final class PortfolioToolbar extends JPanel
{
   /*
    *=================================================================
    *   -- Constructor
    *=================================================================
    */

   /** 
    * Constructor
    */
   PortfolioToolbar( QuickFilter filterBox,
                              PortfolioManager portfolioManager, 
                              PortfolioConfig config,
                              ExecReportTable reportTableModel,
                              ExecReportModel reportTable,
                              JPanel tradesPanel) {
      // FlowLayout.RIGHT packs the components against the right edge. The gap between them is 0
      // horizontally and 2 vertically.
      super( new FlowLayout( FlowLayout.RIGHT, 0, 2));
      // Not opaque, so the background of the containing panel shows through.
      setOpaque( false);

      add(  tradesPanel);
      // Called while the toolbar is being built. In PortfolioPanel.createTable this comes before
      // reportTable.start.
      reportTable.initialize();
      add( filterBox);                                       

      // Fixed 10-pixel gap between the filter box and the buttons.
      add( Box.createHorizontalStrut( 10));
      
      // ------ add refresh report button ---------
      
      RefreshReportAction refreshAction = new RefreshReportAction( this, HeaderTags.REFRESH, Icons.REFRESH,
                           portfolioManager, reportTableModel);
      ToolbarButton refreshButton =
         new ToolbarButton( refreshAction, Icons.REFRESH, HeaderTags.REFRESH.text());
      add( refreshButton);

      // ------ add configuration button  ---------      
      BaseAction customConfigAction = config.createAction( HeaderTags.RAPID_CONFIG.key());
      ToolbarButton customConfigButton =
         new ToolbarButton( customConfigAction, Icons.CONFIG, Language.get( "Rapid_Config"));
      add( customConfigButton);
      
      //-------  add help button ---------
      BaseAction helpAction = HelpMgr.createHelpAction( HelpTopic.PORTFOLIO.key());
      ToolbarButton helpButton  =
         new ToolbarButton( helpAction, Icons.HELP, Language.get( "Help"));
      add( helpButton);
      
      // ----- add close button
      ClosePanelAction closeAction = new ClosePanelAction( this, HeaderTags.CLOSE, Icons.CLOSE, config);
      ToolbarButton closeButton = 
         new ToolbarButton( closeAction, Icons.CLOSE, Language.get( "Close"));
      add( closeButton);
      
   }
}

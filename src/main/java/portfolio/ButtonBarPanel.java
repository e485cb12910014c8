/*
 * Builds the header strip of a portfolio table panel: the rapid configuration, help and close
 * buttons sit right-aligned in the east region, and any extra components the caller passes are
 * centred in the middle region. The rapid configuration action comes from the owning panel's table
 * model, and the close action is bound to that same panel.
 */
package portfolio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import ji18n.Language;

import jhelp.HelpActions;
import jhelp.HelpTopics;

import jtoolbar.ToolbarButton;

import trader.action.CloseAction;
import trader.common.ComponentUtils;
import trader.common.Icons;
import trader.common.tag.HeaderTags;

/** Panel for main actions on the model.
 *
 */
final class ButtonBarPanel extends JPanel {
    final PortfolioTablePanel owner;

    public ButtonBarPanel( PortfolioTablePanel tablePanel, JComponent[] addons ) {
        super( new BorderLayout() );
        owner = tablePanel;

        // Right-aligned flow with no horizontal gap and a 2-pixel vertical gap, so the three
        // buttons sit flush against each other at the right edge.
        JPanel buttonsPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 0, 2 ) );
        add( buttonsPanel, BorderLayout.EAST );

        /* add rapid config button */
        CloseAction ca = (CloseAction) PortfolioTablePanel.getTableModel( tablePanel ).getActions().getRapidConfigAction();
        // The table model's rapid configuration action is cast to CloseAction, so the model must
        // supply an action of that type.
        buttonsPanel.add( new ToolbarButton( ca,
            Icons.RAPID_CONFIG, Language.getString( "Rapid_Config" ) ) );
        /* add help button */
        ca = HelpActions.create( HelpTopics.PORTFOLIO.getId() );
        buttonsPanel.add( new ToolbarButton( ca,
            Icons.HELP, Language.getString( "Help" ) ) );

        /* add close button */
        ClosePanelAction cpa = new ClosePanelAction( this,
            HeaderTags.CLOSE, Icons.CLOSE, tablePanel );
        buttonsPanel.add( new ToolbarButton( cpa,
            Icons.CLOSE, Language.getString( "Close" ) ) );

        // Null addons add no centre panel; an empty array still adds one that holds only glue.
        if( addons != null ) {
            JPanel addonsPanel = new JPanel();
            addonsPanel.setLayout( new BoxLayout( addonsPanel, BoxLayout.LINE_AXIS ) );
            // Glue before and after the addons splits the spare width evenly, which centres them;
            // every addon, the last one included, is followed by a spacer.
            addonsPanel.add( Box.createHorizontalGlue() );

            for( JComponent b : addons ) {
                addonsPanel.add( b );
                addonsPanel.add( ComponentUtils.createSpacer() );
            }
            addonsPanel.add( Box.createHorizontalGlue() );
            add( addonsPanel, BorderLayout.CENTER );
        }
	}
}

/*
 * Settings item that shows a large yes button above a no button in a panel built on the first
 * getComponent call. Each button's action gets the panel and both buttons, its own first. setFlag
 * stores the flag that refresh reads: when it is true, refresh queues a SelectionApplyTask through
 * StringUtils.invokeLater. Building the panel also queues a SelectionInitTask for the no button
 * the same way.
 */
package feature.selector;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

import belvalio.SettingsVersion;

import veldaren.plaf.OptionButton;

import jutils.StringUtils;

import trader.common.ComponentUtils;
import trader.common.IconSet;
import trader.common.tag.HeaderTags;

class SelectionPanel extends SettingsItem
{

    /**
     * Null until the first getComponent call.
     */
    private JPanel panel;
    /**
     * Starts false, so refresh does nothing until setFlag stores true.
     */
    private boolean enabled;

    public SelectionPanel(String s, SettingsVersion settingsversion, boolean flag)
    {
        super(s, settingsversion, flag);
    }

    @Override
    public JComponent getComponent()
    {
        // Built once; later calls return the same panel.
        if (panel == null)
        {
            panel = new JPanel();
            // FlowLayout(0) is left alignment.
            panel.setLayout(new FlowLayout(0));
            JPanel jpanel = ComponentUtils.createBoxPanel(1);
            jpanel.setAlignmentX(0.5F);
            final OptionButton yesButton = new OptionButton(HeaderTags.SELECTION_YES, IconSet.SELECTION_YES.getIcon());
            yesButton.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            // Text position top (1), centred (0), places the label above the icon.
            yesButton.setVerticalTextPosition(1);
            yesButton.setHorizontalTextPosition(0);
            yesButton.setAlignmentX(0.5F);
            yesButton.setLargeStyle(true);
            // Sets the font 6 points larger than the current size, for example 12 to 18.
            yesButton.setFont(yesButton.getFont().deriveFont((float) (yesButton.getFont().getSize() + 6)));
            final OptionButton noButton = new OptionButton(HeaderTags.SELECTION_NO, IconSet.SELECTION_NO.getIcon());
            noButton.setVerticalTextPosition(1);
            noButton.setHorizontalTextPosition(0);
            noButton.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            noButton.setAlignmentX(0.5F);
            noButton.setLargeStyle(true);
            noButton.setFont(noButton.getFont().deriveFont((float) (noButton.getFont().getSize() + 6)));
            // The yes action gets the yes button first; the no action below gets the no button
            // first.
            yesButton.addActionListener(new SelectionYesAction(this, yesButton, noButton));
            noButton.addActionListener(new SelectionNoAction(this, noButton, yesButton));
            // Sizes are matched before the shared style is applied.
            ComponentUtils.matchSizes(noButton, yesButton);
            ComponentUtils.applyStyle(new Component[] {
                noButton, yesButton
            });
            noButton.setBackground(ComponentUtils.getPanelBackground());
            yesButton.setBackground(ComponentUtils.getPanelBackground());
            // Yes is stacked above no, with a 15-pixel strut after each.
            jpanel.add(yesButton);
            jpanel.add(Box.createVerticalStrut(15));
            jpanel.add(noButton);
            jpanel.add(Box.createVerticalStrut(15));
            // Init for the no button is queued, not run during construction.
            StringUtils.invokeLater(new SelectionInitTask(this, noButton));
            panel.add(jpanel);
        }
        return panel;
    }

    @Override
    public void refresh()
    {
        if (enabled)
        {
            // Queued only while the flag is true. Otherwise refresh does nothing.
            StringUtils.invokeLater(new SelectionApplyTask(this));
        }
    }

    
    /**
     * Stores the flag and returns the same value.
     */
    static boolean setFlag(SelectionPanel selectionPanel, boolean param) {
		selectionPanel.enabled = param;
    	return param;
    }
}

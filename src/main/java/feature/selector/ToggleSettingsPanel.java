/*
 * Settings item that shows a large no button above a yes button in a panel built on the first
 * getComponent call. The no button's SelectOptionOneAction stores false and the yes button's
 * SelectOptionTwoAction stores true. refresh queues a PercentChangeFormatter through
 * StringUtils.invokeLater only while the stored flag is true. Building the panel also queues an
 * MdEventListener for the no button, and a static accessor exposes the ClientConfig instance.
 */
package feature.selector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jclient.ClientConfig;

import belvalio.SettingsVersion;

import veldaren.plaf.OptionButton;

import jutils.StringUtils;

import trader.common.ComponentUtils;
import trader.common.IconSet;
import trader.common.tag.HeaderTags;

public class ToggleSettingsPanel extends SettingsItem
{

    private static final ClientConfig getSettings()
    {
        // Returns the shared ClientConfig instance.
        return ClientConfig.getInstance();
    }

    public ToggleSettingsPanel(String s, SettingsVersion settingsversion, boolean flag)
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
            final OptionButton yesButton = new OptionButton(HeaderTags.TOGGLE_YES, IconSet.TOGGLE_YES.getIcon());
            // Text position left (2), together with a trailing icon, puts the text before the
            // icon.
            yesButton.setHorizontalTextPosition(2);
            yesButton.setLargeStyle(true);
            yesButton.setTrailingIcon(true);
            yesButton.setAlignmentX(0.5F);
            yesButton.setBorder(new EmptyBorder(10, 10, 10, 10));
            // Sets the font 4 points larger than the current size, for example 12 to 16.
            yesButton.setFont(yesButton.getFont().deriveFont((float) (yesButton.getFont().getSize() + 4)));
            final OptionButton noButton = new OptionButton(HeaderTags.TOGGLE_NO, IconSet.TOGGLE_NO.getIcon());
            noButton.setHorizontalTextPosition(2);
            noButton.setLargeStyle(true);
            noButton.setAlignmentX(0.5F);
            noButton.setTrailingIcon(true);
            noButton.setBorder(new EmptyBorder(10, 10, 10, 10));
            noButton.setFont(noButton.getFont().deriveFont((float) (noButton.getFont().getSize() + 4)));
            // The 190-pixel gap between icon and text is set on the no button only.
            noButton.setIconTextGap(190);
            // Pressing no stores false and pressing yes stores true, which decides whether refresh
            // queues its task.
            noButton.addActionListener(new SelectOptionOneAction(this, noButton, yesButton));
            yesButton.addActionListener(new SelectOptionTwoAction(this, yesButton, noButton));
            // The yes button is widened by 20 pixels before sizes are matched, so matching starts
            // from that width: 120 becomes 140.
            Dimension dimension = yesButton.getPreferredSize();
            dimension.width += 20;
            yesButton.setPreferredSize(dimension);
            ComponentUtils.matchSizes(yesButton, noButton);
            ComponentUtils.applyStyle(new Component[] {
                yesButton, noButton
            });
            yesButton.setBackground(ComponentUtils.getPanelBackground());
            noButton.setBackground(ComponentUtils.getPanelBackground());
            // No is stacked above yes, with a 15-pixel strut after each.
            jpanel.add(noButton);
            jpanel.add(Box.createVerticalStrut(15));
            jpanel.add(yesButton);
            jpanel.add(Box.createVerticalStrut(15));
            // The listener for the no button is queued, not run during construction.
            StringUtils.invokeLater(new MdEventListener(this, noButton));
            panel.add(jpanel);
        }
        return panel;
    }

    /**
     * Stores the flag read by refresh and returns the same value.
     */
    static boolean setFlag(ToggleSettingsPanel selectionPanel, boolean param) {
		selectionPanel.enabled = param;
    	return param;
    }

    @Override
    public void refresh()
    {
        // While the flag is false, refresh does nothing.
        if (enabled)
        {
            StringUtils.invokeLater(new PercentChangeFormatter(this));
        }
    }

    /**
     * Package-level access to the ClientConfig instance.
     */
    static ClientConfig clientConfig()
    {
        return getSettings();
    }

    /**
     * Null until the first getComponent call.
     */
    private JPanel panel;
    /**
     * Starts false, so no task is queued until the yes action stores true.
     */
    private boolean enabled;
}

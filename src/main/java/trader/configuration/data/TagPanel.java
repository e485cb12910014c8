/*
 * Builds a settings page whose two check boxes write into the session's layout settings as soon as
 * they are clicked, and whose reset button copies the defaults' grid and header flags into both
 * the boxes and that layout.
 */
package trader.configuration.data;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ApplicationMode;

import belvalio.IContentProvider;
import belvalio.LayoutSettings;
import belvalio.Settings;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * A settings page, titled by its tag, for how tables look: grid lines and headers shown. Defaults
 * puts the program's default values back.
 */
public class TagPanel extends ConfigPage
{
  private final Settings settings;
  private final Settings defaults;

  public TagPanel(Settings settings, Settings defaults, Tag tag)
  {
    super(tag, null, ApplicationMode.FINANCIAL_DATA);
    this.settings = settings;
    this.defaults = defaults;
  }

  public JComponent createComponent(IContentProvider provider)
  {
    // Every listener below captures this one layout object, taken when the page is built.
    final LayoutSettings layout = settings.getLayoutSettings();
    // The box starts from the current setting, so the page opens showing what is in effect.
    final JCheckBox grid = new JCheckBox(Language.get("Show_Grid"), layout.isShowGrid());
    grid.addActionListener(e -> layout.setShowGrid(grid.isSelected()));
    final JCheckBox header = new JCheckBox(Language.get("Show_Header"), layout.isShowHeader());
    header.addActionListener(e -> layout.setShowHeader(header.isSelected()));
    JButton reset = new JButton(Language.get("Defaults"));
    reset.addActionListener(e -> {
      grid.setSelected(defaults.getLayoutSettings().isShowGrid());
      header.setSelected(defaults.getLayoutSettings().isShowHeader());
      // setSelected fires no ActionEvent, so the grid and header listeners stay silent; without
      // these two writes the layout would keep its old values.
      layout.setShowGrid(grid.isSelected());
      layout.setShowHeader(header.isSelected());
    });
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.add(grid);
    panel.add(header);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(reset);
    panel.add(buttons);
    return panel;
  }
}

/*
 * A left-aligned row of controls that chooses where an investment goes: two grouped radio buttons
 * pick either an existing model from the combo box or a new model, beside a default checkbox and
 * an apply button. One RadioToggleListener listens to both radios and the checkbox, and the static
 * getters give other code each control.
 */
package portfolio;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import ji18n.Language;

/**
 * Where an investment goes: an existing model (chosen) or a new one; without models only a new one
 * can be chosen.
 */
@SuppressWarnings("serial")
class InvestOptionsPanel extends JPanel
{
  private final JComboBox<String> m_models = new JComboBox<String>();
  private final JRadioButton m_existing = new JRadioButton(Language.get("Existing_model"), true);
  private final JRadioButton m_create = new JRadioButton(Language.get("Create_Model"));
  private final JCheckBox m_default = new JCheckBox(Language.get("Default"));
  private final JButton m_apply = new JButton(Language.get("Apply"));

  InvestOptionsPanel(java.util.List<String> models)
  {
    super(new FlowLayout(FlowLayout.LEFT));
    // The combo box lists the models in the order given; an empty list leaves it empty.
    for (String m : models)
      m_models.addItem(m);
    // The group keeps only one of the two radios selected, and the existing-model option starts
    // selected.
    ButtonGroup group = new ButtonGroup();
    group.add(m_existing);
    group.add(m_create);
    RadioToggleListener toggle = new RadioToggleListener(this);
    m_existing.addActionListener(toggle);
    m_create.addActionListener(toggle);
    m_default.addActionListener(toggle);
    add(m_existing);
    add(m_models);
    add(m_create);
    add(m_default);
    add(m_apply);
    // This call, made with a null event, puts the controls into the state the listener sets for
    // the initial selection before any click.
    toggle.actionPerformed(null);
  }

  static JComboBox<String> getModelChooser(InvestOptionsPanel p) { return p.m_models; }

  static JRadioButton getCreateOption(InvestOptionsPanel p) { return p.m_create; }

  static JRadioButton getExistingOption(InvestOptionsPanel p) { return p.m_existing; }

  static JCheckBox getDefaultOption(InvestOptionsPanel p) { return p.m_default; }

  static JButton getApplyButton(InvestOptionsPanel p) { return p.m_apply; }
}

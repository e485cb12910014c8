package app.portfolio;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A form of labelled text fields; Enter in a field submits it (its submit action runs).
 */
public class FormPanel extends JPanel
{
  private final List<JTextField> m_fields = new ArrayList<JTextField>();
  private final Runnable m_onSubmit;

  public FormPanel(Runnable onSubmit)
  {
    super(new GridLayout(0, 2, 4, 2));
    m_onSubmit = onSubmit;
  }

  /** Adds a row with the label and a field holding the text. */
  public JTextField addField(String label, String text)
  {
    JTextField field = new JTextField(text, 12);
    field.addKeyListener(new EnterKeyListener(this));
    add(new JLabel(label));
    add(field);
    m_fields.add(field);
    return field;
  }

  public String getText(int row) { return m_fields.get(row).getText().trim(); }


  static void submit(FormPanel panel) { panel.m_onSubmit.run(); }
}

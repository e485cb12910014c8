package veldaren;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * A text field with a list of choices to pick from.
 */
public class ComboTextField extends JComboBox
{
  public ComboTextField() {
    setEditable(true);
  }

  private JTextComponent field() { return (JTextComponent) getEditor().getEditorComponent(); }

  /** The document of the text part (for example one that takes only digits). */
  public void setDocument(Document document) { field().setDocument(document); }

  public String getText() { return field().getText(); }

  public void setText(String text) { field().setText(text); }

  /** Offers the choices and selects one. */
  public void setChoices(List choices, Object selected) {
    removeAllItems();
    for (Object choice : choices) {
      addItem(choice);
    }
    setSelectedItem(selected);
  }
}

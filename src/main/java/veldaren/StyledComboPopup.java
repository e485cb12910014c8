package veldaren;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The popup of the program's combos: a list with the program's highlight colour and, when the
 * subclass gives one, an editor above the list.
 */
public class StyledComboPopup extends BasicComboPopup
{
  /** The background of a highlighted entry. */
  public static final Color HIGHLIGHT = new Color(200, 220, 255);

  private boolean m_editorAdded;

  public StyledComboPopup(JComboBox combo)
  {
    super(combo);
    list.setSelectionBackground(HIGHLIGHT);
  }

  /** The editor shown above the list; none by default. */
  protected ComboEditor createEditor()
  {
    return null;
  }

  public void show()
  {
    if (!m_editorAdded) {
      m_editorAdded = true;
      ComboEditor editor = createEditor();
      if (editor != null)
        add(editor.getEditorComponent(), 0);
    }
    super.show();
  }
}

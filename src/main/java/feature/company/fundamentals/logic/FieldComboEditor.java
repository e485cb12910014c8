package feature.company.fundamentals.logic;

import veldaren.ComboEditor;

/**
 * The editor above the popup of a field combo: typing in it selects the first entry that starts
 * with the text.
 */
class FieldComboEditor extends ComboEditor
{
  FieldComboEditor(final FieldComboBox owner, Object unused)
  {
    editor.addActionListener(e -> {
      String text = editor.getText().trim().toLowerCase();
      for (int i = 0; i < owner.getItemCount(); i++)
        if (String.valueOf(owner.getItemAt(i)).toLowerCase().startsWith(text)) {
          owner.setSelectedIndex(i);
          break;
        }
    });
  }
}

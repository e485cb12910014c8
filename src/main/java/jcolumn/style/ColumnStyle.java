package jcolumn.style;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JLabel;

import jclient.ContractFieldTag;
import jclient.Record;

import jcolumn.PropertyHandler;

/**
 * Formats a contract's label from the fields that a handler chooses. Styled text is HTML with the
 * first field (the ticker) in bold; plain text joins the fields with spaces.
 */
public class ColumnStyle
{
  public static String format(PropertyHandler handler, Record contract, JLabel label, boolean styled)
  {
    if (Record.isEmpty(contract))
      return "";
    StringBuilder sb = new StringBuilder();
    ContractFieldTag[] tags = handler.getFieldTags(contract);
    for (int i = 0; i < tags.length; i++)
    {
      String text = tags[i].textOf(contract);
      if (text == null || text.length() == 0)
        continue;
      if (sb.length() > 0)
        sb.append(' ');
      sb.append(styled ? escape(text) : text);
      if (styled && i == 0)
        sb.insert(0, "<b>").append("</b>");
    }
    return styled ? "<html>" + sb + "</html>" : sb.toString();
  }

  /**
   * The styled label with its width: the plain text measured in the label's font of the given style
   * (Font.BOLD, Font.ITALIC or both).
   */
  public static StyledText formatStyled(PropertyHandler handler, Record contract, JLabel label, boolean styled, int style)
  {
    String plain = format(handler, contract, label, false);
    Font font = label.getFont();
    int width = 0;
    if (font != null)
    {
      FontMetrics fm = label.getFontMetrics(font.deriveFont(style));
      width = fm.stringWidth(plain);
    }
    return new StyledText(format(handler, contract, label, styled), width);
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}

package jcolumn;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import jclient.ContractFieldTag;
import jclient.Record;

import jcolumn.style.TextStyle;

/**
 * Styled text of a contract: one piece per field of its label, the ticker in bold.
 */
public class ContractStyleBuilder
{
  private final Record m_record;

  public ContractStyleBuilder(Record record) {
    m_record = record;
  }

  public TextStyle[] build() {
    List<TextStyle> styles = new ArrayList<TextStyle>();
    if (!Record.isEmpty(m_record)) {
      for (ContractFieldTag tag : m_record.getContractFieldTags()) {
        String text = tag.textOf(m_record);
        if (text.length() > 0) {
          styles.add(new TextStyle(text, tag == ContractFieldTag.TICKER ? Font.BOLD : Font.PLAIN));
        }
      }
    }
    return styles.toArray(new TextStyle[styles.size()]);
  }
}

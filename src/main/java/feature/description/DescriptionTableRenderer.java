/*
 * Builds an HTML table string from a list of description entries. The EntryList form of toHtml
 * walks the entries in order and turns separators into at most one blank row. It sends accepted
 * detail, note and group entries to their own appenders. Group entries and the Entry[] overload go
 * through appendEntries, which files each non-header entry under the most recent header, keyed by
 * tag. It then lays the entries out either as one column of rows or as side-by-side columns. Every
 * helper appends cells or rows into one shared StringBuffer, so callers must have opened a table
 * tag first and close it afterwards.
 */
package feature.description;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import feature.company.ratios.RatioEntry;
import feature.lh.ExpandableEntry;
import jfix.CharCodes;

import jutils.StringUtils;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;

/**
 * Renders the contents of an EntryList object to an HTML table.
 */
public class DescriptionTableRenderer
{
  public static final String RED = "red";
  private static final String BLUE = "blue";
  private static final String NBSP = "&nbsp;";
  private static final String NBSP_NUMERIC = "&#160;";
  private static final String DOUBLE_NBSP = NBSP + NBSP;
  private static final int COLUMN_SPAN = 4;
  /**
   * A blank cell spanning all four columns, used for separator rows and to pad short columns in
   * appendColumns.
   */
  private static final String EMPTY_ROW_CELL = "<td colspan="+COLUMN_SPAN+"><br></td>";

  private static final int ROW_SPAN = 4;
  /**
   * Used as the columnSpan of non-compact groups, so spaces(2) gives them four non-breaking spaces
   * of indent.
   */
  private static final int INDENT_LEVEL = 2;


  /**
   * Defaults to cell spacing on and an indent level of 1.
   */
  public String toHtml(EntryList entries,
                       EntryFilter filter,
                       boolean    isTableWidthFullWidth)
  {
    return toHtml( entries, filter, isTableWidthFullWidth, true, 1);
  }


  public String toHtml(EntryList entries,
                       EntryFilter filter,
                       boolean    isTableWidthFullWidth,
                       boolean    cellSpacing,
                       int        indentLevel)
  {
    StringBuffer    buffer = new StringBuffer(1000);
    // Starts true so that a separator before the first accepted entry emits nothing, and a run of
    // separators collapses into a single blank row.
    boolean         outputtedEmptyRow = true;

    buffer.append("<table");

    if (cellSpacing)
    {
      buffer.append(" cellspacing=-5");
    }

    if (isTableWidthFullWidth)
    {
      buffer.append(" width=100%");
    }
    buffer.append(">");

    // loop through all entries, calling filter on each
    for (int i = 0; i < entries.size(); i++)
    {
      Entry entry = entries.get(i);

      if (entry == Entry.SEPARATOR)
      {
        if (!outputtedEmptyRow)
        {
          openRow(buffer);
          buffer.append(EMPTY_ROW_CELL);
          closeRow(buffer);
          outputtedEmptyRow = true;
        }
      }
      else if (filter.accepts(entry))
      {
        // Only accepted entries reset the flag, so separators around filtered-out entries still
        // collapse into one blank row.
        outputtedEmptyRow = false;

        // Pass the list's context on to the entry
        entry.setContext(entries.getContext());

        if (entry instanceof DetailEntry)
        {
          // The detail is rendered into a scratch buffer first, so an entry that yields no cells
          // (an empty single value) leaves no empty tr behind.
          StringBuffer temp = new StringBuffer();
          appendEntry (temp, (DetailEntry)entry);
          if (temp.length() > 0)
          {
            openRow(buffer);
            buffer.append(temp);
            closeRow(buffer);
          }
        }
        else if (entry instanceof NoteEntry)
        {
          appendNote(buffer, (NoteEntry)entry);
        }
        else if (entry instanceof GroupEntry)
        {
          // A group uses its own indent level, not the indentLevel argument of this method.
          appendGroup(buffer, (GroupEntry)entry, ((GroupEntry) entry).getIndentLevel());
        }
        else
        {
          // Other entry classes are logged and skipped, and the table is still closed normally.
          StringUtils.logError("Unexpected entry class:" + entry);;
        }
      }
    }

    buffer.append("</table>");

    return buffer.toString();
  }


  public String toHtml(Entry[] entries,
                       boolean  isTableWidthFullWidth,
                       int      indentLevel)
  {
    StringBuffer buffer = new StringBuffer(1000);

    buffer.append("<table cellspacing=-5");

    if (isTableWidthFullWidth)
    {
      buffer.append(" width=100%");
    }
    buffer.append(">");

    // Passes the full COLUMN_SPAN as columnSpan, so with indentLevel 1 the rows are indented by
    // spaces(4).
    appendEntries(buffer, entries, indentLevel, COLUMN_SPAN);

    buffer.append("</table>");

    return buffer.toString();
  }


  /**
   * Append the cells for a detail entry.
   */
  private void appendEntry (StringBuffer buffer, DetailEntry de)
  {
    String temp = null;
    // The length of the values array picks the layout: exactly one value uses the single-value
    // path, and any other length, including zero, uses the joined multi-value path.
    int len = de.getValues().length;

    if ( len == 1)
    {
      temp = valueOrUnknown (de, 0);
      // An empty single value drops the entry entirely, which is why toHtml checks the scratch
      // buffer's length.
      if (!StringUtils.isNotEmpty(temp))
      {
        return;
      }
      if (de instanceof HeaderEntry)
      {
        appendTitle (buffer, de, temp, COLUMN_SPAN);
        return;
      }

      // Wrapping must happen before the spaces are escaped, because wrapText looks for plain
      // spaces to break at.
      temp = wrapText(de.getTag(), temp);

      buffer.append("<td align=left valign=top>");
      // A tag of NONE leaves the label cell empty while still emitting it, which keeps the column
      // count.
      if (de.getTag() != HeaderTags.NONE)
      {
        if ( StringUtils.isNotEmpty(de.getColor()))
        {
          buffer.append("<span style=\"color:" + de.getColor() + "\">");
        }

        buffer.append(de.getTag().getLabel());

        if ( StringUtils.isNotEmpty(de.getColor()))
        {
          buffer.append("</span>");
        }
      }
      buffer.append("</td><td>");
      buffer.append(DOUBLE_NBSP); //\u00a0\u00a0
      buffer.append("</td>");

      Object value = de.getValue();
      // The raw getValue() chooses the variant, not the first value string. A non-empty value gets
      // a nested table with a help icon, and otherwise a plain bold cell plus an empty fourth cell
      // is emitted.
      if (StringUtils.isNotEmpty(StringUtils.asString(value))) {
        buffer.append("<td valign=top><table cellpadding=-5><tr><td nowrap><b>");
        if ( StringUtils.isNotEmpty(de.getColor()))
        {
          buffer.append("<span style=\"color:" + de.getColor() + "\">");
        }

        buffer.append(escapeSpacesNumeric(temp));

        if ( StringUtils.isNotEmpty(de.getColor()))
        {
          buffer.append("</span>");
        }
        buffer.append(DOUBLE_NBSP); //\u00a0\u00a0
        buffer.append("</b></td><td><img src=help width=8 alt=\"" + de.getTag().getDescription() + "\"></img></td>");
        buffer.append("</tr></table></td>");
        return;
      }

      buffer.append("<td nowrap><b>");

      if ( StringUtils.isNotEmpty(de.getColor()))
      {
        buffer.append("<span style=\"color:" + de.getColor() + "\">");
      }

      buffer.append(escapeSpacesNumeric(temp));

      if ( StringUtils.isNotEmpty(de.getColor()))
      {
        buffer.append("</span>");
      }
      buffer.append("</b></td><td></td>");
      return;
    }
    else
    {
      // Multi-valued entries have no color or help icon, and their values are joined with
      // ",&nbsp;".
      buffer.append("<td>");
      buffer.append(de.getTag().getLabel());
      buffer.append("</td><td>");
      buffer.append(DOUBLE_NBSP); //\u00a0\u00a0
      buffer.append("</td><td><b>");
    }

    for (int i = 0; i < de.getValues().length; i++)
    {
      if (i > 0)
       buffer.append(",&nbsp;");

      // Each value goes through valueOrUnknown, so values {"A","B"} become "A,&nbsp;B".
      buffer.append(valueOrUnknown (de, i));
    }

    buffer.append("</b></td>");
  }

  /**
   * Break the text of a wrapped tag with a <br> at a space after every 40 characters.
   */
  private String wrapText (Tag tag, String message)
  {
    String result = message;

    if (tag == HeaderTags.WRAPPED)
    {
      int index = 0;

      do
      {
        // Each search starts 40 characters past the previous break. For example, a space at 49
        // becomes a br, and because br is three characters longer than the space, the next search
        // starts at 89 in the modified string. The loop ends when indexOf returns -1.
        index = result.indexOf(" ", index + 40);

        if (index > 0)
        {
          result = result.substring(0, index) + "<br>" + result.substring(index + 1);
        }
      }
      while (index > 0);
    }

    return result;
  }


  /**
   * Get string color out of entry and value.
   */
  private static String colorFor(Entry entry, String value)
  {
    // Only STATUS tags vary: a value whose code is '1' is blue and anything else is red. All other
    // tags are always blue. The value parameter is reused to hold the colour.
    if ((entry.getTag() == HeaderTags.STATUS))
    {
      value = (CharCodes.codeOf(value) == '1') ? BLUE : RED;
    }
    else
    {
      value = BLUE;
    }

    return value;
  }


  /**
   * Get value out of entry.
   */
  private static String valueOrUnknown(DetailEntry de, int i)
  {
    // The literal marker "Unknown_yet" is shown as the UNKNOWN tag's label, and any other value is
    // shown through toString.
    String result = (de.getValues()[i].equals("Unknown_yet")) ? HeaderTags.UNKNOWN.getLabel() :
                                                          de.getValues()[i].toString();
    return result;
  }


  /**
   * Append note entry.
   */
  private void appendNote(StringBuffer buffer, NoteEntry ne)
  {
    // Notes whose name ends in "_note" get small text and no spacer row before them. All other
    // notes are preceded by a blank row.
    boolean isTrafBody = ne.getName().endsWith("_note");

    if (!isTrafBody)
    {
      buffer.append("<tr><td><br></td></tr>");
    }

    if (ne.getText().length() > 0)
    {
      buffer.append("<tr><td colspan=4 nowrap><div align=left>");

      if (isTrafBody)
      {
        buffer.append("<span style=\"font-size:small;\">");
        buffer.append(ne.getText());
        buffer.append("</span>");
      }
      else
      {
        buffer.append(ne.getText());
      }

      buffer.append("</div></td></tr>");
    }

    if (ne.getLines().length > 0)
    {
      // Lines stay on one visual line unless the note is wrapped. Each line gets four leading
      // spaces and has its own spaces escaped, and br tags separate the lines.
      buffer.append(new StringBuilder().append("<tr><td ").append(ne.isWrapped() ? "" : "nowrap").append(" colspan=").append(COLUMN_SPAN).append("><div align=left>").toString());

      for (int i = 0; i < ne.getLines().length; i++)
      {
        if (i > 0)
        {
          buffer.append("<br>");
        }
        buffer.append(NBSP + NBSP + NBSP + NBSP);
        buffer.append(escapeSpaces(ne.getLines()[i]));
        buffer.append(NBSP);
      }

      buffer.append("</div></td></tr>");
    }
  }


  public static void appendGroup(StringBuffer buffer, GroupEntry ge, int indentLevel)
  {
    Entry[] entries    = ge.getEntries();
    // Compact groups pass 0, which appendEntries turns into no indent and left-aligned values.
    // Others pass INDENT_LEVEL.
    int     columnSpan = (ge.isCompact() ? 0 : INDENT_LEVEL);

    appendEntries(buffer, entries, indentLevel, columnSpan);
  }

  private static void appendEntries(StringBuffer buffer, Entry[] entries, int indentLevel, int columnSpan)
  {
    // Headers are kept in input order, and each header's tag maps to the list of entries that
    // follow it.
    List           headerEntries = new ArrayList();
    Map            mapEntries    = new HashMap();
    SubEntryList   temp;
    Entry          parent        = null;


    for (int i = 0; i < entries.length; i++)
    {
      // Add a new parent
      if      (entries[i] instanceof HeaderEntry)
      {
        parent = entries[i];
        headerEntries.add(parent);
        // If a later header shares a tag, put replaces the list, so both headers then render the
        // later header's sub-entries.
        mapEntries.put(parent.getTag(), new SubEntryList());
      }
      else if (parent != null)
      {
        temp = (SubEntryList)mapEntries.get(parent.getTag());
        temp.add(entries[i]);
      }
    }

    // An indent level of 1 means a single column of rows, where a non-zero span becomes a full
    // COLUMN_SPAN indent. Any other level is used as the number of side-by-side columns.
    if (indentLevel == 1)
     appendSubEntryRows(buffer, headerEntries, mapEntries, columnSpan== 0 ? 0 : COLUMN_SPAN);
    else
     appendColumns(buffer, headerEntries, mapEntries, entries.length, indentLevel, columnSpan);
  }


  /**
   * Append each header and its sub-entries as rows of a single column.
   */
  private static void appendSubEntryRows(StringBuffer     buffer,
                                         List             parents,
                                         Map              mapEntries,
                                         int              indentLevel)
  {
    Iterator         iterator = parents.iterator();
    HeaderEntry      header;
    SubEntryList     temp;
    int              index;


    while (iterator.hasNext())
    {
      header = (HeaderEntry)iterator.next();

      // A labelled header that is not expandable gets its own title row. An unlabelled header gets
      // no row, but its sub-entries are still rendered.
      if (StringUtils.isNotEmpty(header.getTag().getLabel()))
      {
        if (!(header instanceof ExpandableEntry))
        {
          openRow(buffer);
          appendHeader(buffer, header);
          closeRow(buffer);
        }
      }

      if (header instanceof ExpandableEntry)
      {
        ExpandableEntry eh = (ExpandableEntry)header;
        // An empty tr is emitted purely as vertical spacing around the expandable row.
        if (eh.hasSpaceBefore())
        {
          openRow(buffer);
          closeRow(buffer);
        }
        openRow(buffer);
        appendRow(buffer, header, indentLevel);
        closeRow(buffer);
        if (eh.hasSpaceAfter())
        {
          openRow(buffer);
          closeRow(buffer);
        }
      }

      temp = (SubEntryList)mapEntries.get(header.getTag());

      for (index = 0; index < temp.size(); index++)
      {
        Entry entry = temp.get(index);

        if (entry instanceof DetailEntry)
        {
          openRow(buffer);
          appendRow(buffer, (DetailEntry)entry, indentLevel);
          closeRow(buffer);
        }
        else
        {
          // Sub-entries that are not details are logged and skipped.
          StringUtils.logError("Unexpected sub-entry class:" + entry);;
        }
      }
    }
  }


  /*
   * Lays the headers and their sub-entries out in side-by-side columns.
   * A header and its sub-entries are always added to the same column.
   */
  private static void appendColumns(StringBuffer buffer,
                                    List         parents,
                                    Map          mapEntries,
                                    int          entriesNum,
                                    int          indentLevel,
                                    int          columnSpan)
  {
    HeaderEntry  header;
    SubEntryList temp;
    int    i        = 0;
    int    rowCount = 0;
    // entriesNum counts every input entry, including any dropped before the first header. For
    // example, 7 entries over 3 columns gives mod 1 and perCol (7+3)/3 = 3, 8 entries gives
    // (8+1)/3 = 3, and 6 entries gives 2.
    int    mod      = entriesNum % indentLevel;
    int    perCol   = mod > 0 ? (entriesNum + (indentLevel / mod)) / indentLevel : entriesNum / indentLevel;
    List   columns  = new ArrayList(indentLevel);

    // initialize the columns list
    for (int index = 0; index < indentLevel; index++)
     columns.add(new ArrayList());

    // Filling starts with column 0, and later columns are reached only through the switch below.
    List current = (List)columns.get(0); // init to first column, not null!

    for (Iterator iter = parents.iterator(); iter.hasNext(); )
    {
      header = (HeaderEntry)iter.next();
      StringBuffer columnBuffer = new StringBuffer();

      if (StringUtils.isEmpty(header.getTag().getLabel()))
      {
        // An unlabelled header is shown as an ordinary data row instead of a title.
        appendRow(columnBuffer, header, columnSpan);
      }
      else
      {
        appendHeader(columnBuffer, header);
      }

      current.add(columnBuffer);

      temp = (SubEntryList)mapEntries.get(header.getTag());
      for (int index = 0; index < temp.size(); index++)
      {
       Entry entry = temp.get(index);
       if (entry instanceof DetailEntry)
       {
         columnBuffer = new StringBuffer();
         appendRow(columnBuffer, (DetailEntry)entry, columnSpan);
         current.add(columnBuffer);
       }
       else
       {
         StringUtils.logError("Unexpected sub-entry class:" + entry);;
       }
      }

      // i counts the rows placed in the current column: the header plus its sub-entries.
      i = i + 1 + temp.size();
      // move on to next column?
      if ((i >= perCol) && (rowCount + 1 < columns.size()))
      {
        current = (List)columns.get(++rowCount);
        i = 0;
      }
    }

    // find maxRows
    int maxRows = 0;
    for (int index = 0; index < columns.size(); index++)
    {
     maxRows = Math.max(maxRows, ((List)columns.get(index)).size());
    }

    // The gap cell between columns uses the same span, so 2 gives four non-breaking spaces and 0
    // gives an empty gap.
    String indent = spaces(columnSpan);
    // add the columns to the table side by side
    for (i = 0; i < maxRows; i++)
    {
      openRow(buffer);
      for (int index = 0; index < columns.size(); index++)
      {
        List col = (List)columns.get(index);
        StringBuffer columnBuffer = null;
        if (i < col.size())
         columnBuffer = (StringBuffer)col.get(i);

        // Columns shorter than the tallest, and buffers left empty when appendRow returned early,
        // are padded with a blank cell so the rows stay aligned.
        if (columnBuffer != null && columnBuffer.length() > 0)
        {
          buffer.append(columnBuffer.toString());
        }
        else
        {
          buffer.append(EMPTY_ROW_CELL);
        }

        if (index < columns.size()-1)
        {
          buffer.append("<td>" + indent + "</td>");
        }
      }
      closeRow(buffer);
    }
  }


  /**
   * Append header row.
   */
  private static void appendHeader(StringBuffer buffer, HeaderEntry entry)
  {
    Tag tag = entry.getTag();

    // A header with a value gets a bold label and a help icon in one cell, plus a colspan=3 cell
    // to fill the four columns. Otherwise the header is shown as a four-column title.
    if (StringUtils.isNotEmpty(StringUtils.asString(entry.getValue())))
    {
      buffer.append("<td nowrap><table valign=top>");
      buffer.append("<tr><td nowrap><span style=\"font-weight:bold;font-size:bigger\">");
      buffer.append(escapeSpaces(tag.getLabel()));
      buffer.append("</span></td>");
      buffer.append("<td><img src=help width=8 alt=\"" + entry.getTag().getDescription() + "\"></img></td></tr>");
      buffer.append("</table></td>");
      buffer.append("<td colspan=3></td>");
    }
    else
    {
      appendTitle(buffer, entry, tag.getLabel(), COLUMN_SPAN);
    }
  }

  private static String extraInfo (DetailEntry item)
  {
    return "";
  }


  /**
   * Append row for single entry.
   */
  private static void appendRow (StringBuffer buffer, DetailEntry entry, int indentLevel)
  {
    String titleStr;
    String indent;
    String temp;

    indent   = spaces(indentLevel);
    // The first value both decides whether the row appears and is what gets displayed.
    temp     = valueOrUnknown(entry, 0);
    titleStr = temp;

    // Empty values skip the row, except for expandable entries, which always show their label.
    if (!StringUtils.isNotEmpty(titleStr) && !(entry instanceof ExpandableEntry))
    {
      return;
    }
    titleStr = entry.getTag().getLabel();

    Object omp = entry.getValue();
    // When the value is a RatioEntry with a real tag, the title becomes "Label - RatioLabel".
    boolean isRatio = omp instanceof RatioEntry;
    if (isRatio)
    {
      // Append the label of the ratio's tag
      RatioEntry de = (RatioEntry) omp;
      if ( de.getTag() != HeaderTags.NONE)
          titleStr +=  " - " + de.getTag().getLabel();
    }

    // An expandable entry's label spans three columns and has no value cell, so with the help cell
    // every row still totals four cells.
    if (entry instanceof ExpandableEntry)
    {
      buffer.append("<td align=left valign=top colspan=3 nowrap>");
    }
    else
    {
      buffer.append("<td align=left valign=top>");
    }

    buffer.append(indent);
    buffer.append(escapeSpaces(titleStr));
    buffer.append("</td>");

    if (!(entry instanceof ExpandableEntry))
    {
      buffer.append("<td>");
      buffer.append(DOUBLE_NBSP);
      buffer.append("</td>");

      // An indent of 0 aligns the value left, and any other indent aligns it right.
      if (indentLevel == 0)
      {
       buffer.append("<td align=left nowrap>");
      }
      else
      {
       buffer.append("<td align=right nowrap>");
      }

      buffer.append(extraInfo(entry));
      // MarkerEntry values are the only ones shown without bold.
      if (!(entry instanceof MarkerEntry))
      {
       buffer.append("<b>");
      }
      buffer.append(indent);
      buffer.append(temp);

      // Values that contain a nested table get no trailing padding.
      if (temp.indexOf("<table") == -1)
      {
        buffer.append(DOUBLE_NBSP); //\u00a0\u00a0
        buffer.append(DOUBLE_NBSP);
      }

      if (!(entry instanceof MarkerEntry))
       buffer.append("</b>");
      buffer.append("</td>");
    }


    // only add the help if the indent is non-zero or there is a value
    if (indentLevel == 0)
    {
      buffer.append("<td align=left nowrap>");
    }
    else
    {
      buffer.append("<td>");
    }
    buffer.append(extraInfo(entry));
    // The help icon is shown when the row is indented or the entry has a value. Its alt text comes
    // from getHelpText, seeded with the tag description.
    if (indentLevel != 0 || StringUtils.isNotEmpty(StringUtils.asString(entry.getValue())))
    {
      buffer.append("<img src=help width=8 alt=\"");
      buffer.append(entry.getHelpText(entry.getTag().getDescription()));
      buffer.append("\"></img>");
    }
    buffer.append("</td>");
  }


  /**
   * Get the indent made of non-breaking spaces.
   */
  private static String spaces(int length)
  {
    StringBuilder buffer = new StringBuilder();

    // Each unit adds two non-breaking spaces, so spaces(4) yields eight.
    for (int i = 0; i < length; i++)
    {
      buffer.append(DOUBLE_NBSP);
    }

    return buffer.toString();
  }


  /**
   * Append title cell.
   */
  private static void appendTitle (StringBuffer buffer, Entry entry, String title, int columnSpan)
  {
    // For a STATUS header the colour depends on the title passed in, which is the value when
    // called from appendEntry and the label when called from appendHeader.
    String  color  = "color:" + colorFor(entry, title) + ";";
    String  size   = "font-size:large;";

    if (entry instanceof HeaderEntry)
    {
      HeaderEntry he = (HeaderEntry) entry;
      // Headers deeper than level 1 use normal size and drop the colour, while level 1 headers and
      // non-headers keep a large, coloured title.
      if (he.getLevel() > 1)
      {
        size   = "font-size:normal;";
        color  = "";
      }
    }

    buffer.append("<td colspan=" + columnSpan + " align=left nowrap>");
    buffer.append("<span style=\"" + size + color + "font-weight:bold\">");
    buffer.append(escapeSpaces(title));
    buffer.append("</span></td>");
  }


  /**
   * Escape spaces (replace with "&nbsp;")
   */
  private static String escapeSpaces(String message)
  {
    // The named entity keeps multi-word labels from wrapping. escapeSpacesNumeric does the same
    // with the numeric form for values.
    return message.replaceAll(" ", NBSP);
  }


  /**
   * Open row tag.
   */
  private static void openRow(StringBuffer buffer)
  {
    // The leading newline only splits the output into lines and has no effect on how the HTML
    // renders.
    buffer.append("\n<tr>");
  }


  /**
   * Close row tag.
   */
  private static void closeRow (StringBuffer buffer)
  {
    buffer.append("</tr>");
  }

  private String escapeSpacesNumeric(String message)
  {
      return message.replaceAll(" " , NBSP_NUMERIC);
  }
}

package feature.company.fundamentals.ui;

/**
 * Builds a small HTML document: titles and headers, then bullet lists of items, nested lists of
 * sub-items cut at a limit, and a count of the items left out.
 */
public class HtmlBuilder {
    private final StringBuilder html = new StringBuilder("<html>");
    private String bulletStyle = "disc";
    private boolean listOpen;

    /** A bold title line. */
    public void addTitle(String title) {
        closeList();
        html.append("<b>").append(title).append("</b><br>");
    }

    /** A bold header paragraph above a list. */
    public void addHeader(String header) {
        closeList();
        html.append("<p><b>").append(header).append("</b></p>");
    }

    /** The bullet of the lists that follow ("disc", "circle", "square"). */
    public void setBulletStyle(String style) {
        bulletStyle = style;
    }

    public void addItem(String item) {
        if (!listOpen) {
            html.append("<ul style=\"list-style-type:").append(bulletStyle).append("\">");
            listOpen = true;
        }
        html.append("<li>").append(item).append("</li>");
    }

    /**
     * A nested list of the items from the offset on (a negative offset starts at the first), at
     * most limit of them.
     */
    public void addItems(String[] items, int offset, int limit, String style) {
        int from = Math.max(offset, 0);
        int to = Math.min(items.length, from + limit);
        if (from >= to) {
            return;
        }
        html.append("<ul style=\"list-style-type:").append(style).append("\">");
        for (int i = from; i < to; i++) {
            html.append("<li>").append(items[i]).append("</li>");
        }
        html.append("</ul>");
    }

    /** A last item telling how many items were left out; nothing when none were. */
    public void addMoreCount(int count) {
        if (count > 0) {
            addItem("... (+" + count + ")");
        }
    }

    /** Ends the open list. */
    public void close() {
        closeList();
    }

    private void closeList() {
        if (listOpen) {
            html.append("</ul>");
            listOpen = false;
        }
    }

    public String toString() {
        return html + (listOpen ? "</ul>" : "") + "</html>";
    }

    // ---- tables (for the street calendar tooltips)

    /** A line break. */
    public void addLineBreak() {
        closeList();
        html.append("<br>");
    }

    /** Opens a table with the attributes (such as "cellpadding=2"). */
    public void startTable(String attributes) {
        closeList();
        html.append("<table").append(attributes == null || attributes.isEmpty() ? "" : " " + attributes).append(">");
    }

    public void endTable() {
        html.append("</table>");
    }

    public void startRow() {
        html.append("<tr>");
    }

    public void endRow() {
        html.append("</tr>");
    }

    /** A cell with the attributes (each with a leading blank, as " colspan=2"; "" for none) and the text. */
    public void addCell(String attributes, String text) {
        html.append("<td").append(attributes == null ? "" : attributes).append(">").append(text == null ? "" : text).append("</td>");
    }

    /** The table attribute of the cell padding. */
    public String tableAttribute(int padding) {
        return "cellpadding=" + padding;
    }

    /** The cell attribute spanning the columns. */
    public String colspan(int columns) {
        return " colspan=" + columns;
    }

    /** The attributes of a label cell: left aligned. */
    public String labelAttributes() {
        return " align=left";
    }

    /** The attributes of a value cell: right aligned. */
    public String valueAttributes() {
        return " align=right";
    }

    /** Appends the HTML text as it is (for the newswire titles). */
    public void append(String text) {
        closeList();
        html.append(text);
    }
}

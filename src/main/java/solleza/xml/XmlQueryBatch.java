/*
 * Holds a batch of queries as XML text and writes it into a FIX message as tag 6118, under the
 * type char given to the constructor ('W' when built from a field set without one). A List is
 * converted by listToXml, a field set is read back from tag 6118, and appendTo writes the
 * appendHeader output before that tag.
 */
package solleza.xml;

import java.util.List;

import jfix.FixFieldSet;
import jfix.FixMessage;

import jxmlable.XmlGenerator;

public class XmlQueryBatch extends FixMessage
{
    private String pt;
    
    public String getPt() {
        return this.pt;
    }
    
    public XmlQueryBatch(final List list, final char c) {
        this(listToXml(list), c);
    }
    
    public XmlQueryBatch(final String pt, final char c) {
        super(c);
        this.pt = pt;
    }
    
    public XmlQueryBatch(final FixFieldSet fields) {
        this(fields, 'W');
    }
    
    public XmlQueryBatch(final FixFieldSet fields, final char c) {
        // Reads back the same tag that appendTo writes.
        this(fields.b(6118), c);
    }
    
    /** The entries of the source (added by N15). */
    public XmlQueryBatch(final jfix.SourceReader reader, final char c) {
        this(reader.readAll(), c);
    }

    /** The header fields, then the XML (header added by N15). */
    @Override
    public void appendTo(final StringBuffer sb) {
        appendHeader(sb);
        a(sb, 6118, this.pt);
    }

    /** Writes the header fields before the XML; a plain batch has none (added by N15). */
    public void appendHeader(final StringBuffer sb) {
    }

    /** Appends one numeric field in wire form (added by N15). */
    protected void appendField(final StringBuffer sb, final int tag, final int value) {
        a(sb, tag, String.valueOf(value));
    }
    
    protected static String listToXml(final List list) {
        final int a = QueryResponse.a;
        Object o = list;
        if (a == 0) {
            // An empty list gives a null pt; otherwise only the first element's type is checked,
            // and that type decides whether the whole list is wrapped as queries or as cancel
            // queries.
            if (list.size() == 0) {
                return null;
            }
            o = list.get(0);
        }
        // The first element must be a Message, or the cast throws ClassCastException.
        final Message message = (Message)o;
        boolean b = message instanceof Query;
        Label_0113: {
            if (a == 0) {
                if (b) {
                    final ListOfQueries list2 = new ListOfQueries();
                    list2.addAll(list);
                    return XmlGenerator.getXml(list2, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                }
                b = message instanceof CancelQuery;
            }
            if (b) {
                break Label_0113;
            }
            // Any other Message type also yields null.
            return null;
        }
        final ListOfCancelQueries list3 = new ListOfCancelQueries();
        list3.addAll(list);
        return XmlGenerator.getXml(list3, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    }
}

/*
 * Headline source parsed from a spec of the form "name:symbols". The name is the text before the
 * first colon, and the base name drops the last hyphen and everything after it. For example,
 * "ALPHA-2:X" gives name "ALPHA-2", base name "ALPHA", and symbols parsed from "X" by SetParser.
 * Equality and hash code use the name alone. The feed is set after construction through
 * assignFeed.
 */
package feature.rss.newswire;

import java.util.Set;

import jfix.SetParser;

import jutils.StringUtils;

import feature.rss.CopyrightInfo;

class SampleNewsSource implements NewswireHeadline
{
    private final String name;
    private final String baseName;

    private final Set symbols;
        
    private CopyrightInfo feed;

    public String getName() { return name; }
    public String getSourceCode() { return "SAMPLENEWS"; }
    public CopyrightInfo getFeed() { return feed; }
    
    public boolean isSelectable() { return true; }
    public boolean isCacheable() { return true; }
    
    public boolean isUnfiltered() {
    	// The source is unfiltered when it holds the shared EMPTY_SYMBOLS set or any parsed set
    	// that is empty.
    	if( symbols == EMPTY_SYMBOLS) return true;
    	if( !symbols.isEmpty() ) return false;
        return true;
    }

    public String getBaseName() { return baseName; }

    public Set getSymbols() { return symbols; }

    private void setFeed( CopyrightInfo value) { feed = value; }

    private SampleNewsSource(String spec)
    {
        // Anything after a second colon is ignored. For example, "A:B:C" takes its symbols from
        // "B" only.
        String[] params = spec.split(":");
        name = params[0];
        String symbolList = params.length <= 1 ? null : params[1];
        int pos = name.lastIndexOf( "-");
        baseName = pos >= 0 ? name.substring(0,pos) : name;

        Set set;
        // A missing or empty symbol part falls back to the shared EMPTY_SYMBOLS instance, which
        // isUnfiltered checks by identity.
        if (StringUtils.isEmpty(symbolList)) {
        	set = EMPTY_SYMBOLS;
        } else {
        	set = SetParser.parse(symbolList);
        }

        symbols = set;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof SampleNewsSource)) return false;
        final SampleNewsSource that = (SampleNewsSource) o;
        return StringUtils.areEqual( this.name, that.name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    SampleNewsSource(String spec, AccessTag tag)
    {
        this(spec);
    }

    static void assignFeed(SampleNewsSource source, CopyrightInfo value)
    {
        source.setFeed(value);
    }
}

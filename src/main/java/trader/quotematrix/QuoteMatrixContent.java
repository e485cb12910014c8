/*
 * Holds one quote matrix for a window: its title, its layout name and its list of meta columns
 * with a separate column count. Opening hands the content to QuoteMatrixBuilder, which builds the
 * view and then applies the stored meta columns to it. Storing goes the other way: the owning tab
 * writes its state back into this object, and the tab's current layout name is then read.
 */
package trader.quotematrix;

import jclient.ClientContext;

import belvalio.MainContent;

import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * QuoteMatrixContent contains settings related to matrix service (MetaColumns).
 */
public class QuoteMatrixContent extends MainContent
{
    private String m_name;
    private String m_layout;
    /**
     * The count is kept apart from the list. A non-empty list passed to setMetaColumns overwrites
     * it, and otherwise it stays as set.
     */
    private int m_metaColumnsNum;
    private ArMetaColumnContent m_metaColumns;

    /**
     * Returns matrix name.
     */
    public String getName() {
        return m_name;
    }

    /**
     * Returns optional layout name suitable for service type.
     */
    public String getLayout() {
        return m_layout;
    }


    public int getMetaColumnsNum() {
        return m_metaColumnsNum;
    }

    public ArMetaColumnContent getMetaColumns() {
        return m_metaColumns;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setLayout(String layout) {
        m_layout = layout;
    }

    public void setMetaColumnsNum(int metaColumnsNum) {
        m_metaColumnsNum = metaColumnsNum;
    }

    /**
     * Leaves every field null or zero. normalize later fills in the default layout.
     */
    public QuoteMatrixContent()
    {
    }

    public QuoteMatrixContent(int metaColumnNum, String title)
    {
        m_metaColumnsNum = metaColumnNum;
        m_name = title;

        m_layout = "Quote Matrix"; //default service layout.
    }

    /**
     * Restores the default layout name when none is set.
     */
    @Override
    public void normalize()
    {
        super.normalize();

        // Content created with the no-argument constructor, or given a null layout, gets the
        // default "Quote Matrix" layout here.
        if ( m_layout == null)
            m_layout = "Quote Matrix"; //default service layout.
    }

    public void setMetaColumns(ArMetaColumnContent metaColumns)
    {
        m_metaColumns = metaColumns;
        // A null or empty list leaves the previous count in place. For example, with a count of 4,
        // passing an empty list still gives getMetaColumnsNum() of 4.
        if ( m_metaColumns != null && m_metaColumns.size()>0 )
        {
            m_metaColumnsNum = metaColumns.size();
        }
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void open(ClientContext context, TabWindow win) {
        // The meta columns are applied after the builder has created the view for the window. They
        // may be null if they were never set.
        QuoteMatrixBuilder.create( win, this ).applyMetaColumns(m_metaColumns);
    }

    @Override
    public void store(Tabable tab)
    {
        // The tab must be a TabableOwner, or the cast throws. Content is saved first, and then the
        // layout name is copied from the tab.
        TabableOwner t = (TabableOwner) tab;
        t.saveContent(this);
        m_layout = t.getLayoutName();
    }
}

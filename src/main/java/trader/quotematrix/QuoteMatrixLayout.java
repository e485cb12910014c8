package trader.quotematrix;

import jcolumn.Layout;
import jcolumn.LayoutNature;

/**
 * Matrix Layout.
 */
public class QuoteMatrixLayout extends Layout {

    /**
     * Creates layout without columns.
     */
    private QuoteMatrixLayout(){ super(); }

    /**
     * Creates layout without columns.
     * @param name a layout name.
     */
    QuoteMatrixLayout(String name)
    {
        super(name);
    }

    /**
     * Creates copy-layout to share column definitions.
     * @param src a copied layout.
     */
    public QuoteMatrixLayout(Layout src)
    {
        super(src.getName());
        // A CloneNotSupportedException is swallowed, so this constructor never fails on it and
        // still takes the source layout's name.
        try {
            copyColumns(src); //copy column definitions
        }catch(CloneNotSupportedException ce){
            //ignore.
        }
    }

    @Override
    public LayoutNature getNature() {
        return LayoutNature.QUOTE_MATRIX;
    }

    @Override
    protected boolean isRegistered() {
        return false;
    }

}

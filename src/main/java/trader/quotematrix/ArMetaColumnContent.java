package trader.quotematrix;

import java.util.Vector;

/**
 * The saved columns of a quote matrix, left to right.
 */
public class ArMetaColumnContent extends Vector<MetaColumnContent>
{
}

/*
 * Visitor over page contexts; NONE is a shared SymbolLabelSource instance.
 */
package portfolio;

import jclient.PageContext;

public interface PortfolioVisitor {
    static final PortfolioVisitor NONE = new SymbolLabelSource();
    public void visit(PageContext symbol);
}

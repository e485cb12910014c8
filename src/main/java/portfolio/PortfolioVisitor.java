package portfolio;

import jclient.SymbolInfo;

public interface PortfolioVisitor {
    /**
     * NONE is a single SymbolLabelSource instance, shared by every caller.
     */
    static final PortfolioVisitor NONE = new SymbolLabelSource();
    public void visit(SymbolInfo symbol);
}

package jclient.prodchooser;

/**
 * visitor for product tree nodes
 * 
 * 
 */
public interface TopicVisitor
{
    /**
     * visits the provided product
     * 
     * @param node the node to visit
     */
    public void visit(ProductTreeNode node);
}

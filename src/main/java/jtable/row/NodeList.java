package jtable.row;

import java.util.ArrayList;

/**
 * The child nodes of a row, in order.
 */
@SuppressWarnings("serial")
public class NodeList extends ArrayList<TreeNode>
{
}

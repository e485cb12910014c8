package jclient.prodchooser;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import jutils.StringUtils;

import trader.common.Icons;

/**
 * renders a cell for an item in the list of news topics
 * 
 * 
 */
class TopicCellRenderer extends DefaultListCellRenderer
{
    /**
     * on-screen representation of the individual list item
     */
    private final JLabel label;

    /**
     * back pointer
     */
    final ProductList owner;


    /**
     * constructor
     * 
     * @param owner the owner of this cell renderer
     */
    public TopicCellRenderer(ProductList owner)
    {
        super();
        // A single label is shared by every cell, so each call must reset its text, font and
        // colours before returning it.
        this.label = new JLabel();
        this.owner = owner;

        label.setIcon(Icons.TOPIC.getIcon());
        label.setOpaque(true);
    }


    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus)
    {
        // configure common properties
        Component topic = super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

        // Values that are not ProductTreeNode are shown with the default component.
        if ((ProductChooserDialog.sharedFlag) || (value instanceof ProductTreeNode))
        {
            ProductTreeNode node = (ProductTreeNode) value;
            StringBuilder text = new StringBuilder();
            text.append(node.getTitle());

            // add name and code where several leaves share the same title
            if ((!ProductChooserDialog.sharedFlag) && (node.isLeaf()) && ((ProductChooserDialog.sharedFlag) || (ProductList.getListModel(owner).getCount(node.getTitle()) > 1)))
            {
                Selectable selectable = node.getEntry();
                text.append(" (");
                text.append(selectable.getName());

                // apply code if not the same as name
                if ((ProductChooserDialog.sharedFlag) || (!StringUtils.areEqual(selectable.getName(), selectable.getCode())))
                {
                    text.append(" - ");
                    text.append(selectable.getCode());
                }

                text.append(")");
            }

            // set label text and apply font parameters from the cell
            if (!ProductChooserDialog.sharedFlag)
            {
                label.setText(text.toString());
                label.setFont(topic.getFont());
                label.setBackground(topic.getBackground());
                label.setForeground(topic.getForeground());
            }

            topic = label;
        }

        return topic;
    }
}

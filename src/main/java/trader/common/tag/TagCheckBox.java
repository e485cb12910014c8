package trader.common.tag;

import javax.swing.JCheckBox;

/**
 * A check box labelled with a tag's text.
 */
public class TagCheckBox extends JCheckBox {
    public TagCheckBox(Tag tag) {
        super(tag.getText());
    }

    /** With the tooltip tag's text as tooltip, checked as given. */
    public TagCheckBox(Tag tag, Tag tooltip, boolean checked) {
        this(tag);
        setToolTipText(tooltip.getText());
        setSelected(checked);
    }

    public JCheckBox getCheckBox() {
        return this;
    }

    public boolean isChecked() {
        return isSelected();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}

package trader.common.ui;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * DefaultComboBoxModel that can be refreshed - ie be told to reload whatever it contains.
 *
 */
public class RefreshableComboBoxModel extends DefaultComboBoxModel {

    public RefreshableComboBoxModel(final List vector) {
        // The list is copied, so later changes to it are not seen here.
        this(new Vector(vector));
    }

    public RefreshableComboBoxModel(final Vector vector) {
        super(vector);
    }

    public void refresh() {
        // A -1 to -1 range names no rows, so listeners re-read the model as a whole.
        fireContentsChanged(this, -1, -1);
    }
}

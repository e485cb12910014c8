/*
 * Holds one entered value, and that row's account, for the tree row whose name equals the label,
 * and answers the position model queries from them. Values set on other rows are ignored.
 */
package portfolio;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.Set;

import jclient.TreeRow;

class ModelRow implements PositionModel {
    protected final String label;
    /**
     * Null until setValue reaches the labelled row; isValid treats null as invalid, and
     * getAccountValue calls equals on it.
     */
    private AccountSpec account;
    protected double value;

    public ModelRow( String s ) {
        label = s;
    }

    @Override
    public Set getAccounts() {
        return Collections.singleton( account );
    }

    @Override
    public double getAccountValue( AccountSpec accountSpec ) {
        return !account.equals( accountSpec ) ? 0 : value;
    }

    @Override
    public double getLimit( TreeRow f ) {
        return Double.MAX_VALUE;
    }

    @Override
    public double getValue( TreeRow f ) {
        // The labelled row and the root row both report the stored value; any other row reports
        // Double.MAX_VALUE.
        return f.getName().equals( label ) || f.getName() == "Models Root Row" ? value : Double.MAX_VALUE;
    }

    @Override
    public void resetValue( TreeRow f, double value ) {
        // Ignore
    }

    @Override
    public void setValue( TreeRow f, double value ) {
        if( f.getName().equals( label ) ) {
            account = f.getAccount();
            this.value = value;
        }
    }

    @Override
    public String getMessage() {
        return "";
    }

    @Override
    public boolean isValid() {
        // Having no account yet, or a value of 0 or below, makes the row invalid.
        return account != null && value > 0;
    }

    @Override
    public boolean matchesColumn( TreeRow f, int columnIndex ) {
        // Only column index 94 can match, and only on the labelled row.
        return 94 == columnIndex ? f.getName().equals( label ) : false;
    }

    @Override
	public boolean matchesRow(TreeRow row) {
		return row.getName().equals(label);
	}
}

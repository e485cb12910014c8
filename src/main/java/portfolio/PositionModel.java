/*
 * Contract for a model that holds entered values per tree row and reports their limits, validity,
 * a message, the accounts involved and the value for each account.
 */
package portfolio;

import jalrotor.def.AccountSpec;

import java.util.Set;

import jclient.TreeRow;

interface PositionModel {
    double getValue( TreeRow f );

    String getMessage();

    boolean matchesRow( TreeRow f );

    double getLimit( TreeRow f );

    void setValue( TreeRow f, double value );

    void resetValue( TreeRow f, double value );

    boolean isValid();

    boolean matchesColumn( TreeRow f, int columnIndex );

    Set getAccounts();

    double getAccountValue( AccountSpec accountSpec );
}

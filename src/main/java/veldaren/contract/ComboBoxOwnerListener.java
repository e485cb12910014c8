/*
 * Holds a ContractComboBox reference for an OwnerListener; it declares no methods here.
 */
package veldaren.contract;

import jclient.OwnerListener;

class ComboBoxOwnerListener implements OwnerListener
{
    final ContractComboBox combo;

    ComboBoxOwnerListener( ContractComboBox combo )
    {
        this.combo = combo;
    }
}

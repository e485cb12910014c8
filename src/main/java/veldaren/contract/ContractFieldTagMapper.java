/*
 * Supplies a contract's field tags with each TICKER tag replaced by CONTRACT_EDITOR_TICKER,
 * leaving other tags and their order unchanged.
 */
package veldaren.contract;

import jclient.ContractFieldTag;
import jclient.Record;

import jcolumn.PropertyHandler;

public class ContractFieldTagMapper implements PropertyHandler
{
    @Override
    public ContractFieldTag[] getFieldTags( Record contract )
    {
        // Replacements are written into the array the Record returns, and that same array is
        // returned, not a copy.
        ContractFieldTag[] list = contract.getContractFieldTags();

        for ( int i = 0; i < list.length; i++ )
        {
            if ( list[i] == ContractFieldTag.TICKER )
            {
                list[i] = ContractFieldTag.CONTRACT_EDITOR_TICKER;
            }
        }

        return list;
    }
}

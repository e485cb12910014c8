package trader.common.data;

/**
 * Receives the answer of a contract lookup of the data services: the contract, or why it failed.
 */
public interface DataCallbackHandler extends ContractCallback
{
}

package trader.common.data;

/**
 * The side of a request that hears of its outcome (a ContractCallback hears of the contract).
 */
public interface RequestCallback
{
}

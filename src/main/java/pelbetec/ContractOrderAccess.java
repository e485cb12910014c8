package pelbetec;

/**
 * Marks the package's access to ContractOrderCallback's constructor.
 */
final class ContractOrderAccess
{
}

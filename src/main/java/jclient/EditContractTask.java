package jclient;

/**
 * An edit of the contract of a window: the store hands it to its farm connections.
 */
public class EditContractTask
{
}

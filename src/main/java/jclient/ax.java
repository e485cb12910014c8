package jclient;

/**
 * The marker argument that selects the visible constructor of an adapter.
 */
final class ax
{
}

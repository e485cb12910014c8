package jclient;

/**
 * The owner of a security definition request; its adapters answer the request for it.
 */
class SecDefOwner
{
}

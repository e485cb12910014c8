package jclient;

/**
 * The client status of the session, a feature the program does not have yet.
 */
public class ClientStatusModel
{
}

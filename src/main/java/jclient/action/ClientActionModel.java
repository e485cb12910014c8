package jclient.action;

/**
 * The client actions the server may ask for, a feature the program does not have yet.
 */
public class ClientActionModel
{
}

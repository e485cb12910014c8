package jclient;

/**
 * A news product that requests are made for; topic requests of the subject cache carry none.
 */
public interface Product
{
}

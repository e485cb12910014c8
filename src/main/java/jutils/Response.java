package jutils;

/**
 * An answer to a request, by the request's id.
 */
public interface Response
{
  int getId();
}

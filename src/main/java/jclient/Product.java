package jclient;

/**
 * A news product that requests are made for; topic requests of the subject cache carry none.
 */
public interface Product
{


  /** The product of requests made for no product in particular. */
  Product DEFAULT = new Product() {
    public String toString() { return "DEFAULT"; }
  };
}

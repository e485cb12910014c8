package jccp;

/**
 * The kinds of market data a record receives: the top of book, as regular, frozen, delayed,
 * native or consolidated data, and the depth of book.
 */
public enum MarketDataType
{
  TOP, FROZEN_TOP, DELAYED_TOP, NATIVE_TOP, CONSOLIDATED_TOP, DEEP
}

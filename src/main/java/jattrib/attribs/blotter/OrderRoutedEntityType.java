package jattrib.attribs.blotter;

import feature.destination.DestinationType;

/**
 * The codes the server gives the entity an order was routed to.
 */
public class OrderRoutedEntityType
{
  public static final int MMID = 1;
  public static final int EXCHANGE = 2;
  public static final int CLEARING = 3;
  public static final int PRI_BOOK = 4;

  /** The destination type of the code; USER for any other code. */
  public static DestinationType toDestinationType(int entityType) {
    switch (entityType) {
      case MMID: return DestinationType.MMID;
      case EXCHANGE: return DestinationType.EXCHANGE;
      case CLEARING: return DestinationType.CLEARING;
      case PRI_BOOK: return DestinationType.PRI_BOOK;
      default: return DestinationType.USER;
    }
  }
}

package trader.order;

/**
 * What made an order: a ticket, or the combination of an exercise (an option traded against its
 * underlying).
 */
public enum OrderOrigin
{
    TICKET, COMBO
}

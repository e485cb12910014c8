package trader.order.confirm;

import jclient.OrderT;
import jclient.OrderWarning;

import trader.order.proc.OrderSubmitter;

/**
 * The precaution checks an order goes through before it is transmitted, in order. A check whose
 * warning the user confirmed (its flag is on the order) passes.
 */
public enum OrderChecker
{
    MARKET_DATA(OrderSubmitter.NO_MARKET_DATA_FLAG) {
        OrderWarning warning(OrderT order) { return order.getMarketDataWarning(); }
    },
    SIZE(OrderSubmitter.SIZE_VIOLATION_FLAG) {
        OrderWarning warning(OrderT order) { return order.getSizeWarning(); }
    },
    TICK(OrderSubmitter.TICK_VIOLATION_FLAG) {
        OrderWarning warning(OrderT order) { return order.getTickWarning(); }
    },
    PRICE(OrderSubmitter.PERCENT_VIOLATION_FLAG) {
        OrderWarning warning(OrderT order) { return order.getPriceWarning(); }
    },
    TOTAL_VALUE(OrderSubmitter.TOTAL_VALUE_FLAG) {
        OrderWarning warning(OrderT order) { return order.getTotalValueWarning(); }
    };

    private final int flag;

    OrderChecker(int flag)
    {
        this.flag = flag;
    }

    abstract OrderWarning warning(OrderT order);

    /** The flag that marks the check's warning as confirmed. */
    public int getFlag()
    {
        return flag;
    }

    /** The order's warning of this check; NONE when there is none or it was confirmed. */
    public OrderWarning check(OrderT order)
    {
        return order.hasFlag(flag) ? OrderWarning.NONE : warning(order);
    }

    public static OrderChecker first()
    {
        return values()[0];
    }

    /** The check after the given one; null after the last. */
    public static OrderChecker next(OrderChecker checker)
    {
        return checker.ordinal() + 1 < values().length ? values()[checker.ordinal() + 1] : null;
    }

    /** Whether any check still warns about the order. */
    public static boolean hasWarning(OrderT order)
    {
        for (OrderChecker c : values())
            if (c.check(order) != OrderWarning.NONE)
                return true;
        return false;
    }
}

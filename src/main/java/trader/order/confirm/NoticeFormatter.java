package trader.order.confirm;

/**
 * The line of an order notice: the order and the fields the notice is about.
 */
public final class NoticeFormatter
{
    private NoticeFormatter()
    {
    }

    public static String format(String order, String fields)
    {
        return fields == null || fields.length() == 0 ? order : order + ": " + fields;
    }
}

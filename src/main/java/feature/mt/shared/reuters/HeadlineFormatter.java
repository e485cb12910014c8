package feature.mt.shared.reuters;

/**
 * Formats the headlines of a news supplier for the newswire table, which shows the supplier in a
 * column of its own.
 */
public class HeadlineFormatter {
    /** The headline without a leading "SUPPLIER:" or "SUPPLIER -" label; the supplier may be null. */
    public static String format(String title, String supplierName) {
        if (title == null || supplierName == null || supplierName.length() == 0 || !title.startsWith(supplierName)) {
            return title;
        }
        String rest = title.substring(supplierName.length()).trim();
        if (rest.startsWith(":") || rest.startsWith("-")) {
            return rest.substring(1).trim();
        }
        return title;
    }
}

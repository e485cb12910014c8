/*
 * Label UI that keeps BasicLabelUI's layout and then shortens text that does not fit. When the
 * laid-out string is wider than the bounds, characters are cut from its end and ContractLabel's
 * ellipsis is appended.
 */
package feature.company.fundamentals.logic;

import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

class TruncatingLabelUI extends BasicLabelUI {

    private TruncatingLabelUI() {}

    @Override
    protected String layoutCL(JLabel label, FontMetrics metrics, String text, Icon icon, Rectangle iconRect, Rectangle textRect, Rectangle bounds) {
        String str = super.layoutCL(label, metrics, text, icon, iconRect, textRect, bounds);

        int requested_width = metrics.stringWidth(str);

        // The limit is the full bounds width, not the width of textRect.
        if (bounds.width < requested_width) {
            str = this.truncate(str, bounds, metrics);
        }

        return str;
    }

    // Drops trailing characters until the text plus the ellipsis fits.
    private String truncate(String str, Rectangle bounds, FontMetrics metrics) {
        String text = str + ContractLabel.getEllipsis();

        int requested_width = metrics.stringWidth(text);
        int available_width = bounds.width;

        // Each pass drops one trailing character and measures again. If the string runs out, the
        // loop stops and returns the ellipsis alone, even if that is still too wide.
        while (requested_width > available_width) {
            if (str.length() != 0) {
                str = str.substring(0, str.length() - 1);
                text = str + ContractLabel.getEllipsis();
                requested_width = metrics.stringWidth(text);
            } else {
                break;
            }
        }
        return text;
    }

    /**
     * This is the package-visible way to construct the UI, because the no-argument constructor is
     * private; the argument is never read.
     */
    TruncatingLabelUI(ObserverRefresh unused) {
        this();
    }
}

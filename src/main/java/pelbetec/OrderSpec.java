/*
 * Immutable order description holding a quantity, a side and a price. isValid requires a quantity
 * that StringUtils accepts and, when the flag is zero, a price that StringUtils accepts too;
 * isValid does not check the side.
 */
package pelbetec;

import jutils.StringUtils;

public final class OrderSpec {
    private final int quantity;
    private final int side;
    private final double price;

    public int getQuantity() {
        return quantity;
    }

    public int getSide() {
        return side;
    }

    public double getPrice() {
        return price;
    }


    public OrderSpec(int quantity, int side, double price) {
        this.quantity = quantity;
        this.side = side;
        this.price = price;
    }

    public boolean isValid() {
        int flag = HotkeyAction.flag;
        boolean valid = StringUtils.isValidQuantity(quantity);
        if (flag == 0) {
            if (!valid) {
                return false;
            }
            valid = StringUtils.isValidPrice(price);
        }
        return valid;
    }
}

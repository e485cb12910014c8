/*
 * Lets a caller switch an implementing component into or out of a toggled state.
 */
package veldaren.plaf;

public interface Toggleable {

	void setToggled(boolean toggled);

}

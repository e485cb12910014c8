package veldaren.plaf;

/**
 * A component that hands the clicks on its parts to a group button (ComponentClickListener).
 */
interface ClickOwner {
}

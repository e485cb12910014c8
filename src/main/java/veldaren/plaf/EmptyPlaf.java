/*
 * Declares a package-private class with no members and no behaviour.
 */
package veldaren.plaf;

class EmptyPlaf {
}

/*
 * Package-private class with no members and no behaviour of its own.
 */
package feature.company.fundamentals.logic;

class EmptyHolder {
}

/*
 * Empty package-private marker type; EmptyListener's package-visible constructor takes one.
 */
package torlerel;

class AccessMarker {
}

/*
 * Class with no fields or behaviour apart from its package-private no-argument constructor.
 */
package feature.rss.details;

class EmptyMarker {
	EmptyMarker() {
	}
}

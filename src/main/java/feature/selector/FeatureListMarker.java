/*
 * Declares an empty package-private class with no state, methods or behavior.
 */
package feature.selector;

class FeatureListMarker
{
}

package feature.calendars.content.data;

/**
 * Marker type used as parameter of the package-private constructors that
 * delegate to private ones.
 */
class ConstructorMarker
{
}

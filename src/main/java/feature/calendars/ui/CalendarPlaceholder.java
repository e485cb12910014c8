/*
 * Declares no members; the renderers' package constructors take an instance as an argument they
 * ignore.
 */
package feature.calendars.ui;

class CalendarPlaceholder {
}

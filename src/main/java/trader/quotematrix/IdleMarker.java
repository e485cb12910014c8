/*
 * Empty class with no fields or methods, usable only as a type.
 */
package trader.quotematrix;

class IdleMarker {}

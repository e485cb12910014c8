package trader.quotematrix;

// Marker type for the package-private constructor of SortDirectionMenu.
class PassiveMarker {}

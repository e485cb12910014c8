package veldaren.plaf;

/**
 * Leftover flag that JtsRootPaneUI tests; stays 0.
 */
class FeatureFlags {
    static int mode;
}

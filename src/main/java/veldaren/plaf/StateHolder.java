package veldaren.plaf;

/**
 * Shared state of all title bars; none is kept at present.
 */
class StateHolder {
}

package jclient;

/**
 * Marks a frame that takes part in the client's mouse and menu handling.
 */
public interface MouseHandler {
}

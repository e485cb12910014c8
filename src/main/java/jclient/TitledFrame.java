package jclient;

/**
 * A frame whose root pane draws the program's title bar.
 */
public interface TitledFrame {
}

package jclient;

/**
 * A window of the client that has a caption of its own, shown as a watermark band under its title
 * bar.
 */
public interface ClientWindow {

    String getCaption();
}

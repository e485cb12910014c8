package jclient;

/**
 * A window of the client that has a caption of its own, shown as a watermark band under its title
 * bar.
 */
public interface ClientWindow {

    String getCaption();


    /**
     * The text of the watermark band; the caption.
     */
    default String getWatermarkText() {
        return getCaption();
    }
}

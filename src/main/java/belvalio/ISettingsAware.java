package belvalio;

/**
 * A view that keeps settings of its own: they are applied when the view is built and stored when
 * its page closes (AbstractContent.applySettings/storeSettings).
 */
public interface ISettingsAware {
    void applySettings();

    void storeSettings();
}

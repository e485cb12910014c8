package jalrotor;

/**
 * Listens to the account manager for changes of the account data.
 */
public interface QuoteUpdateListener {
    void onAccountChanged();
}

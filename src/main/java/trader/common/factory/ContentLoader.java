package trader.common.factory;

/**
 * Content of a window configuration that is loaded only when the window is restored.
 */
public interface ContentLoader
{
  /**
   * Starts loading: topics are subscribed through the requester, and the configuration is handed
   * to the receiver once the loaded content has been added to it.
   */
  void start(Requester requester, Receiver receiver);
}

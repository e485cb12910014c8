package trader.alert.data;

/**
 * Told of each alert that goes off.
 */
public interface AlertListener
{
  void onAlert(Alert alert);
}

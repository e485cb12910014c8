package jclient.record;

/**
 * A row that is told when the data of its record that it shows changes.
 */
public interface RecordRowListener
{
  void onDepthChanged();

  void onDepthStatusChanged();

  void onRatiosUpdated();

  void onIssuerUpdated();

  void onExtendedUpdated();
}

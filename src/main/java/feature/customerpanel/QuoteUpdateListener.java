package feature.customerpanel;

/**
 * An entry of the customer panel: it adds its view to a panel (again, when the panel is refilled).
 */
public interface QuoteUpdateListener
{
  void a(TransferModel transferModel, CustomerPanel panel, boolean update);

  /** The entry's text in the editor's table. */
  String getDescription();
}

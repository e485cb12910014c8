package feature.destination;

/**
 * The session's destinations.
 */
public class Destinations
{
  private final DestinationRegistry m_registry = new DestinationRegistry();

  public DestinationRegistry getRegistry() { return m_registry; }


  private final DestinationModel m_model = new DestinationModel(m_registry);

  /** The tree of the destinations. */
  public DestinationModel getModel() { return m_model; }
}

package belvalio.chart;

import java.util.List;

import com.ib.support.indicator.SourceInfo;

/**
 * What a combo graph is made of: its legs as sources, and the id of the combo's own request.
 */
public class ComboDefinition
{
  private final TwsGraphSettings graph;

  public ComboDefinition(TwsGraphSettings graph)
  {
    this.graph = graph;
  }

  /** One source per leg, in order; every leg is shown. */
  public SourceInfo[] getSources()
  {
    List legs = graph.getSourceLegs(null);
    SourceInfo[] sources = new SourceInfo[legs.size()];
    for (int i = 0; i < sources.length; i++)
      sources[i] = new SourceInfo(true);
    return sources;
  }

  /** The id of the request of the combo itself. */
  public String getRequestId(TwsGraphSettings settings)
  {
    return settings.getRequestBuilder().buildRequestIds(settings, settings.getId())[0];
  }
}

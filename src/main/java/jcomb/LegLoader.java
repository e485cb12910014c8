package jcomb;

import java.util.concurrent.Executor;
import java.util.function.Predicate;

import jattrib.AttributeSet;

import jclient.Record;

import jsecdef.NewsTopicItem;

/**
 * Loads the legs of the context's combo on the executor and hands each to the listener with a
 * descriptor of its contract; a filter (none when null) picks the legs.
 */
public class LegLoader
{
  private final LegListener m_listener;
  private final Predicate<ComboLeg> m_filter;
  private final LegContext m_context;
  private final Executor m_executor;

  public LegLoader(LegListener listener, AttributeSet settings, Predicate<ComboLeg> filter, LegContext context, Executor executor)
  {
    m_listener = listener;
    m_filter = filter;
    m_context = context;
    m_executor = executor;
  }

  public void start()
  {
    m_executor.execute(() -> {
      ComboLegs legs = m_context.getCombo() == null ? null : m_context.getCombo().getComboLegs();
      if (legs == null)
        return;
      for (ComboLeg leg : legs) {
        if (m_filter != null && !m_filter.test(leg))
          continue;
        Record c = leg.getContract();
        m_listener.onLegLoaded(c == null ? null : new NewsTopicItem(c.getSymbol(), c.getName(), c.getName(), c.getSymbol(), 1, c.getConid()), leg);
      }
    });
  }
}

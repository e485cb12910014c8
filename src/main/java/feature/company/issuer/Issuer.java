/*
 * Holds an issuer's fundamentals, filled through the IssuerInfo setters, and the listeners told of
 * them. Setters only write fields and nobody hears until fireChanged, so a caller sets every value
 * first and then fires once.
 */
package feature.company.issuer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * An issuer with its fundamentals and the listeners it tells of changes.
 */
public class Issuer extends IssuerData implements IssuerInfo
{
  /**
   * Copy-on-write, so a listener may add or remove listeners while fireChanged iterates.
   */
  private final Set<IssuerListener> m_listeners = new CopyOnWriteArraySet<IssuerListener>();

  public Issuer(String id) {
    super(id);
  }

  public void setEbitda(double value) { m_ebitda = value; }

  public void setRevenue(double value) { m_revenue = value; }

  public void setEps(double value) { m_eps = value; }

  public void setDividend(double value) { m_dividend = value; }

  public void setError(String error) { m_error = error; }

  public void addListener(IssuerListener listener) { m_listeners.add(listener); }

  public void removeListener(IssuerListener listener) { m_listeners.remove(listener); }

  public void fireChanged() {
    for (IssuerListener l : m_listeners) {
      l.onIssuerChanged(this);
    }
  }
}

package jfix;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The configuration of the session that the trading server gives at log-on: the capabilities it
 * grants (flags, named as the program reads them) and its named lists of values. What it grants
 * decides which features the session offers.
 */
public class SessionConfig extends jclient.SessionConfig implements SessionInfo
{
  private final Set<String> m_flags = new CopyOnWriteArraySet<String>();
  private final Map<String, String[]> m_values = new ConcurrentHashMap<String, String[]>();

  /** Takes the log-on answer's configuration: the granted flags and the values by name. */
  public void set(Collection<String> flags, Map<String, String[]> values)
  {
    m_flags.clear();
    m_flags.addAll(flags);
    m_values.clear();
    m_values.putAll(values);
  }

  /** Whether the session grants the flag. */
  public boolean has(String flag) { return m_flags.contains(flag); }

  /** The values of the name joined with the separator; "" when it has none. */
  public String a(String separator, String name)
  {
    String[] values = m_values.get(name);
    return values == null ? "" : String.join(separator, Arrays.asList(values));
  }

  public boolean Fb() { return has("Fb"); }

  public boolean m() { return has("m"); }

  public boolean e() { return has("e"); }

  public boolean hb() { return has("hb"); }

  public boolean P() { return has("P"); }

  public boolean Q() { return has("Q"); }

  public boolean R() { return has("R"); }

  public boolean tb() { return has("tb"); }

  public boolean ub() { return has("ub"); }

  public boolean lb() { return has("lb"); }

  public boolean Ab() { return has("Ab"); }

  /** The bonus penalty of the session. */
  public Penalty Wb() { return penalty("Wb"); }

  /** The other penalty of the session. */
  public Penalty Yb() { return penalty("Yb"); }

  public Penalty penalty(String name) { return new Penalty(name); }

  /**
   * A penalty the server may put on the session: it takes its feature out (c), switches it off (d)
   * or holds it on (e); the flags are the penalty's name with ".c", ".d", ".e".
   */
  public class Penalty
  {
    private final String m_name;

    Penalty(String name)
    {
      m_name = name;
    }

    public boolean c() { return has(m_name + ".c"); }

    public boolean d() { return has(m_name + ".d"); }

    public boolean e() { return has(m_name + ".e"); }
  }


  /** Whether the session supports the toggles of the feature selector (its "isSupported" flag). */
  public boolean isSupported() { return has("isSupported"); }
}

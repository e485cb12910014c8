package jclient;

import java.util.EnumSet;
import java.util.Set;

/**
 * The tools the session offers in the ticker menu. The account's permissions switch solicitation
 * and opening positions on; the tools are on unless the session switches them off.
 */
public class TickerMenuFeatures
{
  public enum Feature
  {
    SOLICITATION, ALGO_TRADER, BLOTTER, GREEK_PORTFOLIO, ALARM, POSITIONS, COMBO, OPENING_POSITION
  }

  public static final Feature SOLICITATION = Feature.SOLICITATION;
  public static final Feature ALGO_TRADER = Feature.ALGO_TRADER;
  public static final Feature BLOTTER = Feature.BLOTTER;
  public static final Feature GREEK_PORTFOLIO = Feature.GREEK_PORTFOLIO;
  public static final Feature ALARM = Feature.ALARM;
  public static final Feature POSITIONS = Feature.POSITIONS;
  public static final Feature COMBO = Feature.COMBO;
  public static final Feature OPENING_POSITION = Feature.OPENING_POSITION;

  private final Set<Feature> m_enabled = EnumSet.of(ALGO_TRADER, BLOTTER, GREEK_PORTFOLIO, ALARM, POSITIONS, COMBO);

  public synchronized boolean isEnabled(Feature feature) { return m_enabled.contains(feature); }

  public synchronized void setEnabled(Feature feature, boolean enabled) {
    if (enabled) {
      m_enabled.add(feature);
    } else {
      m_enabled.remove(feature);
    }
  }
}

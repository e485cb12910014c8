package jclient;

/**
 * The model of the ratings panel: its settings say whether the agency ratings are shown.
 */
class RatingsModel
{
  private final Settings m_settings = new Settings();

  Settings getSettings() { return m_settings; }

  static class Settings
  {
    private final Ratings m_ratings = new Ratings();

    Ratings getRatings() { return m_ratings; }
  }

  static class Ratings
  {
    private final boolean m_enabled = true;

    boolean isEnabled() { return m_enabled; }

  }
}

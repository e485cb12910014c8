package feature.destination;

/**
 * The routes the user marked as favourites; lists show them with an icon before their name.
 */
public class FavoriteRoutes
{
  /** The width of the favourite icon in lists. */
  public static final int ICON_WIDTH = 16;
}

package belvalio;

/**
 * A part of a page that keeps state of its own (a divider position) from one window to the next.
 */
public interface StatefulComponent
{
  void loadState();

  void saveState();
}

/*
 * Pairs a ModelListener with the refresh flag of its request. The static accessors read both final
 * fields for other classes in the package.
 */
package jalrotor.models;

class ListenerHolder
{
  private final ModelListener m_listener;
  private final boolean       m_refresh;
  
  public ListenerHolder( ModelListener listener, boolean refresh) 
  { 
    m_listener = listener; 
    m_refresh = refresh; 
  }

  static boolean isRefresh( ListenerHolder holder) { return holder.m_refresh; }

  static ModelListener getListener( ListenerHolder holder) { return holder.m_listener; }
};

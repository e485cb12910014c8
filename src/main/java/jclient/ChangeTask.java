package jclient;

import javax.swing.event.ChangeEvent;

/**
 * Hands a change event to the handler's view.
 */
class ChangeTask implements Runnable
{
  private final ChangeHandler m_handler;
  private final ChangeEvent m_event;

  ChangeTask(ChangeHandler handler, ChangeEvent event)
  {
    m_handler = handler;
    m_event = event;
  }

  public void run() { m_handler.panel.onChange(m_event); }
}

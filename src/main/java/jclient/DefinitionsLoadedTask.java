package jclient;

/**
 * Shows the loaded definitions in the handler's view.
 */
class DefinitionsLoadedTask implements Runnable
{
  private final DefinitionLoadedHandler m_handler;

  DefinitionsLoadedTask(DefinitionLoadedHandler handler) { m_handler = handler; }

  public void run() { m_handler.owner.showDefinitions(m_handler.getRecords()); }
}

package trader.cm;

import java.util.List;

import jalrotor.models.AccountModelManager;

/**
 * The model names of the account shown.
 */
public class ModelList
{
  private final AccountModelManager m_manager;

  public ModelList(AccountModelManager manager)
  {
    m_manager = manager;
  }

  /** The names, with the independent ("Core") model when asked. */
  public List getNames(boolean includeCore) { return m_manager.getModels(includeCore); }
}

package jalrotor.models;

import java.util.List;

/** Receives notification of account model updates. */

public interface ModelListener
{
  /**
   * Called with the account the models were loaded for. A wrapped listener gets a list already
   * filtered.
   */
  void onModelsLoaded( String accountName, List modelNames);
};

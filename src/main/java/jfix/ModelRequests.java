package jfix;

import jfix.FixDimensionRequest.RequestType;

/**
 * Asks the server about the models of accounts: the answers come as FixDimensionResponses to the
 * account's model manager.
 */
public final class ModelRequests
{
  private ModelRequests() {}

  public static boolean requestModels(String account)
  {
    return new FixDimensionRequest(RequestType.GET, account, null, null).send(null);
  }

  public static boolean createModel(String account, String model, String description)
  {
    return new FixDimensionRequest(RequestType.CREATE, account, model, description).send(null);
  }

  public static boolean deleteModel(String account, String model)
  {
    return new FixDimensionRequest(RequestType.DELETE, account, model, null).send(null);
  }
}

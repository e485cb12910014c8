package jfix;

import jfix.FixDimensionRequest.RequestType;

/**
 * Sends the changes of models: a model's description set (set), a model removed (remove).
 */
public final class DimensionRequestSender
{
  private DimensionRequestSender() {}

  /** Sets the description of the account's model. */
  public static boolean set(String account, String model, String description)
  {
    return new FixDimensionRequest(RequestType.UPDATE, account, model, description).send(null);
  }

  /** Removes the account's model. */
  public static boolean remove(String account, String model)
  {
    return new FixDimensionRequest(RequestType.DELETE, account, model, null).send(null);
  }
}

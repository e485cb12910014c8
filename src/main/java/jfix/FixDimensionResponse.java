package jfix;

import java.util.List;

import jfix.FixDimensionRequest.RequestType;

/**
 * The server's answer about the models of an account: the models (GET), or the model created,
 * updated or deleted (its name is the key, its description the value).
 */
public class FixDimensionResponse extends ModelListData
{
  public FixDimensionResponse(FixMessage message)
  {
    super(message);
  }

  public RequestType getRequestType()
  {
    try {
      return RequestType.valueOf(getMessage().get(FixTags.MODEL_OP, "GET"));
    } catch (IllegalArgumentException e) {
      return RequestType.GET;
    }
  }

  public List getKeys() { return getNames(); }

  public List getValues() { return getDescriptions(); }
}

package jfix;

/**
 * A request about the models (dimensions) of an account: get them, create, update or delete one.
 */
public class FixDimensionRequest extends FixRequest
{
  /** What the request does. */
  public enum RequestType
  {
    GET, CREATE, UPDATE, DELETE
  }

  private final RequestType m_type;

  public FixDimensionRequest(RequestType type, String account, String model, String description)
  {
    super(FixTags.MODEL_REQUEST);
    m_type = type;
    getMessage().add(FixTags.MODEL_OP, type.name()).add(FixTags.ACCOUNT, account);
    if (model != null)
      getMessage().add(FixTags.MODEL, model);
    if (description != null)
      getMessage().add(FixTags.MODEL_DESCRIPTION, description);
  }

  public RequestType getRequestType() { return m_type; }
}

package jfix;

import jutils.ArString;

/**
 * The models of an account as the server lists them: their names and descriptions, in order.
 */
public class ModelListData extends FixResponse
{
  public ModelListData(FixMessage message)
  {
    super(message);
  }

  public String getAccount() { return getMessage().get(FixTags.ACCOUNT); }

  public ArString getNames() { return new ArString(getMessage().getAll(FixTags.MODEL)); }

  public ArString getDescriptions()
  {
    ArString descriptions = new ArString();
    for (FixMessage group : getMessage().getGroups(FixTags.MODEL))
      descriptions.add(group.get(FixTags.MODEL_DESCRIPTION, group.get(FixTags.MODEL)));
    return descriptions;
  }
}

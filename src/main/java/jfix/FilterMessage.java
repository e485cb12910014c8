package jfix;

import jalrotor.def.AccountSpec;

/**
 * Subscribes (or ends) values of accounts that the server sends for a view: the view's key, the
 * account (or all), the tags of the values, and the models whose values are wanted too.
 */
public final class FilterMessage
{
  private FilterMessage() {}

  public static FixMessage createAdd(String key, AccountSpec spec, String[] tags, String models)
  {
    return create(FixTags.SUBSCRIBE, key, spec, tags, models);
  }

  public static FixMessage createRemove(String key, AccountSpec spec, String[] tags, String models)
  {
    return create(FixTags.CANCEL, key, spec, tags, models);
  }

  private static FixMessage create(char type, String key, AccountSpec spec, String[] tags, String models)
  {
    FixMessage m = new FixMessage(FixTags.ACCOUNT_FILTER).add(FixTags.SUBSCRIPTION_TYPE, type).add(FixTags.FILTER_KEY, key)
        .add(FixTags.ACCOUNT, spec.getAccount()).add(FixTags.FILTER_TAGS, String.join(",", tags));
    if (models != null && models.length() > 0)
      m.add(FixTags.FILTER_MODELS, models);
    return m;
  }
}

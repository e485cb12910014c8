package feature.messages;

import jclient.ClientConfig;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The program's yes/no questions; each is asked with the text of its key.
 */
public enum Prompts
{
  CANCEL_ORDERS;

  /** Asks the question over the main window; true for yes. */
  public boolean ask()
  {
    return StringUtils.ask(ClientConfig.getMainComponent(), Language.get(name()));
  }
}

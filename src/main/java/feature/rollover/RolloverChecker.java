package feature.rollover;

import java.text.SimpleDateFormat;
import java.util.Date;

import jclient.BookPage;
import jclient.ClientConfig;
import jclient.Record;

import jfix.FieldSet;

import ji18n.Language;

import jutils.StringUtils;

/**
 * Finds the futures of the workspace's pages that have expired, so that the user rolls them over.
 */
public class RolloverChecker
{
  /** Tells the user about expired futures (expiry yyyyMMdd before today) in the book's rows. */
  public static void check()
  {
    String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
    StringBuilder expired = new StringBuilder();
    for (BookPage page : ClientConfig.getInstance().getBook().getPages())
    {
      for (int i = 0; i < page.getRowCount(); i++)
      {
        Record record = page.getRecord(i);
        if (record != null && record.getSecType() == FieldSet.FUTURE && record.getExpiry() != null
            && record.getExpiry().compareTo(today) < 0)
          expired.append(' ').append(record.getName());
      }
    }
    if (expired.length() > 0)
      StringUtils.showInfo(ClientConfig.getMainComponent(), Language.get("ROLLOVER_NEEDED") + expired);
  }
}

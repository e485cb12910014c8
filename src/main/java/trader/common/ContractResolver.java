package trader.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jclient.ClientConfig;
import jclient.PendingPageMap;
import jclient.Record;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jsecdef.batch.BatchHandler;

import trader.common.data.ContractsCallback;

/**
 * Turns contract id and exchange pairs into contracts: those the session knows at once, the others
 * from the server's security definitions. The callback gets them on the event thread, in the order
 * of the pairs; contracts not found are left out, and invalid ones too unless keepInvalid is set.
 */
public class ContractResolver
{
  public static void resolveAll(final ArConidExchangePair pairs, final boolean keepInvalid, final ContractsCallback callback)
  {
    ClientConfig.getInstance().getSecDefBatchLoader().load(pairs, new BatchHandler() {
      public PendingPageMap getPendingPages() { return new PendingPageMap(); }

      public boolean isCompleted() { return false; }

      public void onRecords(Record[] found)
      {
        List<Record> records = new ArrayList<Record>();
        for (ConidExchangePair pair : pairs)
        {
          for (Record r : Arrays.asList(found))
          {
            if (r.getConid() == pair.getConid() && !records.contains(r) && (keepInvalid || !Record.isInvalid(r)))
            {
              records.add(r);
              break;
            }
          }
        }
        callback.onContracts(records.toArray(new Record[records.size()]));
      }
    });
  }
}

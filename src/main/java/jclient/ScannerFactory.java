package jclient;

import java.util.ArrayList;
import java.util.List;

import rallero.ScanCallback;

import scanner.Contract;
import scanner.Contracts;
import scanner.similarproducts.SimilarProductsScan;

/**
 * Makes scanners: each runs scans of a type for a contract through the session and hands the
 * contracts found (those the session knows) to its callback; without a callback the results are
 * dropped.
 */
public class ScannerFactory
{
  /** A scanner of the session. */
  public static class Scanner
  {
    private final ScanCallback m_callback;

    Scanner(ScanCallback callback)
    {
      m_callback = callback;
    }

    /** Scans for the contracts of the scan type related to the subject. */
    public void scan(String scanType, final Record subject)
    {
      ClientConfig.getInstance().requestScan(scanType, subject.getSecType().getCode(), String.valueOf(subject.getConid()), new scanner.ScanListener() {
        public void onContracts(Contracts contracts) {
          List<Record> found = new ArrayList<Record>();
          for (Contract c : contracts) {
            Record r = ClientConfig.getInstance().getContractCache().find(c.getConid());
            if (r != null)
              found.add(r);
          }
          if (m_callback != null)
            m_callback.onScanComplete(new SimilarProductsScan(subject, found.toArray(new Record[found.size()])));
        }

        public void onError(String text) {
          if (m_callback != null)
            m_callback.onScanFailed(text);
        }
      });
    }
  }

  public Scanner createScanner(ScanCallback callback) { return new Scanner(callback); }
}

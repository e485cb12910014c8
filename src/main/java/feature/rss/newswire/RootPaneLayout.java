/*
 * Drives one scan request for a contract scanner. start validates the session, registers with the
 * scanner manager, arms an optional one-shot timer and sends the request with an AnswerSession
 * listener. The shared complete flag lets only the first answer or error reach the session, and
 * makes the timer report nothing once it is set.
 */
package feature.rss.newswire;

import javax.swing.Timer;

import belvalio.ScannerContent;

import jutils.StringUtils;

import scanner.ScanController;
import scanner.ScanModel;
import scanner.ScanSession;

/**
 * Runs the related-contracts scan of a contract scanner on the server: one request with the
 * scanner's contract ids; an answer that does not come within the content's timeout fails the scan.
 */
class RootPaneLayout implements ScanController
{
    final ContractScanner scanner;
    final BulkRelatedContractsHandler$BulkScannerContent content;
    final ScanSession session;
    private final ScanModel model = new ScanModel();
    private Timer timeout;
    /**
     * Set by stop and by the first answer or error; once it is set, later answers and errors are
     * dropped and the timer stays silent.
     */
    private volatile boolean complete;

    RootPaneLayout(ContractScanner scanner, BulkRelatedContractsHandler$BulkScannerContent content, ScanSession session)
    {
        this.scanner = scanner;
        this.content = content;
        this.session = session;
    }

    public void start()
    {
        try
        {
            session.validate();
        }
        catch (trader.common.ValidationException e)
        {
            // An invalid session gets the validation message, and the scan is never registered,
            // timed or requested.
            session.onError(e.getMessage());
            return;
        }
        ContractScanner.app().scannerManager().register(this);
        session.onStart();
        String name = session.nextName();
        StringUtils.log("Scan " + name + ": " + content.getDescription() + " of " + content.getContractIdList());
        // A timeout of zero or less arms no timer, so the scan waits for an answer or for stop
        // without limit.
        if (content.getTimeout() > 0)
        {
            timeout = new Timer(content.getTimeout(), e -> {
                if (!complete)
                {
                    // The timeout is the Timer's delay in milliseconds, so 30000 gives "No answer
                    // in 30 s"; integer division drops the remainder, and 2500 gives 2 s.
                    session.onError("No answer in " + content.getTimeout() / 1000 + " s");
                }
            });
            // One-shot: without this the timer would report again after every timeout period.
            timeout.setRepeats(false);
            timeout.start();
        }
        ContractScanner.app().requestScan(content.getScanType(), content.getInstrument(), content.getContractIdList(),
                new AnswerSession());
    }

    public void stop()
    {
        // Setting complete before the session hears of the stop makes any late answer or error be
        // ignored.
        complete = true;
        model.getState().setStopped(true);
        if (timeout != null)
        {
            timeout.stop();
        }
        session.onStop();
    }

    public boolean isComplete()
    {
        return complete;
    }

    public ScanModel getModel()
    {
        return model;
    }

    // the answer of the request: it goes to the session unless the scan ended before
    private class AnswerSession implements scanner.ScanListener
    {
        public void onContracts(scanner.Contracts contracts)
        {
            // Only the first result passes; stopping the timer keeps it from firing afterwards.
            if (!complete)
            {
                complete = true;
                if (timeout != null)
                {
                    timeout.stop();
                }
                session.onContracts(contracts);
            }
        }

        public void onError(String text)
        {
            if (!complete)
            {
                complete = true;
                if (timeout != null)
                {
                    timeout.stop();
                }
                session.onError(text);
            }
        }
    }
}

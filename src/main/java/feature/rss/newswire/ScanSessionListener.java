/*
 * Scan session for a ContractScanner that supplies its controller and result handler and names
 * runs from a tag built on the scanner manager's session id plus a counter. onContracts releases
 * the controller, collects the ids the scanner does not already hold under the SMART exchange, and
 * sends them to the security-definition batch with a BatchTickerListener, which then calls the
 * scanner's callback. onError releases the controller and reports a failure; the start, stop,
 * pause, resume, progress, cancel and validate hooks do nothing.
 */
package feature.rss.newswire;

import java.util.Iterator;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import scanner.Contract;
import scanner.Contracts;
import scanner.ScanController;
import scanner.ScanResponse;
import scanner.ScanResultHandler;
import scanner.ScanSession;

import trader.common.ValidationException;

final class ScanSessionListener implements ScanSession {
	private final String tag;
	private int count;
	final ContractScanner scanner;

	public Contracts extractContracts(ScanResponse response) {
		return response.getContracts();
	}

	public void onCancel(boolean cancel) {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void validate() throws ValidationException {
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean isPersistent() {
		return false;
	}

	@Override
	public ScanController getController() {
		return scanner.scanController;
	}

	@Override
	public ScanResultHandler getResultHandler() {
		return scanner.scanListener;
	}

	@Override
	public String getName() {
		return getTag() + ":" + getCount();
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public int getCount() {
		return count;
	}

	public boolean isBulk() {
		return true;
	}

	ScanSessionListener(ContractScanner owner) {
		this.scanner = owner;
		this.tag = "SCANNER:"
				+ ContractScanner.app().scannerManager().sessionId();

	}

	@Override
	public String nextName() {
		// The counter is raised before the name is built, so the first name ends in :1.
		count++;
		return getName();
	}

	@Override
	public void onError(String text) {
		ContractScanner.app().scannerManager().release(
				scanner.scanController);
		scanner.callback.onFailure(text + " for "
				+ scanner.scannerContent.getDescription());
	}

	@Override
	public void onFinished(boolean auto) {
		// The model's state is marked stopped before the controller stops; the scanner's finished
		// flag is refreshed only if not yet set.
		scanner.scanController.getModel().getState().setStopped(true);
		scanner.scanController.stop();
		if (!scanner.finished) {
			scanner.refreshFinished();
		}
	}

	@Override
	public void onContracts(Contracts contracts) {
		ContractScanner.app().scannerManager().release(
				scanner.scanController);
		// With null or no contracts, neither onComplete nor onFailure is called.
		if (contracts == null) {
			return;
		}
		if (contracts.size() == 0) {
			return;
		}
		ArConidExchangePair pair = new ArConidExchangePair();
		for (Iterator iterator = contracts.iterator(); iterator
				.hasNext();) {
			Contract contract = (Contract) iterator.next();
			// Ids stored by the scanner come from tickerId, so contracts seeded by their own or
			// underlying id are not requested again.
			if (!scanner.contracts
					.contains(contract.getConid())) {
				pair
						.add(new ConidExchangePair(
								contract.getConid(), "SMART"));
			}
		}
		ContractScanner.app().secDefBatch()
				.request(pair, new BatchTickerListener(this));
	}

}

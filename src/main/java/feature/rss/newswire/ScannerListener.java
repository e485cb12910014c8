/*
 * Result handler for ContractScanner's scan that keeps no rows: it reports itself active, returns
 * null for rows and lookups, and ignores every row and response callback, since the scanner takes
 * its contracts from ScanSessionListener.onContracts.
 */
package feature.rss.newswire;

import java.util.List;

import scanner.Contract;
import scanner.ScanResponse;
import scanner.ScanResultHandler;
import scanner.ScanRow;

/**
 * provides no scan results
 */
class ScannerListener implements ScanResultHandler
{
	final ContractScanner scanner;

	ScannerListener(ContractScanner scanner)
	{
		this.scanner = scanner;
	}

	public boolean isActive()
	{
		return true;
	}

	public void onScanStart()
	{
	}

	public List getRows()
	{
		return null;
	}

	public void reset()
	{
	}

	public ScanRow findRow(Contract contract)
	{
		return null;
	}

	public void addRow(ScanRow row)
	{
	}

	public void onResponse(Contract contract, ScanResponse response)
	{
	}

	public void clearRows()
	{
	}

	public void refreshRows()
	{
	}
}

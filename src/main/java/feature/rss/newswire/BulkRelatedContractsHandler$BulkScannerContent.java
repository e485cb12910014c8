/*
 * Scanner content of the bulk-related scanner type. It lists the owning scanner's contract ids
 * joined by commas, with no trailing separator. For example, ids 5 and 9 give "5,9".
 */
package feature.rss.newswire;

import belvalio.ScannerContent;

import scanner.ScannerType;

public final class BulkRelatedContractsHandler$BulkScannerContent extends ScannerContent {

	final ContractScanner owner;

	@Override
	public ScannerType getScannerType() {
		return ScannerType.BULK_RELATED;
	}

	public String getContractIdList() {
		StringBuilder  sb  = new StringBuilder();

		for (Object key : ContractScanner.getContractIds(this.owner)) {
			if( sb.length() > 0 ) {
				sb.append(",");
			}

			// Each key is cast to Integer, so a key of any other type throws ClassCastException.
			sb.append((Integer) key);
		}
		return sb.toString();
	}

	public BulkRelatedContractsHandler$BulkScannerContent(ContractScanner parent) {
		this.owner = parent;
	}
}

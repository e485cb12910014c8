/*
 * Shows the company name from the row's company info in a 110-wide column with a localised header
 * and tooltip.
 */
package jcolumn;

import jclient.ClientConfig;
import jclient.CompanyInfo;

import ji18n.Language;

import trader.common.tag.HeaderTags;

public class CompanyNameColumn extends ContractDetailsColumn {
	private static final int NAME_WIDTH = 20;
	
	public CompanyNameColumn() {
		super( 63, 1035);
		setWidth( 110);
	}
	
	@Override
	public void init( ClientConfig clientConfig, Layout layout, int pos) {
		super.init( clientConfig, layout, 63);
		setName( HeaderTags.COMPANY_NAME.text());
		setTooltip( Language.get("Company_Name_Tip"));
		// Only a non-positive maximum length is replaced by 20; a positive length that is already
		// set is kept.
		if ( getMaxLength() <= 0) setMaxLength( NAME_WIDTH); 
	}

	@Override
	protected String getCompanyValue( CompanyInfo companyInfo) { return companyInfo.getName(); }
}

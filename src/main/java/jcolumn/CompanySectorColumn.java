/*
 * Shows the company sector from the row's company info, with a localised header and tooltip.
 */
package jcolumn;

import jclient.ClientConfig;
import jclient.CompanyInfo;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;

public class CompanySectorColumn extends ContractDetailsColumn implements DontObfuscate {
	public CompanySectorColumn() {
		super( 77, 1068);
	}
	
	@Override
	public void init( ClientConfig clientConfig, Layout layout, int pos) {
		// Always initialises at position 77, whatever pos is passed, matching the constructor.
		super.init( clientConfig, layout, 77);
		m_name = HeaderTags.COMPANY_SECTOR.text();
		m_tooltip = Language.get( "Company_Sector_Tip");
	}

	@Override
	protected String getCompanyValue( CompanyInfo companyInfo) { return companyInfo.getSector(); }
}

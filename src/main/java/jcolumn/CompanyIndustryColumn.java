/*
 * Shows the company industry from the row's company info, with a localised header and tooltip.
 */
package jcolumn;

import jclient.ClientConfig;
import jclient.CompanyInfo;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;

public class CompanyIndustryColumn extends ContractDetailsColumn implements DontObfuscate {
	public CompanyIndustryColumn() {
		super( 78, 1069);
	}
	
	@Override
	public void init( ClientConfig clientConfig, Layout layout, int pos) {
		// Always initialises at position 78, whatever pos is passed, matching the constructor.
		super.init( clientConfig, layout, 78);
		m_name = HeaderTags.COMPANY_INDUSTRY.text();
		m_tooltip = Language.get( "Company_Industry_Tip");
	}

	@Override
	protected String getCompanyValue( CompanyInfo companyInfo) { return companyInfo.getIndustry(); }
}

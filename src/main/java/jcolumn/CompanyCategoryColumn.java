/*
 * Shows the company category from the row's company info, with a localised header and tooltip.
 */
package jcolumn;

import jclient.ClientConfig;
import jclient.CompanyInfo;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.HeaderTags;

public class CompanyCategoryColumn extends ContractDetailsColumn implements DontObfuscate {
	public CompanyCategoryColumn() {
		super( 76, 1070);
	}
	
	@Override
	public void init( ClientConfig clientConfig, Layout layout, int pos) {
		// Always initialises at position 76, whatever pos is passed, matching the constructor.
		super.init( clientConfig, layout, 76);
		m_name = HeaderTags.COMPANY_CATEGORY.text();
		m_tooltip = Language.get( "Company_Category_Tip");
	}

	@Override
	protected String getCompanyValue( CompanyInfo companyInfo) { return companyInfo.getCategory(); }
}

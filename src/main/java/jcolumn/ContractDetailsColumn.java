/*
 * Base for columns that show one text field of a row's company info, with each subclass choosing
 * the field in getCompanyValue. Values are read through contractText, which also asks the contract
 * details loader to fetch details while the field is still missing. Sorting uses one comparator
 * built around this column.
 */
package jcolumn;

import java.awt.Component;
import java.util.Comparator;

import feature.spread.chain.ChainDecorator;

import jclient.Row;
import jclient.RecordRow;
import jclient.ClientConfig;
import jclient.CompanyInfo;
import jclient.Record;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortSpec;

import jtable.basic.IColumn.CellColoringRule;
import jtable.basic.TableContext;

import jutils.StringUtils;

public abstract class ContractDetailsColumn extends SharedTickerColumn {
	private final transient ColumnComparator sorter = new ContractDetailsComparator( this);
	
	public ContractDetailsColumn(int pos, int id) { super( pos, id); }
	
	@Override
	public CellColoringRule getCellColoringRule(Object row) { return ((RecordRow)row).getCellColoring(); }
	@Override
	public void customizeRenderer( TableContext tableContext, Object rowObj, Component c, boolean bHasFocus, boolean bSelected) {
		super.customizeRenderer( tableContext, rowObj, c, bHasFocus, bSelected);
		ChainDecorator.decorate( m_layout, ((Row)rowObj).getRecord(), c);
	}

	@Override
	public final Object getValue( final Row row) { return contractText(row); }
	@Override
	public int getTypeId() { return getId(); }
	
	private String contractText( final Row row) {
		final Record record = row.getRecord();
		if ( record == null) return null;
		final CompanyInfo companyInfo = record.getCompanyInfo();
		if ( companyInfo == null) return null;
		final String val = getCompanyValue( companyInfo);
		// A null field sends a load request on every call until the details arrive; an empty
		// string sends no request but still shows as null.
		if ( val == null) ClientConfig.instance().getManagers().getContractDetailsLoader().request( row, record);
		return StringUtils.isEmpty( val) ? null : val;
	}
	
	protected abstract String getCompanyValue( final CompanyInfo companyInfo);
	@Override
	public Comparator getComparator( final SortSpec sort) { return sorter; }
	
	/**
	 * Package-level access to contractText, so callers outside the instance read the same value as
	 * getValue.
	 */
	static String textOf( final ContractDetailsColumn column, final Row row) { return column.contractText( row); }
}

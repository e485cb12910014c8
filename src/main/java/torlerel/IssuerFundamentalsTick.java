/*
 * Decodes four issuer fundamentals (EBITDA, revenue, EPS, dividend) for stock records that carry
 * an issuer id. It writes them onto the issuer object from the shared issuer manager, hands the
 * object back to the manager and fires its change event. An issuer unknown to the manager is
 * created from the id. An issuer that IssuerFactory flags as unavailable gets a "Not available"
 * error instead of values. Any exception is logged and stored as an error for that issuer id.
 */
package torlerel;

import feature.company.issuer.IssuerFactory;
import feature.company.issuer.IssuerInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jutils.StringUtils;

public class IssuerFundamentalsTick extends TorleRelBase{

	public IssuerFundamentalsTick() {
		super(388, "Issuer Fundamentals");
	}

	@Override
	public boolean isDeferred() {
		return false;
	}
	
	@Override
	public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck c) {
		// Non-stock records are rejected, and so are stock records whose issuer id is empty.
		boolean bA = r.getSecType().isStock();
		
		//without an issuer id the fundamental subscription should not be added
		return bA ? StringUtils.isNotEmpty(r.getIssuerId()) : false;
	}

	@Override
	public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder o, final int connectionId, MarketDataType marketDataType) {
		try {
			IssuerInfo m_issuer = getClientConfig().getDataManagers().getIssuers().find( o.getRecord().getIssuerId());
			if (m_issuer == null)
			{
				m_issuer = IssuerFactory.create(o.getRecord().getIssuerId());
			}
			if (IssuerFactory.isUnavailable(m_issuer))
			{
			    getClientConfig().getDataManagers().getIssuers().setError(o.getRecord().getIssuerId(), "Not available");
				return -1;
			}
			// The payload must hold four doubles in the order ebitda, revenue, eps, dividend; a
			// shorter one throws and ends in the catch block before any setter runs.
			DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));
		
			final double ebitda = sanitizeValue(stream.readDouble(), false);
			final double revenue = sanitizeValue(stream.readDouble(), false);
			final double eps = sanitizeValue(stream.readDouble(), true);
			final double dividend = sanitizeValue(stream.readDouble(), true);
	        
			m_issuer.setEbitda(ebitda);
			m_issuer.setRevenue(revenue);
			m_issuer.setEps(eps);
			m_issuer.setDividend(dividend);
	        
			getClientConfig().getDataManagers().getIssuers().update(m_issuer);
			m_issuer.fireChanged();		
		} catch (Exception ex) {
			StringUtils.err("Issuer Fundamentals error for conid:" + connectionId + " issuerId:" + o.getRecord().getIssuerId() + " ec:" + o.getRecord() + " dataSize:" + bytes.length + " data:" + new String(bytes) ,ex);
			getClientConfig().getDataManagers().getIssuers().setError(o.getRecord().getIssuerId(), ex.getMessage());
		}
		return -1;
	}

	/**
	 * Unset, infinite and NaN inputs become Double.MAX_VALUE, and when canBeZero is false, zero
	 * and negative values do too. For example, a revenue of 0.0 becomes MAX_VALUE, while an EPS of
	 * -0.5 is kept.
	 */
	private double sanitizeValue(double val, boolean canBeZero) {
		if(StringUtils.isUnset(val) || Double.isInfinite(val) || Double.isNaN(val)) 
			return Double.MAX_VALUE;
		
		if(canBeZero) return val;
		
		return val > 0 ? val : Double.MAX_VALUE;
	}
}

/*
 * Reads one double as the real-time historical volatility, stores it in the holder's volatility
 * object and fires the holder's change event.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.RecordHolder;

import jutils.StringUtils;

public class RealTimeHistoricalVolatilityTick extends BaseTorleRel{

	public RealTimeHistoricalVolatilityTick() {
		super(411, "Real-Time Historical Volatility");
	}

	@Override
	public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder o, int arg3, MarketDataType marketDataType) {
		DataInputStream stream = new DataInputStream( new ByteArrayInputStream( bytes ) );
		
		try {
			double histVol = stream.readDouble();
			// A short payload throws before this line, so the earlier volatility stays and no
			// change event fires.
			o.getVolatility().setHistoricalVolatility(histVol);
			o.fireChanged();
		} catch (IOException e) {
			StringUtils.warn("Realtime historical volatility parse error");
		}
			
		return -1;
	}
}

/*
 * Reads call and put volume as two ints from the payload, stores both on the record holder and
 * fires its change event.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.RecordHolder;

import jutils.StringUtils;

public class OptionVolumeTick extends BaseTorleRel{

	public OptionVolumeTick() {
		super(100, "Option Volume");
	}

	@Override
	public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder o, int arg3, MarketDataType marketDataType) {
		DataInputStream stream = new DataInputStream( new ByteArrayInputStream( bytes ) );
		
		try {
			int callVolume = stream.readInt();
			int putVolume = stream.readInt();
			// Both ints are read before either is stored, so a payload shorter than eight bytes
			// changes nothing and fires no event.
			o.setCallVolume(callVolume);
			o.setPutVolume(putVolume);
			o.fireChanged();
		} catch (IOException e) {
			StringUtils.warn("option volume parse error");
		}
			
		return -1;
	}
}

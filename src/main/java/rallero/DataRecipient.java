package rallero;

import java.util.List;

import jccp.MarketDataType;

import jclient.MarketDataTag;

/**
 * The receiver of the data of market-data requests: the store registers each tag it subscribes for
 * the recipient and unregisters it when the subscription ends.
 */
public interface DataRecipient extends IMktDataRecipient
{
  /** requestType: '1' subscribe, '3' snapshot; tickType: 0 for top or depth, else the generic tick id. */
  void register(char requestType, int tickType, MarketDataTag tag, IMktDataRecipient.DataSource source, MarketDataType type);

  void unregister(MarketDataTag tag, MarketDataType type);

  /** The registered tags of the data type (a copy). */
  List getTags(MarketDataType type);

  /** The registered tag of the data type and tick type; null if none. */
  MarketDataTag getTag(MarketDataType type, int tickType);
}

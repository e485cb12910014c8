package jclient.record;

import java.io.FileOutputStream;
import java.io.IOException;

import jccp.DepthData;
import jccp.DepthOrder;

import jutils.StringUtils;

import twslaunch.jutils.LogFiles;

/**
 * Records depth data to a file of the logs folder (one per record key), one line per change; and
 * checks depth data before it is applied.
 */
public final class DeepDataRecorder
{
  private DeepDataRecorder() {}

  /** Appends the data's changes to the key's file, each line starting with the source mark. */
  public static void record(DepthData data, char source, String key)
  {
    try {
      synchronized (DeepDataRecorder.class) {
        FileOutputStream out = LogFiles.getInstance().getStream(key, key);
        StringBuilder sb = new StringBuilder();
        for (DepthOrder order : data.getOrders())
          sb.append(System.currentTimeMillis()).append(' ').append(source).append(' ').append(order)
            .append(LogFiles.getInstance().getLineSeparator());
        out.write(sb.toString().getBytes());
        out.flush();
      }
    } catch (IOException e) {
      StringUtils.logError("Error: couldn't record depth data - " + e);
      LogFiles.getInstance().closeStream(key);
    }
  }

  /**
   * Valid data has changes, each with a known operation (0 to 3), a side ('1' or '2') and a
   * position of -1 (a user order) or more.
   */
  public static boolean isValid(DepthData data)
  {
    if (data == null || data.getOrders() == null || data.getOrders().isEmpty())
      return false;
    for (DepthOrder order : data.getOrders()) {
      if (order.getOperation() < 0 || order.getOperation() > 3 || (order.getSide() != '1' && order.getSide() != '2')
        || order.getPosition() < -1) {
        StringUtils.log("Invalid depth change: " + order);
        return false;
      }
    }
    return true;
  }
}

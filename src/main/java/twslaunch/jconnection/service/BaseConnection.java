package twslaunch.jconnection.service;

/**
 * The base of the program's server connections: the log files that the messages in and out are
 * written to (when the service log is on), and the way in of the received messages.
 */
public abstract class BaseConnection
{
  /** The file of the received messages; null writes none. */
  protected String inLogFile = "svc_in.log";
  /** The file of the sent messages; null writes none. */
  protected String outLogFile = "svc_out.log";

  /** A message line received from the server. */
  public abstract void onMessage(String message);
}

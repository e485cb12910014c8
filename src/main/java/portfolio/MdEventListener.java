package portfolio;

import jfix.FixResponse;

/**
 * Told of the server's answer to a request of the investment flow.
 */
interface MdEventListener extends FixResponse.Listener
{
}

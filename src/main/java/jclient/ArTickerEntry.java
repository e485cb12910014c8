package jclient;

import java.util.Vector;

/**
 * The saved rows of a quote matrix column, in order.
 */
public class ArTickerEntry extends Vector<TickerEntry>
{
}

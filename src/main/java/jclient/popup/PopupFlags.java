package jclient.popup;

/**
 * A leftover switch that the ticker menu tests; it stays 0.
 */
class PopupFlags
{
  static int state;
}

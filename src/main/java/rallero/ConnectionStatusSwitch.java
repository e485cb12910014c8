package rallero;

import jconnection.service.ServiceConnection$ServiceConnectionState;

/**
 * The cases of a farm connection's state in ConnectionStore.getServiceStatus: 1 to 4 count as
 * disconnected (down or still logging on), 5 and 6 as connected, 0 (starting) as neither.
 */
final class ConnectionStatusSwitch
{
  static final int[] ordinals = new int[ServiceConnection$ServiceConnectionState.values().length];

  static {
    ordinals[ServiceConnection$ServiceConnectionState.UNCONNECTED.ordinal()] = 1;
    ordinals[ServiceConnection$ServiceConnectionState.DISCONNECTED.ordinal()] = 2;
    ordinals[ServiceConnection$ServiceConnectionState.PRE_NATIVE.ordinal()] = 3;
    ordinals[ServiceConnection$ServiceConnectionState.PRE_CCP.ordinal()] = 4;
    ordinals[ServiceConnection$ServiceConnectionState.NATIVE.ordinal()] = 5;
    ordinals[ServiceConnection$ServiceConnectionState.CCP.ordinal()] = 6;
  }

  private ConnectionStatusSwitch() {}
}

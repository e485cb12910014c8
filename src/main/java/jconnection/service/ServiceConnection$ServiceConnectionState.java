package jconnection.service;

/**
 * The states of a service connection: UNCONNECTED, STARTING, then natively (PRE_NATIVE, NATIVE)
 * or through the connection manager (PRE_CCP, CCP); DISCONNECTED while a retry is pending.
 */
public enum ServiceConnection$ServiceConnectionState
{
  UNCONNECTED, STARTING, PRE_NATIVE, PRE_CCP, NATIVE, CCP, DISCONNECTED
}

package jconnection.service;

/**
 * Which of a record's routes a request takes: its primary route, or its secondary one.
 */
public enum RouteType
{
  PRIMARY, SECONDARY
}

package jconnection.service;

import jfix.FieldSet;

/**
 * What a market-data request asks for: exchange, security type code, secondary name, fields,
 * category, route type and route id (the router reads the route id).
 */
public class ServiceDescriptor
{
  private final String m_exchange;
  private final int m_typeCode;
  private final String m_secondaryName;
  private final FieldSet m_fields;
  private final String m_category;
  private final RouteType m_routeType;
  private final String m_routeId;

  private ServiceDescriptor(String exchange, int typeCode, String secondaryName, FieldSet fields, String category,
    RouteType routeType, String routeId)
  {
    m_exchange = exchange;
    m_typeCode = typeCode;
    m_secondaryName = secondaryName;
    m_fields = fields;
    m_category = category;
    m_routeType = routeType;
    m_routeId = routeId;
  }

  public static ServiceDescriptor create(String exchange, int typeCode, String secondaryName, FieldSet fields,
    String category, RouteType routeType, String routeId)
  {
    return new ServiceDescriptor(exchange, typeCode, secondaryName, fields, category, routeType, routeId);
  }

  /** The route a record names itself; null to route by the other fields. */
  public String getRouteId() { return m_routeId; }

  public String toString()
  {
    return m_exchange + "/" + m_typeCode + "/" + m_fields + "/" + m_category + "/" + m_routeType
      + (m_secondaryName != null ? "/" + m_secondaryName : "") + (m_routeId != null ? "/" + m_routeId : "");
  }
}

package qmor.ap;

/**
 * Whether an order attribute is sent with the order as an additional parameter.
 */
public enum AdditionalParameterType
{
  INCLUDE, EXCLUDE
}

package feature.xmlalgo;

/**
 * The algorithms the server describes, a feature the program does not have yet (orders carry no algorithm).
 */
public class XmlAlgoModel
{
}

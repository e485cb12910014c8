package feature.company.issuer;

/**
 * The issuers of the session's bonds, a feature the program does not have yet.
 */
public class IssuerModel
{
}

package feature.ssoserver;

/**
 * Single sign-on of the session, a feature the program does not have yet.
 */
public class SsoModel
{
}

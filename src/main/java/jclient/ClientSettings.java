package jclient;

/**
 * The user's settings as the session's menus see them.
 */
public interface ClientSettings
{
}

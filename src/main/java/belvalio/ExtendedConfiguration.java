package belvalio;

import java.io.Serializable;

/**
 * A value that a window keeps in its configuration (WindowConfiguration.put), saved with the
 * workspace.
 */
public abstract class ExtendedConfiguration implements Serializable
{
  private static final long serialVersionUID = 1L;
}

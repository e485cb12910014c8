package jclient.record;

import jclient.LsCallback;

/**
 * A callback record ranked by how visible its user is; 0 means not visible.
 */
public interface RankedRecord extends LsCallback
{
  int getVisPriority();
}

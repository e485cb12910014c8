/*
 * Declares a Hashtable subtype that adds no members.
 */
package torlerel;

import java.util.Hashtable;

public class TickHashtable extends Hashtable {
}

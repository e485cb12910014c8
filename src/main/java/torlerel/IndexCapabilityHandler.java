/*
 * Callback receiving a tag id and the IndexCapability reported for it.
 */
package torlerel;

public interface IndexCapabilityHandler {
   void onIndexCapability(int tagId, IndexCapability capability);
}

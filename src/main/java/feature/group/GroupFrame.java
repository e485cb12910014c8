package feature.group;

/**
 * A frame that can be linked to a window group.
 */
public interface GroupFrame
{
  /** True while the frame is linked to a group. */
  boolean isGrouped();
}

package feature.group;

/**
 * A window that follows the contract selected in its link group.
 */
public interface GroupMember
{
  void onSelectionChanged(GroupSelection selection);
}

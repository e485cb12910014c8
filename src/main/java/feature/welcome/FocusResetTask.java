/*
 * Clears the group focus manager's active flag; the manager's focus timer runs it.
 */
package feature.welcome;

class FocusResetTask
  implements Runnable
{
  final GroupFocusManager owner;

  FocusResetTask(GroupFocusManager owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    GroupFocusManager.applyActive(this.owner, false);
  }
}

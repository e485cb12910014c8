package feature.disaster;

/**
 * A window factory that takes part in the recovery of the workspace: its windows are refreshed
 * once the program is back.
 */
public interface DisasterRecoveryParticipant extends DisasterAware
{
  void refresh();
}

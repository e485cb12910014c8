package feature.search.recorder;

/**
 * A component that a recording of the user's actions can include: it hears when a recording
 * starts and stops.
 */
public interface RecorderTarget
{
  void onRecordStart();

  void onRecordStop();

  void setRecording(boolean active);
}

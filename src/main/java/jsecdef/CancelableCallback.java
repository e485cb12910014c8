package jsecdef;

/**
 * A result callback that also hears when its request was given up (the chooser was cancelled).
 */
public interface CancelableCallback extends ResultCallback
{
  void onCancel();
}

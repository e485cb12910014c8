/*
 * Callback run through WelcomeListeners.notifyVisible, once per registration.
 */
package feature.welcome;

public abstract interface VisibilityListener
{
  public abstract void onVisible();
}

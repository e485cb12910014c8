package jclient;

/**
 * A view whose state follows the chosen subscription.
 */
interface SelectionDependentView
{
  void updateState();
}

package feature.demo;

/**
 * The notices a demo session shows once: CHART when a chart asks for data a demo session has not.
 */
public enum DemoPopup
{
  CHART
}

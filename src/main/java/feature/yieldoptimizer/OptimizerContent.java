package feature.yieldoptimizer;

import jclient.ClientConfig;

import belvalio.AbstractContent;

import trader.tab.TabWindow;

/**
 * The saved state of a yield optimizer page.
 */
public class OptimizerContent extends AbstractContent
{
  @Override
  public void restore(ClientConfig config, TabWindow window)
  {
    window.addPage(new YieldOptimizerPage(this));
  }
}

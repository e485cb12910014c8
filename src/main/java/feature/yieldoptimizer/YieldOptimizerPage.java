package feature.yieldoptimizer;

/**
 * The yield optimizer page; without saved content it starts with new content.
 */
public class YieldOptimizerPage extends YieldOptimizerPanel
{
  public YieldOptimizerPage(OptimizerContent content)
  {
    super(content != null ? content : new OptimizerContent());
  }
}

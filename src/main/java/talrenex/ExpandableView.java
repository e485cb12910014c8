package talrenex;

/**
 * A view that can show more of itself.
 */
public interface ExpandableView
{
  void onExpand();
}

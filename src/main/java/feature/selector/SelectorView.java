package feature.selector;

/**
 * The parts of a bar that follow the features (menus attached to the selector manager); destroying
 * the view detaches them, as a bar does before it is built again.
 */
public class SelectorView extends DisposableGroup
{
}

package feature.ui;

/**
 * How a component's tips are shown.
 */
public interface TipStyle
{
}

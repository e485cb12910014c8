package feature.selector;

/**
 * A listener of the feature manager: told of each feature change.
 */
public interface FeatureListener extends PropertyHandler
{
}

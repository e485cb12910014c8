package feature.fx;

import jxmlable.DontObfuscate;

/**
 * The saved settings of the FX trader.
 */
public class FxConfig implements DontObfuscate
{
}

package feature.mdbuttons;

import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

/**
 * Makes the models of the lines above quote tables.
 */
public class OverlineModels
{
  public static OverlineModel create(OverlineDataType type, boolean editable, boolean compact)
  {
    return new OverlineModel(type, editable, compact);
  }
}

package feature.customerpanel;

/**
 * The transfer model of a controller (made by it).
 */
class TransferModelHandler extends TransferModel
{
  TransferModelHandler(CustomerPanelController controller, ConstructorMarker marker)
  {
    super(controller);
  }
}

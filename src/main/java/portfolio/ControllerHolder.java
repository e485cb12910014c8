package portfolio;

/**
 * Holds the controller that a task acts on when it runs.
 */
class ControllerHolder
{
  final PortfolioController controller;

  ControllerHolder(PortfolioController controller)
  {
    this.controller = controller;
  }
}

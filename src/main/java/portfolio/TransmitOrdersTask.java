/*
 * Runnable that tells the holder's controller to transmit the investment orders.
 */
package portfolio;

class TransmitOrdersTask implements Runnable
{
  /** 
   * Constructor 
   */
   TransmitOrdersTask( ControllerHolder controllerHolder) {
     owner = controllerHolder;
   }
   
   
   
  /** 
   * Sends the orders
   */
   public void run() {
     // The controller is read from the holder when the task runs, not when it is built.
     owner.controller.onTransmitInvestmentOrdersSingle();
   }

   /*
    *=================================================================
    *   -- attributes
    *=================================================================
    */
   private final ControllerHolder owner;
   
}

package trader.order.proc;

import feature.messages.Message;

import iserver.ServerBridge;

import jclient.OrderT;

import ji18n.Language;

/**
 * Sends a confirmation of an order to the host through the server bridge; its answer continues or
 * cancels the submission.
 */
final class WindowRefreshTask
{
    private WindowRefreshTask()
    {
    }

    static void send(OrderT order, ConfirmType type, SubmitCallback callback, String[] args)
    {
        ask(order, type.getText(args), callback);
    }

    static void send(OrderT order, Message message, SubmitCallback callback, String detail)
    {
        ask(order, detail == null ? Language.get(message.getKey()) : Language.get(message.getKey()) + " " + detail, callback);
    }

    private static void ask(OrderT order, String text, SubmitCallback callback)
    {
        ServerBridge.Messenger messenger = ServerBridge.getInstance().getMessenger();
        if (messenger == null)
            callback.cancel();
        else
            messenger.confirm(order, text, callback::proceed, callback::cancel);
    }
}

package jclient;

/**
 * Shows the messages of a dialog (MessageDialogCallback).
 */
class MessageHandler
{
}

package jclient;

/**
 * The table model that the table pages share through the client context: it holds no rows of its
 * own, only the page actions.
 */
@SuppressWarnings("serial")
class SharedTableModel extends ClientTableModel
{
}

package jclient.popup;

/**
 * Makes the popup menu of a table.
 */
public interface PopupProvider
{
  PopupMenuBase createPopup();
}

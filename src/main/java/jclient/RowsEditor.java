package jclient;

/**
 * The editor of a page's rows: the callback that carries out the edits.
 */
class RowsEditor
{
  private final RowsCallback m_callback;

  RowsEditor(RowsCallback callback) { m_callback = callback; }

  RowsCallback getCallback() { return m_callback; }
}

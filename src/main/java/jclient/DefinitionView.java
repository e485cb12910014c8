package jclient;

/**
 * A view of a window that shows the security definitions loaded for it.
 */
interface DefinitionView
{
  void showDefinitions(Record[] records);
}

/*
 * Loads definitions through DefinitionLoader for a DefinitionView. When records arrive, the base
 * class processes them first, and then a DefinitionsLoadedTask built from this handler is passed
 * to jutils.StringUtils.invokeLater.
 */
package jclient;

import java.awt.Window;

import jsecdef.DefinitionLoader;
import jsecdef.DefinitionRequest;

class DefinitionLoadedHandler extends DefinitionLoader {
   /**
    * The view this loader reports to, given to the DefinitionsLoadedTask through this handler.
    */
   final DefinitionView owner;

   DefinitionLoadedHandler(DefinitionView owner, Window window, DefinitionRequest request) {
      super(window, request);
      this.owner = owner;
   }

   @Override
   public void definitionsLoaded(Record[] records) {
      super.definitionsLoaded(records);
      jutils.StringUtils.invokeLater(new DefinitionsLoadedTask(this));
   }
}

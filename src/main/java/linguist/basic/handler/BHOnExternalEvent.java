package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * BHOnExternalEvent is a run time handler for a onExternalEvent statement.
 */
public class BHOnExternalEvent extends LHHandler {

   private int next;

   /**
    * Constructor for BHOnExternalEvent.
    * @param line The line number.
    */
   public BHOnExternalEvent(int line, int next) {
      super();
      this.line = line;
      this.next = next;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      program.setExternalEventHandler(pc+1);
      return next;
   }

}

package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * BHOnMessage is a run time handler for a onMessage statement.
 */
public class BHOnMessage extends LHHandler {

   private int next;

   /**
    * Constructor for BHOnMessage.
    * @param line The line number.
    */
   public BHOnMessage(int line, int next) {
      super();
      this.line = line;
      this.next = next;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      program.setMessageHandler(pc+1);
      return next;
   }

}

package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * BHGoto is a run time handler for the Basic goto statement.
 */
public class BHGoto extends LHHandler{

   private int target;

   /**
    * Constructor for BHGoto.
    * @param line The line number.
    */
   public BHGoto(int line, int target, boolean debug) {
      super();
      this.line = line;
      this.target = target;
      debugOK = debug;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      return target;
   }

}

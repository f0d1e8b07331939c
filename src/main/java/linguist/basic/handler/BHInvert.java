package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;

/**
 * BHInvert is a run time handler for a invert statement.
 */
public class BHInvert extends LHHandler {

   private LHValueHolder variable;

   /**
    * Constructor for BHInvert.
    * @param line The line number.
    */
   public BHInvert(int line, LHValueHolder variable) {
      super();
      this.line = line;
      this.variable = variable;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      variable.setValue(~variable.getNumericValue());
      return pc+1;
   }

}

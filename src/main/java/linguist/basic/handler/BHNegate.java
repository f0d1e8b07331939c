package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;

/**
 * BHNegate is a run time handler for a negate statement.
 */
public class BHNegate extends LHHandler {

   private LHValueHolder variable;

   /**
    * Constructor for BHNegate.
    * @param line The line number.
    */
   public BHNegate(int line, LHValueHolder variable) {
      super();
      this.line = line;
      this.variable = variable;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      variable.setValue(-variable.getNumericValue());
      return pc+1;
   }

}

package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHIndex is a run time handler for a index statement.
 */
public class BHIndex extends LHHandler {

   private LHVariableHandler variable;
   private LVValue value;

   /**
    * Constructor for BHIndex.
    * @param line The line number.
    */
   public BHIndex(int line, LHVariableHandler variable, LVValue value) {
      super();
      this.line = line;
      this.variable = variable;
      this.value = value;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      variable.setTheIndex(value);
      return pc+1;
   }

}

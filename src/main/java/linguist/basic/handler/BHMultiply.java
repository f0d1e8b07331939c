package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHMultiply is a run time handler for a Basic multiply statement.
 */
public class BHMultiply extends LHHandler {

   private LVValue value;
   private LHValueHolder variable;
   private LHValueHolder target;

   /**
    * Constructor for BHMultiply.
    * @param line The line number.
    */
   public BHMultiply(int line, LVValue value, LHValueHolder variable, LHValueHolder target) {
      super();
      this.line = line;
      this.value = value;
      this.variable = variable;
      this.target = target;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      target.setValue(variable.getNumericValue()*value.getNumericValue());
      return pc+1;
   }

}

package linguist.basic.handler;

import linguist.debug.LDNoStep;
import linguist.handler.LHConstant;

/**
 * BHNumber is a run time handler for a Basic constant number operand.
 */
public class BHNumber extends LHConstant implements LDNoStep {

   /**
    * Constructor for BHNumber.
    */
   public BHNumber() {
      super();
   }

   public BHNumber(int line, String expression, Long value) {
      super(line,expression,value,true);
   }

   public long getNumber() {
      return ((Long)getValue()).longValue();
   }
   
   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() {
      return pc+1;
   }

}

package linguist.basic.handler;

import linguist.condition.LCCondition;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * BHIf is a run time handler for a logical If statement.
*/
public class BHIf extends LHHandler {

   private LCCondition condition;
   private int thenTarget;
   private int elseTarget;

   /**
    * Constructor for BHIf.
    * @param line The line number.
    */
   public BHIf(int line, LCCondition condition, int thenTarget, int elseTarget) {
      super();
      this.line=line;
      this.condition=condition;
      this.thenTarget=thenTarget;
      this.elseTarget=elseTarget;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      return (condition.test())?thenTarget:elseTarget;
   }

}

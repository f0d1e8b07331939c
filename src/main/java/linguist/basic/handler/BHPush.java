package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVConstant;
import linguist.value.LVValue;

/**
 * BHPush is a run time handler for a Basic push statement.
 */
public class BHPush extends LHHandler {

   private LVValue value;
   private boolean valueOf;

   /**
    * Constructor for BHPush.
    * @param line The line number.
    */
   public BHPush(int line, LVValue value, boolean valueOf) {
      super();
      this.line = line;
      this.value = value;
      this.valueOf = valueOf;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      if(valueOf)
         program.push(new LVConstant(value.getNumericValue()));
      else
         program.push(value);
      return pc+1;
   }

}

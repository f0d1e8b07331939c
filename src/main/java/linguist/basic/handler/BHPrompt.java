package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHPrompt is a run time handler for a prompt statement.
 */
public class BHPrompt extends LHHandler {

   private LVValue value;

   /**
    * Constructor for BHPrompt.
    * @param line The line number.
    */
   public BHPrompt(int line, LVValue value) {
      super();
      this.line = line;
      this.value = value;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
     if(getProgram().getSystemOut()==null)
        System.out.println(value.getStringValue());
     else
        getProgram().systemOut(value.getStringValue());
     return pc+1;
   }

}

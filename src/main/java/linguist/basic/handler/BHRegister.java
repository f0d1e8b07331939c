package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHRegister is a run time handler for a register statement.
 */
public class BHRegister extends LHHandler {

   private LVValue name;
   private LVValue number;

   /**
    * Constructor for BHRegister.
    * @param line The line number.
    */
   public BHRegister(int line, LVValue name, LVValue number) {
      super();
      this.line = line;
      this.name = name;
      this.number = number;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
   	  program.register(name.getStringValue(),number.getIntegerValue());
      return pc+1;
   }

}

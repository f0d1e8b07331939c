package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHStringHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHReplace is a run time handler for a replace statement.
 */
public class BHReplace extends LHHandler {

   private LHStringHolder holder;
   private LVValue string1;
   private LVValue string2;

   /**
    * Constructor for BHReplace.
    * @param line The line number.
    */
   public BHReplace(int line, LHStringHolder holder, LVValue string1, LVValue string2) {
      super();
      this.line = line;
      this.holder = holder;
      this.string1 = string1;
      this.string2 = string2;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      holder.replace(string1,string2);
      return pc+1;
   }

}

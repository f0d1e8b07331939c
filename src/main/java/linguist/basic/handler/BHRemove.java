package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHRemove is a run time handler for a remove statement.
 */
public class BHRemove extends LHHandler {

   private BHHashtable table;
   private LVValue key;

   /**
    * Constructor for BHRemove.
    * @param line The line number.
    */
   public BHRemove(int line, BHHashtable table, LVValue key) {
      super();
      this.line = line;
      this.table = table;
      this.key = key;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
     table.remove(key);
     return pc+1;
   }

}

package linguist.basic.handler;

import linguist.handler.LHCollection;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * BHPutCollection is a run time handler for a put statement that puts a collection.
 */
public class BHPutCollection extends LHHandler {

   private LHCollection value;
   private LHCollection target;
   
   
   /**
    * Constructor for BHPutCollection.
    * @param line The line number.
    */
   public BHPutCollection(int line, LHCollection value, LHCollection target) {
      super();
      this.line = line;
      this.value = value;
      this.target = target;
   }
   
   

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
     target.duplicate(value);
     return pc+1;
   }

}

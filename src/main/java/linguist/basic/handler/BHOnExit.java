package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.runtime.LRError;

/**
 * BHOnExit is a run time handler for an on exit statement.
 */
public class BHOnExit extends LHHandler {

   private int next;
   private LHModule module;
  
   /**
    * Constructor for BHOnExit.
    * @param line The line number.
    */
   public BHOnExit(int line,int next,LHModule module) {
      super();
      this.line = line;
      this.next=next;
      this.module=module;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      module.getModule().setExitHandler(pc+1);
      return next;
   }

}

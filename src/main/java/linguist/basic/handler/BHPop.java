package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * BHPop is a run time handler for a pop statement.  A pop is used after
 * a Call to end a subroutine, a return from the call.
 */
public class BHPop extends LHHandler {

   private LHVariableHandler handler;   

   /**
    * Constructor for BHPop.
    * @param line The line number.
    */
   public BHPop(int line) {
      super();
      this.line = line;
   }
   
   public BHPop(int line,LHVariableHandler handler) {
      super();
      this.line = line;
      this.handler=handler;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      if(handler!=null) {
      	if(handler instanceof BHVariable)
        	((BHVariable)handler).setValue(program.pop());
      	if(handler instanceof BHBuffer)
        	((BHBuffer)handler).setValue(program.pop());
      } else
        program.popPC();
      return pc+1;
   }
}

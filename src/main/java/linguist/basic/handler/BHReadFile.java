package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * BHReadFile is a run time handler for a read statement.
 */
public class BHReadFile extends LHHandler {

   private BHFile file;
   private LHVariableHandler handler;
   private boolean wholeLine;

   /**
    * Constructor for BHReadFile.
    * @param line The line number.
    */
   public BHReadFile(int line, BHFile file, LHVariableHandler handler, boolean wholeLine) {
      super();
      this.line = line;
      this.file = file;
      this.handler = handler;
      this.wholeLine = wholeLine;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      file.read(handler,wholeLine);
      return pc+1;
   }

}

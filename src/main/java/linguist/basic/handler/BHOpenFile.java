package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHOpenFile is a run time handler for a openFile statement.
 */
public class BHOpenFile extends LHHandler {

   private BHFile file;
   private LVValue name;
   private LVValue left;
   private LVValue top;
   boolean useDialog;
   
   /**
    * Constructor for BHOpenFile.
    * @param line The line number.
    */
   public BHOpenFile(int line, BHFile file, LVValue name) {
      super();
      this.line = line;
      this.file = file;
      this.name = name;
      useDialog = false;
   }
   
   public BHOpenFile(int line,BHFile file,LVValue name,LVValue left,LVValue top) {
      super();
      this.line = line;
      this.file = file;
      this.name = name;
      this.left = left;
      this.top = top;
      useDialog = true;
    }
   

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      if(useDialog)
      	file.open(name,left,top);
      else
      	file.open(name);
      return pc+1;
   }

}

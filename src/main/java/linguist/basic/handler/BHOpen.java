/*
 * Opens either a file, by name or through a dialog placed at left and top, or a socket by name,
 * then continues with the next instruction.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHOpen is a run time handler for a open statement.
 */
public class BHOpen extends LHHandler {

   private BHFile file;
   private BHSocket socket;
   private LVValue name;
   private LVValue left;
   private LVValue top;
   /**
    * Set true only by the constructor that takes left and top; the socket constructor leaves it
    * false.
    */
   boolean useDialog;
   boolean input;
   boolean output;
   
   /**
    * Constructor for BHOpen.
    * @param line The line number.
    */
   public BHOpen(int line, BHFile file, LVValue name) {
      super();
      this.line = line;
      this.file = file;
      this.name = name;
      useDialog = false;
   }
   
   public BHOpen(int line,BHFile file,LVValue name,LVValue left,LVValue top) {
      super();
      this.line = line;
      this.file = file;
      this.name = name;
      this.left = left;
      this.top = top;
      useDialog = true;
    }
   
   public BHOpen(int line,BHSocket socket,LVValue name) {
      super();
      this.line = line;
      this.socket = socket;
      this.name = name;
    }
   

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      // A file takes precedence over a socket; if neither is set, nothing is opened.
      if(file!=null) {
        if(useDialog)
      	   file.open(name,left,top);
      	else
      	   file.open(name);
      } else if(socket!=null)
         socket.open(name);
      return pc+1;
   }

}

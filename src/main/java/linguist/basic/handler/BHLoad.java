package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHLoad is a run time handler for a load statement.
 */
public class BHLoad extends LHHandler {

   private BHBuffer buffer;
   private BHHashtable table;
   private BHSound sound;
   private LVValue path;

   /**
    * Constructor for BHLoad.
    * @param line The line number.
    */
   public BHLoad(int line, BHBuffer buffer, LVValue path) {
      super();
      this.line = line;
      this.buffer = buffer;
      this.path = path;
   }

   /**
    * Constructor for BHLoad.
    * @param line The line number.
    */
   public BHLoad(int line, BHHashtable table, LVValue path) {
      super();
      this.line = line;
      this.table = table;
      this.path = path;
   }

   /**
    * Constructor for BHLoad.
    * @param line The line number.
    */
   public BHLoad(int line, BHSound sound, LVValue path) {
      super();
      this.line = line;
      this.sound = sound;
      this.path = path;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
     if(buffer!=null)
       buffer.load(path);
     else if(table!=null) 
       table.load(path);
     else if(sound!=null)
       sound.load(path);
     return pc+1;
   }

}

package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * BHPut is a run time handler for a Basic put statement.
 */
public class BHPut extends LHHandler {

   private LHValueHolder valueHolder;
   private BHHashtable table;
   private LVValue value;
   private LHVariableHandler variable;
   private LVValue key;
   

   /**
    * Constructor for BHPut.
    * @param line The line number.
    */
   public BHPut(int line, LVValue value, LHValueHolder valueHolder) {
      super();
      this.line = line;
      this.value = value;
      this.valueHolder = valueHolder;
   }
   
   /**
    * Constructor for BHPut.
    * @param line The line number.
    * variable is being put into hashtable with a key
    */
   public BHPut(int line, LHVariableHandler variable, BHHashtable table, LVValue key) {
      super();
      this.line = line;
      this.variable = variable;
      this.table = table;
      this.key = key;
   }
   
   /**
    * Constructor for BHPut.
    * @param line The line number.
    * variable receives the next item from the hashtable
    */
   public BHPut(int line, BHHashtable table, LHVariableHandler variable) {
      super();
      this.line = line;
      this.table = table;
      this.variable = variable;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      if(valueHolder!=null)
      	valueHolder.setValue(value);
      else if(table!=null) {
      	if(key!=null)
     	   table.putVariable(key,variable);
    	else
    	   variable.setData(table.getNextItem());
      }
      return pc+1;
   }

}

/*
 * Wraps an operating-system process per variable element. create runs the command string through
 * Runtime.exec and stores the resulting Process in the current element's data, and close destroys
 * it. create must come before close on the same element, since a fresh element holds no process.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;

import linguist.basic.runtime.BRErrors;
import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHProcess extends LHVariableHandler {

   class BHProcessData extends LHData {

     Process process;

   }

   public Object newElement(Object value) { return new BHProcessData(); }

   public void create(LVValue command) throws LRError {
     BHProcessData data=(BHProcessData)getData();
     try {
       data.process=Runtime.getRuntime().exec(command.getStringValue());
     } catch(IOException e) {
       // A failed launch becomes a program error naming this variable, not an IOException.
       throw new LRError(BRErrors.cantCreateProcess(getName()));
     }
   }

   public void close() throws LRError {
     ((BHProcessData)getData()).process.destroy();
   }

   public String getOneLineDescription() {
      return "Process";
   }

   public void drawContent(Graphics graphics, Component component) {
      graphics.setFont(new Font("Courier",Font.PLAIN,12));
      graphics.setColor(Color.black);
      int height=component.getSize().height;
      int nextY=14;
      for(int i=displayStart;i<elements;i++) {
         graphics.drawString(String.valueOf(i),10,nextY);
         nextY+=12;
         if(nextY>=height)
            break;
      }	    
      // With a height of 120 there are 10 lines, so 4 elements force displayStart to 0.
      int lines=height/12;
      if(displayStart>(elements-lines))
         displayStart=elements-lines;
      if(displayStart<0)
         displayStart=0;
   }
}

/*
 * Variable type whose elements each start as the Integer 0. For the variable display it lists
 * element indices from displayStart, 12 pixels apart, then clamps displayStart to between 0 and
 * elements minus the visible line count.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import linguist.handler.LHVariableHandler;
import linguist.value.LVValue;

public class BHPackage extends LHVariableHandler {

   /**
    * The value argument is ignored.
    */
   public Object newElement(Object value) { return new Integer(0); }

   public void load(LVValue source) {
   }

   public String getOneLineDescription() {
      return super.getOneLineDescription();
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
      int lines=height/12;
      if(displayStart>(elements-lines))
         displayStart=elements-lines;
      if(displayStart<0)
         displayStart=0;
   }
}

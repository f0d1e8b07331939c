/*
 * Lets a program keep whole variables in a string-keyed table. putVariable serializes a variable's
 * element array into bytes under the key's string value, and getVariable deserializes those bytes
 * back into a target variable of the same element type. The table can be saved to or loaded from a
 * file, or filled from a plain Hashtable. Calling reset and then getNextItem repeatedly walks the
 * keys.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

import linguist.basic.runtime.BRErrors;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHHashtable extends LHVariableHandler {

   /**
    * Inside this class the name BHHashtableData resolves to this member class, not the top-level
    * class of the same name, so every cast below uses it.
    */
   class BHHashtableData implements Serializable {

     /**
      * Maps key strings to serialized byte arrays; load(LVValue) replaces it wholesale.
      */
     Hashtable table = new Hashtable();
     Enumeration keys;

   }

   public Object newElement(Object value) { return new BHHashtableData(); }

   public void putVariable(LVValue key, LHVariableHandler variable) throws LRError {
     // convert variable to byte array and store in hashtable
     Hashtable hashtable=((BHHashtableData)getData()).table;
     ByteArrayOutputStream byteOStream = new ByteArrayOutputStream();
     try {
       // The entry is a byte snapshot, so later changes to the variable do not alter it; a key
       // already present is overwritten.
       ObjectOutputStream objectOStream = new ObjectOutputStream(byteOStream);
       objectOStream.writeObject(variable.getDataArray());
       hashtable.put(key.getStringValue(),byteOStream.toByteArray());
       objectOStream.close();
     } catch(IOException e) {
      e.printStackTrace();
     }
   }

   public void getVariable(LVValue key, LHVariableHandler variable) throws LRError {
     // A missing key resets the target to fresh data instead of raising an error.
     byte[] byteArray=(byte[])((BHHashtableData)getData()).table.get(key.getStringValue());
     if(byteArray==null) {
       variable.newData();
       return;
     }
     ByteArrayInputStream byteIStream = new ByteArrayInputStream(byteArray);
     // The target must already hold at least one element; that element's class decides which
     // classes the stream may resolve.
     final Class elementClass=variable.getDataArray()[0].getClass();
     try {
       ObjectInputStream objectIStream = new ObjectInputStream(byteIStream) {
         // Only an array of the target's element type (or its superclasses) is read.
         protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
           String className=desc.getName();
           // Accepted names are Object[] and the element class or any superclass; for an Integer
           // element that means Integer, Number and Object.
           boolean expected=className.equals(Object[].class.getName());
           for(Class c=elementClass;c!=null && !expected;c=c.getSuperclass())
             expected=className.equals(c.getName());
           if(!expected)
             throw new InvalidClassException(className,"Unexpected class in hashtable entry");
           return super.resolveClass(desc);
         }
       };
       Object[] dataArray=(Object[])objectIStream.readObject();
       // Needs an exact class match on the first element, so a subclass or superclass element is
       // rejected as incompatible.
       if(!dataArray[0].getClass().equals(variable.getDataArray()[0].getClass()))
         throw new LRError(BRErrors.incompatibleType(variable.getName()));
       variable.setDataArray(dataArray);
       // The element count follows the stored array: an entry saved from a five-element variable
       // makes the target five elements long.
       variable.setElements(dataArray.length);
       objectIStream.close();
     } catch(InvalidClassException e) {
       throw new LRError(BRErrors.incompatibleType(variable.getName()));
     } catch(IOException e) {
     } catch(ClassNotFoundException e) {
     }
   }

   public void remove(LVValue key) throws LRError {
     ((BHHashtableData)getData()).table.remove(key.getStringValue());
   }

   public void save(LVValue path) throws LRError {
    try {
      FileOutputStream fOStream=new FileOutputStream(path.getStringValue());
      ObjectOutputStream objectOStream=new ObjectOutputStream(fOStream);
      objectOStream.writeObject(((BHHashtableData)getData()).table);
      objectOStream.flush();
      objectOStream.close(); 
    } catch(IOException e) {
     e.printStackTrace();
    }
   }

   public void load(LVValue path) throws LRError {
     try {
       FileInputStream fIStream=new FileInputStream(path.getStringValue());
       ObjectInputStream objectIStream=new ObjectInputStream(fIStream) {
         protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
           String className=desc.getName();
           // Only Hashtable and byte[] may appear, which matches what save writes.
           if(!className.equals(Hashtable.class.getName()) && !className.equals(byte[].class.getName()))
             throw new InvalidClassException(className,"Unexpected class in hashtable file");
           return super.resolveClass(desc);
         }
       };
       ((BHHashtableData)getData()).table=(Hashtable)objectIStream.readObject();
       objectIStream.close();
     } catch(ClassNotFoundException e) {
       e.printStackTrace();
     } catch(IOException e) {
       e.printStackTrace();
     }     
   }
  
   /**
    * Merges entries into the current table. Each value is wrapped in a one-element array and
    * serialized, the same form putVariable produces, so getVariable can read it back. Keys must be
    * Strings.
    */
   public void load(Hashtable table) throws LRError {
     Hashtable hashtable=((BHHashtableData)getData()).table;
     Enumeration keys=table.keys();
     while(keys.hasMoreElements()) {
       String key=(String)keys.nextElement();
       Object[] dataArray=new Object[1];
       dataArray[0]=table.get(key);
       ByteArrayOutputStream byteOStream = new ByteArrayOutputStream();
       try {
         ObjectOutputStream objectOStream = new ObjectOutputStream(byteOStream);
         objectOStream.writeObject(dataArray);
         hashtable.put(key,byteOStream.toByteArray());
         objectOStream.close();
       } catch(IOException e) {
        e.printStackTrace();
       } 
     }    
   }

   /**
    * Must run before getNextItem; each call restarts the walk over the table's current keys.
    */
   public void reset() throws LRError {
     ((BHHashtableData)getData()).keys=((BHHashtableData)getData()).table.keys();
   }

   /**
    * Returns the next key, not its stored bytes; once the keys run out the program gets a no-data
    * error.
    */
   public Object getNextItem() throws LRError {
     try {
      return ((BHHashtableData)getData()).keys.nextElement();
     } catch(NoSuchElementException e) {
       throw new LRError(BRErrors.noDataAvailable(getName()));
     } catch(ClassCastException e) {
       throw new LRError(BRErrors.noDataAvailable(getName()));
     }
   }

   public String getOneLineDescription() {
      return "Hashtable";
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
      // Clamps the scroll start so a full page stays visible: a height of 100 gives 8 lines, so
      // with 20 elements a start of 15 becomes 12, and with 5 elements the start becomes 0.
      int lines=height/12;
      if(displayStart>(elements-lines))
         displayStart=elements-lines;
      if(displayStart<0)
         displayStart=0;
   }
}

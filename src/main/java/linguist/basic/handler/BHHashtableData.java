/*
 * Holds a hashtable and key enumeration as LHData-based variable data.
 */
package linguist.basic.handler;

import java.util.Enumeration;
import java.util.Hashtable;

import linguist.handler.LHData;

class BHHashtableData extends LHData {

   Hashtable table = new Hashtable();
   Enumeration keys;

}

/*
 * Pairs an int pc value with an optional data object, and the one-argument constructor leaves the
 * data null. Both fields are set only in the constructors and exposed only through getters.
 */
package linguist.runtime;

import java.io.Serializable;

//
// > Class
//
public class LRQueue implements Serializable
{
  //
  // Instance Variables
  //
  private int pc;
  private Object data;
  
  //
  // > Methods (Public)
  //
  // Constructors
  public LRQueue(int pc, Object data)
	{
	  this.pc = pc;
	  this.data = data;
	}
  public LRQueue(int pc) { this(pc, null); }
  
  // Data Access
  public int getPC() { return pc; }
  public Object getData() { return data; }
}

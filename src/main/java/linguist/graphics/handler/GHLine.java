/*
 * Holds an ordered list of GHToken objects, appended in order and read back by index, plus
 * package-visible top and base values.
 */
package linguist.graphics.handler;

import java.util.Vector;

public class GHLine {

	Vector tokens;
	
	int top;
	int base;
	
	GHLine() {
		tokens = new Vector();
	}
	
	public void addToken(GHToken token) {
		tokens.addElement(token);
	}
	
	public GHToken getToken(int index) {
		return (GHToken) tokens.elementAt(index);
	}
	
	public int getSize() {
		return tokens.size();
	}
}

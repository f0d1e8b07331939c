/*
 * Jumps to the first case whose values match the switch value, else to a default, else to next.
 */
package linguist.basic.handler;

import java.util.Vector;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSwitch extends LHHandler {
	private Vector sw;
	private int next;
	
	public BHSwitch(int line,Vector sw,int next) {
		this.line=line;
		this.sw=sw;
		this.next=next;
	}
	
	/**
	 * sw holds the switch value, then entries led by a Boolean: true starts a case of conditions
	 * (value, range flag, optional bound, more flag) followed by an Integer target; false is a
	 * default holding only its target.
	 */
	public int execute() throws LRError {
		long value=((LVValue)sw.elementAt(0)).getNumericValue();
		int offset=1;
		while(offset<sw.size()) {
			boolean isCase=((Boolean)sw.elementAt(offset++)).booleanValue();
			long to,from,condition;
			boolean range;
			boolean lastComp=false;
			int ok;
			if (isCase) {
				do {
					condition=((LVValue)sw.elementAt(offset++)).getNumericValue();
					range=((Boolean)sw.elementAt(offset++)).booleanValue();
					if (range) {
						to=((LVValue)sw.elementAt(offset++)).getNumericValue();
						// Bounds work in either order: 9 to 1 matches 5 just as 1 to 9 does.
						if (to>condition)
							ok=((value>=condition)&&(value<=to))?1:0;
						else
							ok=((value>=to)&&(value<=condition))?1:0;
					} else
						ok=(value==condition)?1:0;
					if (ok==1) lastComp=true;
					boolean more=((Boolean)sw.elementAt(offset++)).booleanValue();
					if (!more) break;
				} while(true);
				int target=((Integer)sw.elementAt(offset++)).intValue();
				// A default returns at once, so cases after it are never tested.
				if (lastComp) return target;
			} else return((Integer)sw.elementAt(offset)).intValue();
		}
		return next;
	}

}

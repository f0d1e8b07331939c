/*
 * Stops the stage handlers found in the program's handler list, then hands over to the inherited
 * finish.
 */
package linguist.graphics.runtime;

import linguist.graphics.handler.GHStage;
import linguist.handler.LHHandler;
import linguist.runtime.LRBackground;
import linguist.runtime.LRError;

public class GRBackground extends LRBackground {
	public void finish() {
		for (int i = 0; i < program.size(); i++) {
			// An LRError from one handler is swallowed, so later handlers are still visited and
			// super.finish still runs.
			try {
				LHHandler h = (LHHandler)program.elementAt(i);
				if (h instanceof GHStage) {
					((GHStage)h).stop();
				}
			} catch (LRError e) {}
		}
		super.finish();
	}
}

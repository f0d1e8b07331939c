package linguist.runtime;

import java.io.Serializable;

/**
 * Per-package run time state; a package's background is made when its program starts.
 */
public class LRBackground implements Serializable {
	protected LRProgram program;

	public void setProgram(LRProgram program) {
		this.program = program;
	}

	public void initBackground() throws LRError {
	}

	public void finish() {
	}

	/**
	 * A message sent to the package; ignored unless the package handles it.
	 */
	public void onMessage(LRProgram sender, String message) throws LRError {
	}
}

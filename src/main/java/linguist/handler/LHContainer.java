package linguist.handler;

import java.awt.Container;

import linguist.runtime.LRError;

/**
 * A handler whose AWT container places components.
 */
public interface LHContainer {
	public Container getContainer() throws LRError;
	public void place(LHComponent component, Object where) throws LRError;
}

package linguist.handler;

import java.awt.Component;

import linguist.runtime.LRError;

/**
 * A handler with an AWT component that a container can place.
 */
public interface LHComponent {
	public Component getComponent() throws LRError;
	public void notifyPlacement(LHContainer container) throws LRError;
}

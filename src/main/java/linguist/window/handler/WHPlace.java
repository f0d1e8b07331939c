package linguist.window.handler;

import linguist.handler.LHComponent;
import linguist.handler.LHContainer;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.window.runtime.WRErrors;

/**
 * Statement that puts a component into a container. Both must also be LHVariableHandler instances,
 * because their names are read for the error messages.
 */
public class WHPlace
	extends LHHandler{
	private LHComponent component;
	private LHContainer container;
	private Object position;

	/**
	 * Constructs a new WHPlace.
	 * @param component The component to place inside of the container
	 * @param container The container into which the component is to be placed
	 * @param position An extra denominator for the container to help placing
	 * the components (x and y for a window, constraints for layouts and so on)
	 */
	public WHPlace(int l, LHComponent component, LHContainer container, Object position){
		line = l;
		this.component = component;
		this.container = container;
		this.position = position;
	}

	/**
	 * - interface to LHHandler -
	 * control passes to the handler
	 * @return The new program counter = pc + 1
	 */
	public int execute() throws LRError{
		// components must be created before they are placed inside a container
		if(component.getComponent() == null)
			throw new LRError(WRErrors.noComponent(((LHVariableHandler)component).getName()));
		// if the container is not yet created, throw an exception
		if(container.getContainer() == null)
			throw new LRError(WRErrors.noContainer(((LHVariableHandler)container).getName()));
		// Placing comes first, so the component is notified only once it is actually inside the
		// container.
		container.place(component, position);
		component.notifyPlacement(container);
		return pc+1;
	}
}

/*
 * Holds the arguments of one create statement and, when run, builds the matching window component.
 * Each constructor stores only the values its component kind needs and leaves the other fields at
 * null, false or zero. execute then picks the create call by the runtime type of the stored
 * component. A tooltip is handled apart from the rest because it sits in its own field rather than
 * in component. When no error is thrown, execution continues at pc + 1.
 */
package linguist.window.handler;

import java.awt.LayoutManager;

import linguist.handler.LHComponent;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVPair;
import linguist.value.LVValue;

public class WHCreate extends LHHandler {

	/**
	 * Declared as the shared base type so one field can hold any of the component kinds passed to
	 * the constructors; execute casts it back.
	 */
	private LHComponent component;
	private LVValue left;
	private LVValue top;
	private LVValue width;
	private LVValue height;
	private LVValue rows;
	private LVValue columns;
	private boolean isFrame;
	private boolean resizable;
	private boolean visible;
	private LVValue title;
	private LVValue name;
	private LayoutManager layout;
	private WHWindow window;
	private WHWindow parent;
	private int align;
	private boolean editable;
	private WHToolTip tooltip;
	/**
	 * Screen position for a tooltip; only the tooltip constructor sets it.
	 */
	private LVPair position;

	//
	// Public Constructor
	//

	public WHCreate(int line, WHWindow component, WHWindow parent,
											boolean isFrame,
											LVValue title,
											LVValue left, LVValue top,
											LVValue width, LVValue height,
											boolean resizable,
											boolean visible) {
		// Window form: only title is turned into a string, and only at execute time; position and
		// size stay as values for the window to read.
		this.line = line;
		this.component = component;
		this.parent = parent;
		this.isFrame = isFrame;
		this.title = title;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.resizable = resizable;
		this.visible = visible;
	}

	/**
	 * Menu form: name becomes the menu title, and window is the window the menu is attached to.
	 */
	public WHCreate(int line, WHMenu component, LVValue name, WHWindow window) {
		this.line = line;
		this.component = component;
		this.name = name;
		this.window = window;
	}

	public WHCreate(int line, WHPanel component,
										LVValue left, LVValue top,
										LVValue width, LVValue height,
										LayoutManager layout) {
		this.line = line;
		this.component = component;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.layout = layout;
	}

	public WHCreate(int line, WHLabel component, LVValue name, int align) {
		this.line = line;
		this.component = component;
		this.name = name;
		this.align = align;
	}

	public WHCreate(int line, WHButton component, LVValue name,
											LVValue left, LVValue top,
											LVValue width, LVValue height) {
		this.line = line;
		this.component = component;
		this.name = name;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/**
	 * List form takes no arguments; the list gets no size or position here.
	 */
	public WHCreate(int line, WHList component) {
		this.line = line;
		this.component = component;
	}

	public WHCreate(int line, WHTextField component,
															LVValue left, LVValue top,
															LVValue width, LVValue height,
															LVValue columns, boolean editable) {
		this.line = line;
		this.component = component;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.columns = columns;
		this.editable = editable;
	}

	public WHCreate(int line, WHTextArea component,
															LVValue left, LVValue top,
															LVValue width, LVValue height,
															LVValue rows, LVValue columns,
															boolean editable) {
		this.line = line;
		this.component = component;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.rows = rows;
		this.columns = columns;
		this.editable = editable;
	}

	/**
	 * Tooltip form leaves component null and sets tooltip, which is what execute tests first.
	 */
	public WHCreate(int line, WHToolTip tooltip,
															WHWindow window, LVPair position) {
		this.line = line;
		this.tooltip = tooltip;
		this.window = window;
		this.position = position;
	}

	//
	// Public Methods
	//

	public int execute() throws LRError {
		// Tested before the component chain, since component is null for a tooltip and no
		// instanceof branch would match.
		if (tooltip != null) {
			tooltip.create(window, position);
			return pc + 1;
		}
		// The first matching type wins; a component of none of these kinds is left uncreated, and
		// execution still moves on.
		if (component instanceof WHWindow)
			((WHWindow)component).create(
				parent, isFrame, title.getStringValue(),
				left, top, width, height, resizable, visible);
		else if (component instanceof WHMenu)
			((WHMenu)component).create(name, window);
		else if (component instanceof WHPanel)
			((WHPanel)component).create(left, top, width, height, layout);
		else if (component instanceof WHLabel)
			((WHLabel)component).create(name, align);
		else if (component instanceof WHButton)
			((WHButton)component).create(name, left, top, width, height);
		else if (component instanceof WHList)
			((WHList)component).create();
		else if (component instanceof WHTextField)
			((WHTextField)component).create(left, top, width, height,
																			columns, editable);
		else if (component instanceof WHTextArea)
			((WHTextArea)component).create(left, top, width, height,
																			rows, columns, editable);
		return pc + 1;
	}

}

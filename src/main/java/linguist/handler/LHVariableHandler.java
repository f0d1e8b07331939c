/*
 * Keeps a declared variable's elements in an array with a current index. init sizes the array, and
 * newData fills each slot from newElement, which subclasses override. Reads by index are checked
 * against elements, and aliasTo lets two variables share one array. The debugger draws
 * getOneLineDescription through drawContent and edits the variable through a property editor that
 * is made when first asked for.
 */
package linguist.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.InputEvent;

import linguist.debug.LDPropertyEditor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Base of declared variables: an array of elements with a current index.
 */
public class LHVariableHandler extends LHHandler {
	protected int elements;
	protected int displayStart;
	protected String name;
	protected String type;
	protected Object[] data;
	/**
	 * Current element, reset to 0 by newData; getData() and setData(Object) use it.
	 */
	private int theIndex;
	private boolean watch;
	private transient LDPropertyEditor debugHandler;
	private transient InputEvent inputEvent;

	/**
	 * Declares the variable; its elements are made by newElement.
	 */
	public void init(Object owner, int line, String type, String name, int pc, int elements) {
		this.line = line;
		this.type = type;
		this.name = name;
		this.pc = pc;
		this.elements = elements;
		// Comes after the field assignments, since newData reads elements.
		newData();
	}

	/**
	 * Makes one element; subclasses return their own data.
	 */
	public Object newElement(Object old) {
		return null;
	}

	public void newData() {
		// With elements 3 this makes three slots, each from newElement(null); with 0 the array is
		// empty and every index check fails.
		data = new Object[elements];
		for (int i = 0; i < elements; i++)
			data[i] = newElement(null);
		theIndex = 0;
	}

	public String getName() { return name; }
	public String getType() { return type; }
	public int getElements() { return elements; }
	public void setElements(int elements) { this.elements = elements; }
	public Object[] getDataArray() { return data; }
	public void setDataArray(Object[] data) { this.data = data; }

	public int getTheIndex() throws LRError {
		return theIndex;
	}

	public void setTheIndex(int index) {
		theIndex = index;
	}

	public void setTheIndex(LVValue value) throws LRError {
		int index = value.getIntegerValue();
		// The bounds come from elements, not data.length; with elements 5, index 4 is accepted and
		// index 5 raises an error.
		if (index < 0 || index >= elements)
			throw new LRError(LRError.indexOutOfRange(name, index));
		theIndex = index;
	}

	public Object getData() throws LRError {
		return getData(getTheIndex());
	}

	public Object getData(int index) throws LRError {
		if (index < 0 || index >= elements)
			throw new LRError(LRError.indexOutOfRange(name, index));
		return data[index];
	}

	public void setData(Object value) {
		data[theIndex] = value;
	}

	public void setData(int index, Object value) {
		data[index] = value;
	}

	/**
	 * Shares the other variable's elements.
	 */
	public void aliasTo(LHVariableHandler other) {
		// Both variables then share one array, so a write through either is seen by the other; the
		// index is copied once and then moves on its own.
		data = other.data;
		elements = other.elements;
		theIndex = other.theIndex;
	}

	public void setInputEvent(InputEvent event) {
		inputEvent = event;
	}

	public void dispose() throws LRError {
	}

	public int execute() throws LRError {
		return pc + 1;
	}

	// Debugger

	public String getOneLineDescription() {
		return "";
	}

	public void drawContent(Graphics g, Component c) {
		g.setColor(Color.black);
		g.drawString(getOneLineDescription(), 10, 14);
	}

	public void setDisplayStart(int row) { displayStart = row; }
	public boolean isWatch() { return watch; }
	public void toggleWatch() { watch = !watch; }

	public LDPropertyEditor getDebugHandler() {
		// Made on first use; it is transient, so it is not serialized.
		if (debugHandler == null)
			debugHandler = new LDPropertyEditor(this);
		return debugHandler;
	}
}

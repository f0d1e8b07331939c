package linguist.window.handler;

import java.awt.TextComponent;

import linguist.handler.LHStringHolder;
import linguist.runtime.LRError;
import linguist.util.LUStringReplace;
import linguist.value.LVValue;
import linguist.window.runtime.WRErrors;

public class WHTextComponent
	extends WHComponent
	implements LHStringHolder{

	/**
	 * create the component on the awt
	 * @param area The awt-component
	 */
	public void create(TextComponent area) throws LRError{
		// This handler listens for text changes. The listener is added before the component is
		// passed on to WHComponent.create.
		area.addTextListener(this);
		super.create(area);
	}

	/**
	 * - interface to LHStringHolder -
	 * Sets the (string) value of the TextComponent
	 * @param value The new value
	 */
	public void setValue(LVValue value) throws LRError{
		setValue(value.getStringValue());
	}
	
	/**
	 * - interface to LHStringHolder -
	 * Sets the numerical value of the component
	 * The value is converted to a string
	 */
	public void setValue(long value) throws LRError{
		setValue(String.valueOf(value));
	}

	/**
	 * - interface to LHStringHolder -
	 * Sets the (string) value of the TextComponent
	 * @param value The new value
	 */
	public void setValue(String value) throws LRError{
		TextComponent comp = (TextComponent)getComponent();
		// Writes fail with a named error before create has run.
		if(comp == null)
			throw new LRError(WRErrors.nullComponent(getName()));
		comp.setText(value);
	}

	/**
	 * - interface to LHStringHolder -
	 * Gets the integer value of the component (interprets the string)
	 * @return interprets the value as an integer
	 * or 0 if the value cannot be interpreted
	 */
	public int getIntegerValue() throws LRError{
		try{
			// Empty, non-numeric, space-padded or out-of-range text yields 0. "42" gives 42, while
			// " 42" and "3000000000" give 0.
			return Integer.parseInt(getStringValue());
		}catch(NumberFormatException e){
			return 0;
		}
	}

	/**
	 * - interface to LHStringHolder -
	 * Gets the numeric value of the component (interprets the string)
	 * @return interprets the value as a long
	 * or 0 if the value cannot be interpreted
	 */
	public long getNumericValue() throws LRError{
		try{
			// Same rule with long range, so "3000000000" parses here while the int version returns
			// 0.
			return Long.parseLong(getStringValue());
		}catch(NumberFormatException e){
			return 0L;
		}
	}

	/**
	 * - interface to LHStringHolder -
	 * Gets the (string) value of the TextComponent
	 */
	public String getStringValue() throws LRError{
		TextComponent comp = (TextComponent)getComponent();
		return comp.getText();
	}

	/**
	 * - interface to LHStringHolder -
	 * Gets the integer value of the component (interprets the string)
	 * @param element For the unstable component access from within a list component
	 * @return interprets the value as an integer
	 * or 0 if the value cannot be interpreted
	 */
	public int getIntegerValue(int element) throws LRError{
		try{
			return Integer.parseInt(getStringValue(element));
		}catch(NumberFormatException e){
			return 0;
		}
	}

	/**
	 * - interface to LHStringHolder -
	 * Gets the numeric value of the component (interprets the string)
	 * @param element For the unstable component access from within a list component
	 * @return interprets the value as a long
	 * or 0 if the value cannot be interpreted
	 */
	public long getNumericValue(int element) throws LRError{
		try{
			return Long.parseLong(getStringValue(element));
		}catch(NumberFormatException e){
			return 0L;
		}
	}

	/**
	 * - interface to LHStringHolder -
	 * Gets the (string) value of the TextComponent
	 * @param element The index of the item to get a value from
	 */
	public String getStringValue(int element) throws LRError{
		// Reads the text of the given element rather than the current one, for use from list
		// components.
		TextComponent comp = (TextComponent)getComponent(element);
		return comp.getText();
	}

	/**
	 * - interface to LHStringHolder -
	 * Returns true if the component is numeric
	 * @return False in all cases. Classes can be derived from this class
	 * that return always true (for numeric list components).
	 */
	public boolean isNumeric(){
		return false;
	}

	/**
	 * - interface to LHStringholder -
	 * clears the Component
	 * @throws linguist.runtime.LRError
	 */
	public void clear() throws LRError{
		setValue("");
	}

	/**
	 * - interface to LHStringHolder -
	 * Clears all elements of a component
	 */
	public void clearAll() throws LRError{
		// Clears every element from 0 to elements - 1, not only the current one.
		for(int i = 0;i < elements;i++){
			TextComponent comp = (TextComponent)getComponent(i);
			comp.setText("");
		}
	}

	/**
	 * - interface to LHStringHolder -
	 * Appends a string to the string value in the component
	 * @param obj The element to append at the component's value
	 * @throws linguist.runtime.LRError
	 */
	public void append(LVValue obj) throws LRError{
		// Read, concatenate, write back: text "ab" plus "c" becomes "abc". Writing through
		// setValue reports a missing component by name.
		setValue(new StringBuffer(String.valueOf(getStringValue())).append(obj.
			getStringValue()).toString());
	}

	/**
	 * - interface to LHStringHolder -
	 * Replaces one string with another.
	 * @param first string that has to be replaced
	 * @param last string that is to substitute the first string
	 * @throws linguist.runtime.LRError
	 */
	public void replace(LVValue first, LVValue last) throws LRError{
		// Constructing LUStringReplace on this holder performs the replacement; the object itself
		// is not kept.
		new LUStringReplace(this, first, last);
	}
}

package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHSetAttribute
	extends LHHandler{
	private WHToolTip toolTip;
	private LVValue value;
	private int vAlignment;
	private int hAlignment;
	private int multiplier;
	private boolean horizontal;

	/**
	 * At most one flag is set, by whichever constructor was used, and it decides which tooltip
	 * setter runs.
	 */
	private boolean setText = false;
	private boolean setTimeout = false;
	private boolean setOffset = false;

	/**
	 * Creates a handler to set a certain attribute of a tooltip
	 * @param toolTip The tooltip to change the settings for
	 * @param text The text for the message box
	 */
	public WHSetAttribute(int l, WHToolTip toolTip, LVValue text){
		line = l;
		this.toolTip = toolTip;
		this.value = text;
		setText = true;
	}

	/**
	 * Creates a handler to set the timeout of a tooltip
	 * @param toolTip The tooltip to change the settings for
	 * @param value The numerical timeout for the tooltip
	 * @param multiplier The multiplier applied to the value
	 */
	public WHSetAttribute(int l, WHToolTip toolTip, LVValue value, int multiplier){
		line = l;
		this.toolTip = toolTip;
		this.value = value;
		this.multiplier = multiplier;
		setTimeout = true;
	}

	/**
	 * Creates a handler to set the alignment of a tooltip
	 * @param toolTip The tooltip to change the settings for
	 * @param vAlignment Alignment above/below
	 * @param hAlignment Alignment left/right
	 */
	public WHSetAttribute(int l, WHToolTip toolTip, int vAlignment, int hAlignment){
		// This constructor sets no flag and leaves value null, which is how execute recognises an
		// alignment change.
		line = l;
		this.toolTip = toolTip;
		this.vAlignment = vAlignment;
		this.hAlignment = hAlignment;
	}

	/**
	 * Sets the horizontal or vertical offset of the tooltip from a specified
	 * position
	 * @param toolTip The tooltip to change
	 * @param value The new offset value
	 * @param horizontal true for the horizontal offset, false for the vertical one
	 */
	public WHSetAttribute(int l, WHToolTip toolTip, LVValue value, boolean horizontal){
		line = l;
		this.toolTip = toolTip;
		this.value = value;
		this.horizontal = horizontal;
		setOffset = true;
	}

	/**
	 * - interface to LHHandler -
	 * control passes to the handler
	 * @return The new program counter = pc + 1
	 */
	public int execute() throws LRError{
		// A null value means alignment. A text, timeout or offset constructor given a null value
		// also ends up here, applying CENTER, CENTER from the unset fields.
		if(value != null){
			if(setText)
				toolTip.setText(value);
			else if(setTimeout)
				toolTip.setTimeout(value, multiplier);
			else if(setOffset)
				toolTip.setOffset(value, horizontal);
		}else
			toolTip.setAlignment(vAlignment, hAlignment);
		return pc+1;
	}
}

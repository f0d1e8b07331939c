/*
 * Builds an AWT button, queues its clicks under the action label, and uses its text as the name
 * reported for its events; location and size are set only when both values of each pair are given.
 */
package linguist.window.handler;

import java.awt.Button;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * AWT Button wrapper. Its text is also its event name.
 */
public class WHButton extends WHComponent {

	public void create(LVValue text, LVValue left, LVValue top, LVValue width, LVValue height)
			throws LRError {
		Button button = new Button(text.getStringValue());
		button.addActionListener(this);
		if ((left != null) && (top != null))
			button.setLocation(left.getIntegerValue(), top.getIntegerValue());
		if ((width != null) && (height != null))
			button.setSize(width.getIntegerValue(), height.getIntegerValue());
		create(button);
		setEventName(text);
	}

	/**
	 * Relabels the button but leaves its event name as the text it was created with.
	 */
	public void setTitle(LVValue text) throws LRError {
		((Button)getComponent()).setLabel(text.getStringValue());
	}

}

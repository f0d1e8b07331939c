/*
 * Repaints the LEEdit editor each time its component is moved or resized.
 */
package linguist.edit;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// LEEdit
// Handles component events


class ComponentEventHandler extends ComponentAdapter {


	private LEEdit editor;


	public void componentMoved(ComponentEvent evt) {
		editor.repaint();
	}


	public void componentResized(ComponentEvent evt) {
		editor.repaint();
	}


	ComponentEventHandler(LEEdit editor) {
		this.editor = editor;
	}


}

/*
 * Turns key presses in an LEView into edit and cursor calls on the view's document. Shift and
 * Control pressed alone do nothing. Backspace, Delete, Home, End, the arrows and Enter each call
 * their matching document method.
 */
package linguist.edit;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// LEView
// Handles key events


class KeyEventHandler extends KeyAdapter {


	private LEView view;


	public void keyPressed(KeyEvent evt) {

		switch (evt.getKeyCode()) {

			case KeyEvent.VK_SHIFT:

			case KeyEvent.VK_CONTROL:

				break;

			case KeyEvent.VK_BACK_SPACE:

				view.document.backspace();
				break;

			case KeyEvent.VK_DELETE:

				view.document.delete();
				break;

			case KeyEvent.VK_HOME:

				view.document.home();
				break;

			case KeyEvent.VK_END:

				view.document.end();
				break;

			case KeyEvent.VK_UP:

				view.document.up();
				break;

			case KeyEvent.VK_DOWN:

				view.document.down();
				break;

			case KeyEvent.VK_LEFT:

				view.document.left();
				break;

			case KeyEvent.VK_RIGHT:

				view.document.right();
				break;

			case KeyEvent.VK_ENTER:

				view.document.enter(true);
				break;

			default:

				// Every other key passes its whole event to doChar, so the document can take the
				// typed character from it.
				view.document.doChar(evt);

		}

	}


	KeyEventHandler(LEView view) {
		this.view = view;
	}


}

/*
 * Holds one textbox actor's text, display options, wrapped layout and text style. Layout fills
 * tokens, lines, line and visible, and the mouse handlers keep inside. The default style is what
 * the setters change, and applyDefaults copies it into the current style before each layout or
 * draw.
 */
package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.io.Serializable;
import java.util.Vector;

import linguist.quickshow.Actor;
import linguist.runtime.LRError;

public class GHTextboxData implements Serializable {

	GHTextbox textbox;

	Actor actor;

	String text = "";

	String tagName = "";

	String label = "";

	Vector tokens = new Vector(); // words

	Vector lines = new Vector(); // line information

	Color backgroundColor; // null == translucent

	Color borderColor;

	boolean wrap = false;

	boolean linefit = false;

	/**
	 * Corner curve for the border; 0 means square corners.
	 */
	int round;

	/**
	 * Text inset from the actor's left and top edges.
	 */
	int left;

	int top;

	/**
	 * Index of the first line shown; line counts lines during layout.
	 */
	int scroll;

	int line;

	int visible;

	GHToken inside; // token that mouse is inside of

	// default and current text state

	Font defaultFont = new Font("Monospaced", Font.PLAIN, 12);

	FontMetrics defaultMetrics;

	int defaultHeight;

	int defaultLeading;

	int defaultAscent;

	int defaultDescent;

	Color defaultColor = Color.white;

	int defaultAttribute;

	Font currentFont = new Font("Monospaced", Font.PLAIN, 12);

	FontMetrics currentMetrics;

	int currentHeight;

	int currentLeading;

	int currentAscent;

	int currentDescent;

	Color currentColor = Color.white;

	int currentAttribute;

	GHTextboxData(GHTextbox thisTextbox) {
		textbox = thisTextbox;
		try {
			// If the actor lookup fails, actor stays null.
			actor = thisTextbox.getActor();
		} catch (LRError error) {}
	}

	public void applyDefaults() {
		currentFont = defaultFont;
		currentMetrics = defaultMetrics;
		currentHeight = defaultHeight;
		currentLeading = defaultLeading;
		currentAscent = defaultAscent;
		currentDescent = defaultDescent;
		currentColor = defaultColor;
		currentAttribute = defaultAttribute;
	}
}

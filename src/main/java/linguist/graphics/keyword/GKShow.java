/*
 * Parses a "show" statement: an optional "view N of" prefix, then a variable whose handler type
 * selects the GHShow form. Browsers and stages reject a view number by throwing LLError, and
 * actors take the view number or 0. Speech bubbles reject a view, then take their text followed by
 * any mix of position, side and duration options. Any other input returns null.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHShow;
import linguist.graphics.handler.GHSpeechBubble;
import linguist.graphics.handler.GHStage;
import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.quickshow.SpeechBubble;
import linguist.value.LVConstant;
import linguist.value.LVPair;
import linguist.value.LVValue;

/**
 * GKShow implements the keyword "show" to show graphic objects.
 */
public class GKShow extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		// The view number.
		LVValue p = null;
		// Getting the view.
		getNextToken();
		// p stays null unless a view is given, and that null is how the branches below tell
		// whether one was requested.
		if(tokenIs("view")) {
			getNextToken();
			p = getValue();
			skip("of");
		}
		// The objects for the show.
		if(isSymbol()) {
			// Check for a browser.
			if(getHandler() instanceof GHBrowser) {
				// Throws LLError rather than warning, so a view number on a browser is a hard
				// error.
				if(p != null)
					throw new LLError(GLErrors.noViews());
				return new GHShow(line, (GHBrowser)getHandler());
			}
			// A stage.
			else if(getHandler() instanceof GHStage) {
				if(p != null)
					throw new LLError(GLErrors.noViews());
				return new GHShow(line, (GHStage)getHandler());
			}
			// A speech bubble.
			else if(getHandler() instanceof GHSpeechBubble) {
				if(p != null)
					throw new LLError(GLErrors.speechBubbleOneView());
				GHSpeechBubble bubble = (GHSpeechBubble)getHandler();
				// The position (0, 0) and duration 0 apply when "at" or "for" is not given.
				GVPosition pos = new GVPosition(new LVPair(new LVConstant(0L), new LVConstant(0L)));
				getNextToken();
				LVValue text = getValue();
				LVValue time = new LVConstant(0L);
				String above = null, below = null, left = null, right = null;
				// Each pass reads the next word. "at" and "for" also read their operand, the side
				// words only record that they appeared, and the first other word ends the loop and
				// is pushed back.
				while(true) {
					getNextToken();
					if(tokenIs("at")) {
						getNextToken();
						pos = new GVPosition(getPair());
					}
					else if(tokenIs("above")) {
						above = getToken();
					}
					else if(tokenIs("below")) {
						below = getToken();
					}
					else if(tokenIs("right")) {
						right = getToken();
					}
					else if(tokenIs("left")) {
						left = getToken();
					}
					else if(tokenIs("for")) {
						getNextToken();
						time = getValue();
					}
					else
						break;
				}
				unGetToken();
				// Location code built from the chosen sides; 0 when none is given.
				int location = 0;
				// "above right" gives ABOVE_RIGHT, and "left" alone gives LEFT. If both above and
				// below appear, above wins; with neither of them, right wins over left.
				if(above != null || below != null || right != null || left != null) {
					if(above == null && below == null) {
						if(right != null)
							location = SpeechBubble.RIGHT;
						else
							location = SpeechBubble.LEFT;
					}
					else if(above != null) {
						if(right != null)
							location = SpeechBubble.ABOVE_RIGHT;
						else if(left != null)
							location = SpeechBubble.ABOVE_LEFT;
						else
							location = SpeechBubble.ABOVE;
					}
					else {
						if(right != null)
							location = SpeechBubble.BELOW_RIGHT;
						else if(left != null)
							location = SpeechBubble.BELOW_LEFT;
						else
							location = SpeechBubble.BELOW;
					}
				}
				return new GHShow(line, bubble, text, pos, location, time);
			}
			// An actor.
			else if(getHandler() instanceof GHActor) {
				// An actor shown without a view uses view 0.
				if(p == null)
					p = new LVConstant(0L);
				return new GHShow(line, (GHActor)getHandler(), p);
			}
		}
		return null;
	}

	public String getKeyword() {
		return "show";
	}

	public String[] getOtherWords() {
		return new String[] {"view","of","at","below","above","right","left","for"};
	}

	public String getSummary() {
		return "Show a graphic component.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}

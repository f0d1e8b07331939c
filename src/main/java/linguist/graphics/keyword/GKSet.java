/*
 * Parses the words of a "set" statement into a single runtime handler. The branch is chosen by the
 * first word after "set", with an optional leading "the", and each branch checks that the named
 * variable's handler has the right type before casting. Each branch reads its words in order with
 * getNextToken, skip, getValue, getPair or evaluate, then builds a GHSet… handler that carries the
 * source line. Option lists are read in loops that stop at the first unknown word and push it back
 * with unGetToken, so the next statement starts there. A null return means the words matched none
 * of these forms.
 */
package linguist.graphics.keyword;

import java.awt.Cursor;
import java.awt.Font;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHImage;
import linguist.graphics.handler.GHSetActorBrightness;
import linguist.graphics.handler.GHSetActorImage;
import linguist.graphics.handler.GHSetActorSize;
import linguist.graphics.handler.GHSetColor;
import linguist.graphics.handler.GHSetCursor;
import linguist.graphics.handler.GHSetMode;
import linguist.graphics.handler.GHSetStageRefresh;
import linguist.graphics.handler.GHSetStyle;
import linguist.graphics.handler.GHSetTextboxAttribute;
import linguist.graphics.handler.GHSpeechBubble;
import linguist.graphics.handler.GHStage;
import linguist.graphics.handler.GHTextbox;
import linguist.graphics.handler.GHToken;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.quickshow.SpeechBubble;
import linguist.value.LVConstant;
import linguist.value.LVValue;

/**
 * GKSet implements the keyword "set" to set properties of the stage, actors, and different objects.
 */
public class GKSet extends LKHandler {

	/**
	 * Returns null, sometimes after a warning, when the statement fits no form; the
	 * variable-taking forms test getHandler() with instanceof before casting.
	 */
	public LHHandler handleKeyword() throws LLError {
		// Color components.
		LVValue r = new LVConstant(0L),
			g = new LVConstant(0L),
			b = new LVConstant(0L);
		// Objects.
		GHTextbox textbox = null;
		GHActor actor = null;
		GHStage stage = null;
		GHSpeechBubble bubble = null;
		// Positional values.
		GVPosition p = null;
		// Color tokens.
		getNextToken();
		// The general color token.
		if(tokenIs("color") || tokenIs("colour")) {
			// Reached only when "color" follows "set" directly, and only the form "set color to
			// color R G B" succeeds; any other word gives null.
			getNextToken();
			if(tokenIs("to")) {
				getNextToken();
				if(tokenIs("color") || tokenIs("colour")) {
					getNextToken();
					// Each component is read after advancing one token, so the three values after
					// the second "color" become red, green and blue in that order.
					r = getValue();
					getNextToken();
					g = getValue();
					getNextToken();
					b = getValue();
					return new GHSetColor(line, r, g, b);
				}
			}
			return null;
		}
		// Arbitrary another token.
		if(tokenIs("the")) {
			getNextToken();
		}
		// Mode token runs all mode options together.
		if(tokenIs("mode")) {
			skip("of");
			if(isSymbol()) {
				// Textbox tokens.
				if(getHandler() instanceof GHTextbox) {
					skip("to");
					// Mode words are ORed together, so "set the mode of Box to wrap linefit"
					// yields WRAP | LINEFIT, and no recognised word leaves 0.
					int mode = 0;
					while(true) {
						if(tokenIs("wrap"))
							mode |= GHTextbox.WRAP;
						else if(tokenIs("linefit"))
							mode |= GHTextbox.LINEFIT;
						else
							break;
						getNextToken();
					}
					// The loop has already read the first word that is not a mode; pushing it back
					// leaves it for the next statement.
					unGetToken();
					return new GHSetMode(line, (GHTextbox)getHandler(), mode);
				}
				// Browser tokens.
				if(getHandler() instanceof GHBrowser) {
					skip("to");
					// Browser mode words set bit values 1 and 4 in the same way, so "awt custom"
					// gives 5.
					int mode = 0;
					while(true) {
						if(tokenIs("awt"))
							mode |= 1;
						else if(tokenIs("custom"))
							mode |= 4;
						else
							break;
						getNextToken();
					}
					unGetToken();
					return new GHSetMode(line, (GHBrowser)getHandler(), mode);
				}
			}
			return null;
		}
		// Text tokens.
		if(tokenIs("text")) {
			getNextToken();
			if(tokenIs("color") || tokenIs("colour")) {
				getNextToken();
				// Without an "of" clause the textbox stays null and the word just read is pushed
				// back before "to" is expected.
				if(tokenIs("of")) {
					getNextToken();
					if(isSymbol()) {
						if(getHandler() instanceof GHTextbox)
							textbox = (GHTextbox)getHandler();
						else {
							warning(this, LLErrors.inappropriateType(getToken()));
							return null;
						}
					}
				}
				else
					unGetToken();
				skip("to");
				getNextToken();
				r = getValue();
				getNextToken();
				g = getValue();
				getNextToken();
				b = getValue();
				// The final true marks this as the text colour; the textbox background branch
				// passes false to the same constructor.
				return new GHSetTextboxAttribute(line, textbox, r, g, b, true);
			}
			// "text position of Box to X Y" reads a pair that becomes the text position.
			if(tokenIs("position")) {
				skip("of");
				if(isSymbol() && getHandler() instanceof GHTextbox) {
					textbox = (GHTextbox)getHandler();
					skip("to");
					p = new GVPosition(getPair());
					return new GHSetTextboxAttribute(line, textbox, p);
				}
			}
			else if(tokenIs("of")) {
				getNextToken();
				if(isSymbol() && getHandler() instanceof GHTextbox) {
					textbox = (GHTextbox)getHandler();
					skip("to");
					LVValue value = getValue();
					return new GHSetTextboxAttribute(line, textbox, value, true);
				}
			}
			return null;
		}
		// Scroll token.
		if(tokenIs("scroll")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHTextbox) {
				textbox = (GHTextbox)getHandler();
				skip("to");
				LVValue value = getValue();
				return new GHSetTextboxAttribute(line, textbox, value, false);
			}
			return null;
		}
		// Font token.
		if(tokenIs("font")) {
			// Defaults cover any part the statement leaves out. For example, "set font of Box to
			// Serif bold size 14" builds Font("Serif", Font.BOLD, 14), and "plain" adds nothing
			// because Font.PLAIN is 0.
			String font = "Monospaced";
			int style = 0;
			int size = 12;
			getNextToken();
			// Without "of" the textbox stays null; with "of", anything other than a textbox
			// variable warns with textboxExpected and returns null.
			if(tokenIs("of")) {
				getNextToken();
				if(isSymbol()) {
					if(getHandler() instanceof GHTextbox) {
						textbox = (GHTextbox)getHandler();
					}
					else {
						warning(this, GLErrors.textboxExpected(getToken()));
						return null;
					}
				}
				else {
					warning(this, GLErrors.textboxExpected(getToken()));
					return null;
				}
			}
			else
				unGetToken();
			skip("to");
			while(true) {
				if(tokenIs("Serif") || tokenIs("SansSerif") || tokenIs("Monospaced") ||
					tokenIs("Dialog") || tokenIs("DialogInput"))
					font = getToken();
				else if(tokenIs("plain"))
					style |= Font.PLAIN;
				else if(tokenIs("bold"))
					style |= Font.BOLD;
				else if(tokenIs("italic"))
					style |= Font.ITALIC;
				else if(tokenIs("size")) {
					getNextToken();
					// The size expression is evaluated while parsing and cast to int.
					size = (int)evaluate();
				}
				else
					break;
				getNextToken();
			}
			// Pushes back the word that ended the font list.
			unGetToken();
			return new GHSetTextboxAttribute(line, textbox, new Font(font, style, size));
		}
		// Large attribute tokens.
		if(tokenIs("attribute")) {
			skip("of");
			if(isSymbol()) {
				if(getHandler() instanceof GHTextbox)
					textbox = (GHTextbox)getHandler();
				else {
					warning(this, LLErrors.inappropriateType(getToken()));
					return null;
				}
			}
			else
				unGetToken();
			skip("to");
			// "normal" gives Font.PLAIN, which is 0, and "underline" gives GHToken.UNDERLINE; any
			// other word also leaves 0.
			int attr = 0;
			if(tokenIs("normal"))
				attr = Font.PLAIN;
			else if(tokenIs("underline"))
				attr |= GHToken.UNDERLINE;
			return new GHSetTextboxAttribute(line, textbox, attr);
		}
		// Background color of a textbox.
		if(tokenIs("color") || tokenIs("colour")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHTextbox) {
				textbox = (GHTextbox)getHandler();
				// Components start null, so "transparent", which changes nothing, passes null
				// colours, while a "color R G B" group fills all three.
				r = null;
				g = null;
				b = null;
				skip("to");
				while(true) {
					if(tokenIs("transparent"))
						;
					else if(tokenIs("color") || tokenIs("colour")) {
						getNextToken();
						r = getValue();
						getNextToken();
						g = getValue();
						getNextToken();
						b = getValue();
					}
					else
						break;
					getNextToken();
				}
				unGetToken();
				return new GHSetTextboxAttribute(line, textbox, r, g, b, false);
			}
			return null;
		}
		// Border tokens.
		if(tokenIs("border")) {
			skip("of");
			// round stays 0 unless "round N" supplies a value, and "square" and "transparent" are
			// accepted as no-ops; "set the border of Box to round 8 color 0 0 255" passes 8 and
			// the three colour values.
			int round = 0;
			if(isSymbol()) {
				if(getHandler() instanceof GHTextbox) {
					textbox = (GHTextbox)getHandler();
					r = null;
					g = null;
					b = null;
				}
				else
					return null;
				skip("to");
				while(true) {
					if(tokenIs("square"))
						;
					else if(tokenIs("round")) {
						getNextToken();
						round = (int)evaluate();
					}
					else if(tokenIs("transparent"))
						;
					else if(tokenIs("color") || tokenIs("colour")) {
						getNextToken();
						r = getValue();
						getNextToken();
						g = getValue();
						getNextToken();
						b = getValue();
					}
					else
						break;
					getNextToken();
				}
				unGetToken();
				return new GHSetTextboxAttribute(line, textbox, r, g, b, round);
			}
			return null;
		}
		// Generic size token.
		if(tokenIs("size")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHActor) {
				actor = (GHActor)getHandler();
				skip("to");
				return new GHSetActorSize(line, actor, new GVSize(getPair()));
			}
			return null;
		}
		// Width and height.
		if(tokenIs("width")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHActor) {
				actor = (GHActor)getHandler();
				skip("to");
				return new GHSetActorSize(line, actor, getValue(), true);
			}
			return null;
		}
		if(tokenIs("height")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHActor) {
				actor = (GHActor)getHandler();
				skip("to");
				return new GHSetActorSize(line, actor, getValue(), false);
			}
			return null;
		}
		// Actor's brightness.
		if(tokenIs("brightness")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHActor) {
				actor = (GHActor)getHandler();
				skip("to");
				return new GHSetActorBrightness(line, actor, getValue());
			}
			return null;
		}
		// Stage refresh.
		if(tokenIs("refresh")) {
			skip("of");
			if(isSymbol() && getHandler() instanceof GHStage) {
				stage = (GHStage)getHandler();
				skip("to");
				return new GHSetStageRefresh(line, stage, getValue());
			}
			return null;
		}
		// Stage cursor.
		if(tokenIs("cursor")) {
			// Without an "of" clause the stage stays null; with one, a non-stage target warns with
			// stageExpected.
			getNextToken();
			if(tokenIs("of")) {
				getNextToken();
				if(isSymbol()) {
					if(getHandler() instanceof GHStage)
						stage = (GHStage)getHandler();
					else {
						warning(this, GLErrors.stageExpected(getToken()));
						return null;
					}
				}
				else {
					warning(this, GLErrors.stageExpected(getToken()));
					return null;
				}
			}
			// cursor starts at 0, which is Cursor.DEFAULT_CURSOR, so an unrecognised word after
			// "to" also gives the default cursor.
			int cursor = 0;
			skip("to");
			if(tokenIs("default"))
				cursor = Cursor.DEFAULT_CURSOR;
			else if(tokenIs("hand"))
				cursor = Cursor.HAND_CURSOR;
			else if(tokenIs("wait"))
				cursor = Cursor.WAIT_CURSOR;
			return new GHSetCursor(line, stage, new Cursor(cursor));
		}
		// Speech bubble style.
		if(tokenIs("style")) {
			// Without "of" the bubble stays null; with it, only a speech bubble variable is
			// accepted.
			bubble = null;
			getNextToken();
			if(tokenIs("of")) {
				getNextToken();
				if(isSymbol()) {
					if(getHandler() instanceof GHSpeechBubble)
						bubble = (GHSpeechBubble)getHandler();
					else {
						warning(this, GLErrors.speechBubbleExpected(getToken()));
						return null;
					}
				}
				else {
					warning(this, GLErrors.speechBubbleExpected(getToken()));
					return null;
				}
			}
			skip("to");
			// 0 is the bubble style, 1 the tooltip style.
			int style = 0;
			// An unrecognised style word leaves style at 0.
			if(tokenIs("bubble"))
				style = SpeechBubble.BUBBLE;
			else if(tokenIs("tooltip"))
				style = SpeechBubble.TOOLTIP;
			return new GHSetStyle(line, bubble, style);
		}
		// Horizontal and vertical offsets.
		if(tokenIs("horizontal") || tokenIs("vertical")) {
			// hrz is true for "horizontal" and false for "vertical", and it is passed with the
			// offset value so one GHSetStyle form covers both axes.
			boolean hrz = false;
			if(tokenIs("horizontal"))
				hrz = true;
			bubble = null;
			getNextToken();
			if(tokenIs("offset")) {
				skip("of");
				if(isSymbol()) {
					if(getHandler() instanceof GHSpeechBubble)
						bubble = (GHSpeechBubble)getHandler();
					else {
						warning(this, GLErrors.speechBubbleExpected(getToken()));
						return null;
					}
				}
				else {
					warning(this, GLErrors.speechBubbleExpected(getToken()));
					return null;
				}
				skip("to");
				return new GHSetStyle(line, bubble, getValue(), hrz);
			}
			return null;
		}
		// Finally, set the image of an actor.
		if(isSymbol()) {
			if(getHandler() instanceof GHActor) {
				actor = (GHActor)getHandler();
			}
			else {
				warning(this, LLErrors.inappropriateType(getToken()));
				return null;
			}
			skip("to");
			if(isSymbol() && getHandler() instanceof GHImage)
				return new GHSetActorImage(line, actor, (GHImage)getHandler());
			return new GHSetActorImage(line, actor, getValue());
		}
		return null;
	}

	public String getKeyword() {
		return "set";
	}

	/**
	 * Words used by "set" statements besides the keyword itself; a new array is built on each
	 * call.
	 */
	public String[] getOtherWords() {
		return new String[] {"color","to","mode","of","custom","awt","size","width","height","brightness",
			"refresh","wrap","linefit","cursor","default","hand","wait","style","tooltip","bubble","horizontal",
			"vertical","offset"};
	}

	public String getSummary() {
		return "Set the value of a color.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}

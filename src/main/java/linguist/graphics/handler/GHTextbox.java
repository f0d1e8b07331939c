/*
 * Shows a text string inside a stage actor, drawn either as plain lines or as a word-wrapped,
 * scrollable layout that can also resize the actor to fit its text. Per-actor state lives in a
 * GHTextboxData attached as extra data, so most methods first look it up for the current index and
 * quietly return when there is none. Setters change that state and call updateTextbox, which in
 * wrap mode lays the text out into tokens and lines before redrawing. drawActor and the mouse
 * handlers then read that layout, and the mouse handlers fire tag handlers on tagged tokens.
 */
package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHStringHolder;
import linguist.quickshow.Actor;
import linguist.quickshow.ActorDraw;
import linguist.quickshow.Stage;
import linguist.runtime.LRError;
import linguist.util.LUStringReplace;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

public class GHTextbox extends GHActor implements ActorDraw, LHStringHolder {

	/**
	 * Bit flags that setMode tests separately, so 3 turns on both wrapping and fitting.
	 */
	public static final int WRAP = 1;
	public static final int LINEFIT = 2;

	public void create(GHStage thisStage, GVSize thisSize,
			GVPosition thisPosition, boolean thisCaptureMouse)
			throws LRError {
		super.create(thisStage, thisSize, thisPosition, thisCaptureMouse);
		setExtraData(new GHTextboxData(this));
		getActor().setDraw(this);
	}

	/**
	 * Paints in layers: background, then text, then border, then the base actor's own drawing, so
	 * the border always sits on top of the text.
	 */
	public synchronized void drawActor(Actor actor, Graphics graphics) {
		GHTextboxData data = (GHTextboxData) getExtraData(actor);
		if (data == null)
			return;
		if (data.backgroundColor != null) {
			graphics.setColor(data.backgroundColor);
			graphics.fillRect(actor.getLeft(), actor.getTop(), actor.getWidth(),
					actor.getHeight());
		}
		// Sets the default font and colour on the graphics context and refreshes the cached
		// metrics before any text is measured or drawn.
		setupTextDefaults(graphics, data);
		if (data.wrap) {
			try {
				drawWrappedText(graphics, data);
			} catch (LRError error) {}
		} else {
			FontMetrics metrics = graphics.getFontMetrics();
			// drawString takes a baseline, so the ascent moves the first line down to sit inside
			// the inset.
			int offset = metrics.getAscent();
			if (data.text.indexOf('\n') >= 0) {
				drawMultiline(graphics, data.text, actor.getLeft() + data.left,
						actor.getTop() + data.top + offset, metrics
								.getHeight());
			} else {
				graphics.drawString(data.text, actor.getLeft() + data.left,
						actor.getTop() + data.top + offset);
			}
		}
		if (data.borderColor != null) {
			graphics.setColor(data.borderColor);
			if (data.round != 0)
				graphics.drawRoundRect(actor.getLeft(), actor.getTop(), actor
						.getWidth() - 1, actor.getHeight() - 1, data.round,
						data.round);
			else
				graphics.drawRect(actor.getLeft(), actor.getTop(), actor
						.getWidth() - 1, actor.getHeight() - 1);
		}
		super.drawActor(actor, graphics);
	}

	/**
	 * An empty line takes its height, so "a\n\nb" draws "b" two lines below "a". A trailing
	 * newline draws nothing extra.
	 */
	private void drawMultiline(Graphics graphics, String text, int left,
			int top, int height) {
		int start = 0;
		while (true) {
			int end = text.indexOf('\n', start);
			if (end < 0)
				end = text.length();
			if (start >= text.length())
				break;
			graphics.drawString(text.substring(start, end), left, top);
			top += height;
			start = end + 1;
		}
	}

	/**
	 * Runs in two passes: it first splits the text into tokens, then places those tokens into
	 * lines, setting each token's x position and baseline and counting how many lines from the
	 * scroll line fit.
	 */
	private synchronized void parseWrappedText(Graphics graphics,
			GHTextboxData data) throws LRError {
		data.lines = new Vector();
		data.tokens = new Vector();
		String source = data.text;
		int size = source.length();
		int left = data.left;
		int top = data.top;
		// Remembers the starting y so the first line can be told apart from later ones, which add
		// leading above their ascent.
		int metricsTop = top;
		int start = 0;
		data.line = 0;
		data.visible = 0;
		String word = "";
		boolean wantWhitespace = false;
		// split the text into runs of whitespace and non-whitespace
		while (start < size) {
			// For example "ab  cd\nx" gives the tokens "ab", "  ", "cd", a newline token and "x";
			// tabs count as spaces.
			char c = source.charAt(start++);
			if (c == '\n') {
				if (word.length() > 0) {
					// Neither constructor's result is kept here; the layout loop below reads the
					// tokens back from data.tokens.
					new GHToken(graphics, word, data, program);
				}
				new GHToken(data);
				word = "";
			} else {
				if (c == '\t')
					c = ' ';
				if (word.length() == 0)
					wantWhitespace = Character.isWhitespace(c);
				else {
					boolean whitespace = Character.isWhitespace(c);
					if (wantWhitespace != whitespace) {
						new GHToken(graphics, word, data, program);
						word = "";
						wantWhitespace = whitespace;
					}
				}
				word += c;
			}
		}
		if (word.length() > 0) {
			new GHToken(graphics, word, data, program);
		}
		int onscreen = data.actor.getHeight() - data.top;
		int index = 0;
		int leading = 0;
		int ascent = 0;
		int descent = 0;
		int width = 0;
		// The usable width leaves the left inset on both sides, so a 100-pixel actor with left 5
		// has a fence of 90.
		int fence = getWidth() - data.left * 2;
		int lineheight = 0;
		int lineTop = 0;
		boolean skipping = false;
		GHLine line = new GHLine();
		while (index < data.tokens.size()) {
			GHToken token = (GHToken) data.tokens.elementAt(index);
			if (skipping) {
				skipping = false;
				// Whitespace that caused a wrap, or that follows one, is dropped so a wrapped line
				// does not start with a blank.
				if (Character.isWhitespace(token.text.charAt(0))) {
					index += 1;
					continue;
				}
			}
			leading = Math.max(leading, token.leading);
			ascent = Math.max(ascent, token.ascent);
			descent = Math.max(descent, token.descent);
			lineheight = Math.max(lineheight, token.height);
			if (token.isNewline) {
				// A first line has its baseline at top plus ascent; later lines also add the
				// largest leading seen on the line.
				lineTop = top + (top == metricsTop ? ascent : leading + ascent);
				line.addToken(token);
				line.top = lineTop - lineheight;
				line.base = lineTop;
				for (int j = 0; j < line.getSize(); j++) {
					GHToken t = line.getToken(j);
					t.base = line.base;
				}
				data.lines.addElement(line);
				// Only lines from the scroll line onward move top down and may count as visible.
				if (data.line >= data.scroll) {
					top += lineheight;
					if (data.linefit)
						data.visible += 1;
					else if (line.base + descent < onscreen)
						data.visible += 1;
				}
				line = new GHLine();
				data.line += 1;
				width = lineheight = ascent = leading = 0;
			} else if (line.getSize() > 0 && width + token.width >= fence) {
				lineTop = top + (top == metricsTop ? ascent : leading + ascent);
				width = 0;
				leading = token.leading;
				ascent = token.ascent;
				lineheight = token.height;
				line.top = lineTop - lineheight;
				line.base = lineTop; // don't increment top yet
				// update visibility before adding new line
				data.line += 1;
				if (data.line > data.scroll) {
					top += lineheight; // move onto next line
					if (data.linefit)
						data.visible += 1;
					else if (line.base + descent < onscreen)
						data.visible += 1;
				}
				for (int j = 0; j < line.getSize(); j++) {
					GHToken t = line.getToken(j);
					t.base = line.base;
				}
				data.lines.addElement(line);
				line = new GHLine();
				lineheight = ascent = leading = 0;
				skipping = true;
				// reprocess this token on the next line
				index -= 1;
			} else { // not new line, not wrap
				line.addToken(token);
				token.left = left + width; // x coordinate to draw
				width += token.width; // add space used
			}
			index += 1;
		}
		// Adds the last line when the text does not end in a newline; top is not advanced for it.
		if (line.getSize() > 0) {
			lineTop = top + (top == metricsTop ? ascent : leading + ascent);
			line.base = lineTop;
			line.top = line.base - lineheight;
			for (int j = 0; j < line.getSize(); j++) {
				GHToken t = line.getToken(j);
				t.base = line.base;
			}
			data.lines.addElement(line);
			if (data.line >= data.scroll) {
				if (data.linefit)
					data.visible += 1;
				else if (line.base + descent < onscreen)
					data.visible += 1;
			}
			data.line += 1;
		}
		// The new height covers every advanced line plus the last line's height, the inset above
		// and below, and one pixel; with an inset of 4 and three 15-pixel lines it is 30 + 15 + 8
		// + 1 = 54.
		if (data.linefit)
			getActor().setSize(getWidth(),
					top - metricsTop + lineheight + data.top * 2 + 1);
	}

	private synchronized void drawWrappedText(Graphics graphics,
			GHTextboxData data) throws LRError {
		// Nothing is drawn when the scroll line is past the last line.
		if (data.scroll >= data.lines.size())
			return;
		int offset = data.actor.getLeft();
		int tadj = data.actor.getTop();
		// Line positions are shifted by the first line's top minus the scroll line's top, so the
		// scroll line is drawn where the first line would be.
		int ytop = ((GHLine) data.lines.elementAt(0)).top;
		int yscroll = ((GHLine) data.lines.elementAt(data.scroll)).top;
		// At most the visible count of lines is drawn, starting at the scroll line.
		for (int i = data.scroll; i < data.lines.size()
				&& i < data.scroll + data.visible; i++) {
			GHLine line = (GHLine) data.lines.elementAt(i);
			int top = ytop - yscroll + line.base;
			for (int j = 0; j < line.getSize(); j++) {
				GHToken token = line.getToken(j);
				if (token.isNewline)
					continue;
				graphics.setFont(token.font);
				graphics.setColor(token.color);
				int x, y;
				// Token positions are relative to the actor, so its left and top are added here.
				x = offset + token.left;
				y = tadj + top;
				graphics.drawString(token.text, x, y);
				// attribute bit 1 draws a line under the text
				if ((token.attribute & GHToken.UNDERLINE) != 0)
					graphics.drawLine(x, y + 1, x + token.width, y + 1);
			}
		}
	}

	/**
	 * Must run before layout or drawing, since it fills the default metrics that applyDefaults
	 * copies into the current state.
	 */
	private void setupTextDefaults(Graphics graphics, GHTextboxData data) {
		graphics.setFont(data.defaultFont);
		graphics.setColor(data.defaultColor);
		data.defaultMetrics = graphics.getFontMetrics();
		data.defaultHeight = data.defaultMetrics.getHeight();
		data.defaultLeading = data.defaultMetrics.getLeading();
		data.defaultAscent = data.defaultMetrics.getMaxAscent();
		data.defaultDescent = data.defaultMetrics.getMaxDescent();
		data.applyDefaults();
	}

	/**
	 * In wrap mode data.inside holds the tagged token the cursor last entered. Staying inside it
	 * fires onMouseMove and leaving it fires onMouseExit, and either clears it only when that
	 * handler is set. Otherwise the first tagged token under the cursor with an onMouseEnter
	 * handler becomes the new one.
	 */
	public void mouseMoved(Actor a) {
		eventName = a.getName();
		GHTextboxData data = (GHTextboxData) getExtraData(a);
		if (data == null)
			return;
		if (data.wrap) {
			// Also covers an empty layout, since line lookups below would fail with no lines.
			if (data.scroll >= data.lines.size())
				return;
			int sx = data.actor.getLeft();
			// Subtracting the scroll line's top turns layout coordinates into stage coordinates.
			int sy = data.actor.getTop()
					- ((GHLine) data.lines.elementAt(data.scroll)).top;
			if (data.inside != null) {
				GHToken token = data.inside;
				Rectangle area = new Rectangle(sx + token.left, sy + token.base
						- token.ascent, token.width, token.ascent
						+ token.descent);
				try {
					// Each tag's handlers are stored in program user data under "_tag_" followed
					// by the tag name.
					GHTag tag = (GHTag) program.getUserData("_tag_"
							+ token.tagName);
					Stage stage = getStage();
					if (area.contains(stage.getCursorX(), stage.getCursorY())) {
						if (tag.onMouseMove > 0) {
							program.setExternalEventHandler(tag.onMouseMove);
							program.handleExternalEvent(token);
							data.inside = null;
						}
						// The event is consumed here, so the base actor does not see it.
						return;
					}
					if (tag.onMouseExit > 0) {
						program.setExternalEventHandler(tag.onMouseExit);
						program.handleExternalEvent(token);
						data.inside = null;
					}
				} catch (LRError error) {}
			}
			Enumeration list = data.tokens.elements();
			while (list.hasMoreElements()) {
				GHToken token = (GHToken) list.nextElement();
				if (token.tagName.length() > 0) {
					// already positioned, do not adjust for scroll
					Rectangle area = new Rectangle(sx + token.left, sy
							+ token.base - token.ascent, token.width,
							token.ascent + token.descent);
					try {
						Stage stage = getStage();
						if (area.contains(stage.getCursorX(), stage
								.getCursorY())) {
							GHTag tag = (GHTag) program.getUserData("_tag_"
									+ token.tagName);
							if (tag != null && tag.onMouseEnter > 0) {
								program.setExternalEventHandler(tag.onMouseEnter);
								program.handleExternalEvent(token);
								data.inside = token;
								return;
							}
						}
					} catch (LRError error) {}
				}
			}
		}
		// Reached only when no tag handler took the move.
		super.mouseMoved(a);
	}

	public void mousePressed(Actor a) {
		eventName = a.getName();
		GHTextboxData data = (GHTextboxData) getExtraData(a);
		if (data == null)
			return;
		if (data.wrap) {
			if (data.scroll >= data.lines.size())
				return;
			// Only the token recorded by mouseMoved can receive onMouseDown, so a press on a
			// tagged token that was never entered passes to the base actor.
			if (data.inside != null) {
				GHToken token = data.inside;
				int sx = data.actor.getLeft();
				int sy = data.actor.getTop()
						- ((GHLine) data.lines.elementAt(data.scroll)).top;
				Rectangle area = new Rectangle(sx + token.left, sy + token.base
						- token.ascent, token.width, token.ascent
						+ token.descent);
				try {
					GHTag tag = (GHTag) program.getUserData("_tag_"
							+ token.tagName);
					Stage stage = getStage();
					if (area.contains(stage.getCursorX(), stage.getCursorY())) {
						if (tag.onMouseDown > 0) {
							program.setExternalEventHandler(tag.onMouseDown);
							program.handleExternalEvent(token);
						}
						return;
					}
				} catch (LRError error) {}
			}
		}
		super.mousePressed(a);
	}

	public void setText(LVValue text) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.text = text.getStringValue();
		// New text always starts again at the first line.
		data.scroll = 0;
		updateTextbox(data);
	}

	public void setFont(Font font) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.defaultFont = font;
		updateTextbox(data);
	}

	public void setBackgroundColor(LVValue red, LVValue green, LVValue blue)
			throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.backgroundColor = null;
		// Leaving out any colour part makes the background translucent.
		if (red != null && green != null && blue != null)
			data.backgroundColor = new Color(red.getIntegerValue(), green
					.getIntegerValue(), blue.getIntegerValue());
		getActor().redraw();
	}

	public void setTextColor(LVValue red, LVValue green, LVValue blue)
			throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.defaultColor = new Color(red.getIntegerValue(), green
				.getIntegerValue(), blue.getIntegerValue());
		updateTextbox(data);
	}

	public void setTextPosition(GVPosition location) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.left = location.getLeft();
		data.top = location.getTop();
		updateTextbox(data);
	}

	public void setTextScroll(LVValue line) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		// Lays the text out again, so the visible count follows the new scroll line.
		data.scroll = line.getIntegerValue();
		updateTextbox(data);
	}

	public void setBorder(LVValue red, LVValue green, LVValue blue, int curve)
			throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		// Green and blue are read only when red is given; a null red removes the border.
		if (red != null)
			data.borderColor = new Color(red.getIntegerValue(), green
					.getIntegerValue(), blue.getIntegerValue());
		else
			data.borderColor = null;
		// A curve of 0 draws a square-cornered border.
		data.round = curve;
		getActor().redraw();
	}

	public void setMode(int options) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.wrap = (options & WRAP) != 0;
		data.linefit = (options & LINEFIT) != 0;
		// Mouse tracking is added only when wrapping is on, because only wrapped layouts have
		// tagged tokens.
		if (data.wrap)
			getActor().addMouseListener(this);
		updateTextbox(data);
	}

	public void setAttribute(int flags) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return;
		data.defaultAttribute = flags;
		getActor().redraw();
	}

	/**
	 * Plain text needs no layout, since drawActor draws it directly; wrapped text is laid out
	 * again using the stage's graphics, which is released afterwards.
	 */
	private void updateTextbox(GHTextboxData data) throws LRError {
		if (data.wrap) {
			Graphics g = getStage().getGraphics();
			setupTextDefaults(g, data);
			parseWrappedText(g, data);
			g.dispose();
		}
		getActor().redraw();
	}

	public Font getCurrentFont() throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		return data.currentFont;
	}

	public String getText() throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		return data.text;
	}

	public String getText(int index) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(index);
		return data.text;
	}

	/**
	 * 0 asks for the number of laid-out lines, 1 for the visible count and 2 for the scroll line;
	 * any other value gives 0.
	 */
	public int getLines(int which) throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data == null)
			return 0;
		switch (which) {
		case 0:
			return data.lines.size();
		case 1:
			return data.visible;
		case 2:
			return data.scroll;
		default:
			return 0;
		}
	}

	public void update() throws LRError {
		GHTextboxData data = (GHTextboxData) getExtraData(getTheIndex());
		if (data != null)
			data.inside = null;
		getStage().updateCursorEvents(false);
	}

	// LHStringHolder

	public void setValue(LVValue value) throws LRError {
		setText(value);
	}

	public void setValue(long value) throws LRError {
		setText(new LVStringConstant("" + value));
	}

	public void setValue(String value) throws LRError {
		setText(new LVStringConstant(value));
	}

	/**
	 * Text that is not a whole number, such as "12a", reads as 0.
	 */
	public int getIntegerValue() throws LRError {
		try {
			return Integer.parseInt(getStringValue());
		} catch (NumberFormatException error) {
			return 0;
		}
	}

	public long getNumericValue() throws LRError {
		try {
			return Long.parseLong(getStringValue());
		} catch (NumberFormatException error) {
			return 0;
		}
	}

	public String getStringValue() throws LRError {
		return getText();
	}

	public int getIntegerValue(int index) throws LRError {
		try {
			return Integer.parseInt(getStringValue(index));
		} catch (NumberFormatException error) {
			return 0;
		}
	}

	public long getNumericValue(int index) throws LRError {
		try {
			return Long.parseLong(getStringValue(index));
		} catch (NumberFormatException error) {
			return 0;
		}
	}

	public String getStringValue(int index) throws LRError {
		return getText(index);
	}

	public boolean isNumeric() {
		return false;
	}

	/**
	 * Goes through setText, so appending also scrolls back to the first line.
	 */
	public void append(LVValue value) throws LRError {
		setValue(getStringValue() + value.getStringValue());
	}

	public void replace(LVValue pattern, LVValue replace) throws LRError {
		new LUStringReplace(this, pattern, replace);
	}

	public void clear() throws LRError {
		setValue("");
	}

	public void clearAll() throws LRError {
		// Each index is selected and cleared in turn, then the caller's index is restored.
		int index = getTheIndex();
		for (int i = 0; i < elements; i++) {
			setTheIndex(i);
			clear();
		}
		setTheIndex(index);
	}

	// Developer Prototypes

	public String getOneLineDescription() {
		String out = "";
		try {
			out = getText();
		} catch (LRError error) {
			out = super.getOneLineDescription();
		}
		return out;
	}

	/**
	 * Lists one row per element, with its index at x 10 and its text at x 50, stopping at the
	 * component's bottom edge.
	 */
	public void drawContent(Graphics g, Component comp) {
		g.setFont(new Font("Courier", Font.PLAIN, char_height));
		g.setColor(Color.black);
		int d = comp.getSize().height;
		int p = first_y;
		for (int i = displayStart; i < elements; i++) {
			g.drawString("" + i, 10, p);
			try {
				g.drawString(getText(i), 50, p);
			} catch (LRError error) {}
			p = p + char_height;
			if (p >= d)
				break;
		}
		// Keeps the start of the list between 0 and the last full screen of rows; 5 elements with
		// room for 10 rows give 5 - 10 = -5, which becomes 0.
		int rows = d / char_height;
		if (displayStart > elements - rows)
			displayStart = elements - rows;
		if (displayStart < 0)
			displayStart = 0;
	}
}

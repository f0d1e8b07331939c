/*
 * Breaks a run of text into word tokens for a text box, applying inline tags such as "<b>" and
 * one-character entities as it goes. GHTextboxData carries the current style, tag name and label
 * from one token to the next. Each token copies that style when built. A tag's draw handler runs
 * with the token as its event and may change the token's font, color or attribute, and those
 * values are then written back as the current style for the tokens that follow. Finished tokens,
 * line breaks included, are appended to the data's token list in the order each one is completed.
 */
package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

public class GHToken {
    Graphics g;
    GHTextboxData td;
    String text;
    String tagName = "";
    String label = "";
    int base;

    int left, width;
    int height, leading, ascent, descent;
    Font font;
    Color color;
    /**
     * Style attribute value as set by a tag handler; UNDERLINE is one such value.
     */
    int attribute;

    boolean isNewline = false;

    public static final int UNDERLINE = 1;

    /** Construct a new line change 'token'. */
    GHToken(GHTextboxData data) {
        // Copies the current style; no Graphics or text is kept, so a line-break token has zero
        // width.
        applyCurrent(data);
        isNewline = true;
        data.tokens.addElement(this);
    }

    /**
     * Construct a word token from the given string. Any text before a tag
     * or entity becomes a separate token.
     */
    GHToken(Graphics g, String str, GHTextboxData td, LRProgram program) {
        this.g = g;
        this.td = td;

        applyCurrent(td);
        tagName = td.tagName;
        label = td.label;

        // Look for tags or entities.
        int index = 0;
        // Scans left to right; each time a tag or entity is consumed, str is cut to the remainder
        // and index restarts at 0.
        while (index < str.length()) {
            if (str.charAt(index) == '<') {
                // Tag.
                String word = str.substring(0, index);
                // Text before the tag becomes its own token, built with the style in force before
                // this tag and appended ahead of this one.
                if (word.length() > 0)
                    new GHToken(g, word, td, program);

                // Extract the tag.
                index++;
                if (index < str.length()) {
                    // Drops the '<' and searches the rest for '>'; with no '>' the loop runs to
                    // the end of the string and the outer scan stops.
                    str = str.substring(index);
                    for (index = 0; index < str.length(); index++) {
                        if (str.charAt(index) == '>') {
                            // Tag found.
                            tagName = str.substring(0, index++);
                            // "</>" ends a tag, as "<>" does.
                            if (tagName.equals("/"))
                                tagName = "";
                            // Example: "<:intro>" gives label "intro" and tag ":", so every
                            // labelled tag is looked up under "_tag_:".
                            if (tagName.length() > 0) {
                                // Split label from tag name.
                                if (tagName.startsWith(":")) {
                                    label = tagName.substring(1);
                                    tagName = ":";
                                }
                                else
                                    label = "";

                                // Handle tag.
                                GHTag tag = (GHTag)program.getUserData(
                                        "_tag_" + tagName);
                                // An onDraw of 0 or less means no handler; otherwise the handler
                                // runs with this token as the event, so its setFont, setColor or
                                // setAttribute calls land here before the style is copied out
                                // below.
                                if (tag != null && tag.onDraw > 0) {
                                    program.setExternalEventHandler(tag.onDraw);
                                    program.handleExternalEvent(this);
                                }

                                // Update styles.
                                td.currentFont = font;
                                td.currentHeight = height;
                                td.currentLeading = leading;
                                td.currentAscent = ascent;
                                td.currentDescent = descent;
                                td.currentColor = color;
                                td.currentAttribute = attribute;
                            }
                            else {
                                // </>
                                td.applyDefaults();
                                // After the data is reset to defaults, this token takes them too,
                                // so its own text uses the default style.
                                applyCurrent(td);
                            }

                            // Assert the new tag and label in the data.
                            td.tagName = tagName;
                            td.label = label;

                            // Move on!
                            str = str.substring(index);
                            index = 0;
                            break;
                        }
                    }
                }
                else
                    break;
            }
            else if (str.charAt(index) == '&') {
                // Entity.
                String word = str.substring(0, index++);

                // Extract the entity (one char).
                if (index < str.length()) {
                    // The '&' is dropped and only the character after it is kept, joined to the
                    // preceding text; for "AT&&T" a token "AT&" is made and this token keeps "T".
                    word = word + str.charAt(index++);
                    new GHToken(g, word, td, program);

                    // Move to next chunk.
                    str = str.substring(index);
                    index = 0;
                }
                else
                    break;
            }
            else
                index++;
        }

        // Take the tag/entity-stripped string.
        if (str.length() > 0) {
            // Only a non-empty remainder becomes a token, so a string that ends in a tag adds
            // nothing for itself.
            text = str;

            // Compute its width.
            Graphics tmpG = g.create();
            tmpG.setFont(font);
            width = tmpG.getFontMetrics().stringWidth(text);
            tmpG.dispose();

            td.tokens.addElement(this);
        }
    }

    /**
     * Copies the seven style fields from the data's current style.
     */
    private void applyCurrent(GHTextboxData data) {
        font = data.currentFont;
        height = data.currentHeight;
        leading = data.currentLeading;
        ascent = data.currentAscent;
        descent = data.currentDescent;
        color = data.currentColor;
        attribute = data.currentAttribute;
    }

    /**
     * Recomputes the line metrics from the new font, using maximum ascent and descent; it relies
     * on the Graphics kept by the word constructor.
     */
    public void setFont(Font font) {
        this.font = font;

        // Heights, etc.
        Graphics tmpG = g.create();
        tmpG.setFont(font);
        FontMetrics fontMetrics = tmpG.getFontMetrics();
        height = fontMetrics.getHeight();
        leading = fontMetrics.getLeading();
        ascent = fontMetrics.getMaxAscent();
        descent = fontMetrics.getMaxDescent();
        tmpG.dispose();
    }

    /**
     * Each channel is the program value's integer; java.awt.Color throws IllegalArgumentException
     * for values outside 0 to 255.
     */
    public void setColor(LVValue red, LVValue green, LVValue blue)
            throws LRError {
        color = new Color(red.getIntegerValue(),
                green.getIntegerValue(),
                blue.getIntegerValue());
    }

    public void setAttribute(int attribute) throws LRError {
        this.attribute = attribute;
    }

    /**
     * Sets the cursor on the stage that holds this token's text box, not on the token itself.
     */
    public void setCursor(Cursor cursor) throws LRError {
        td.textbox.getStage().setCursor(cursor);
    }

    /**
     * Holds the label taken from the data at construction, or from the last labelled tag this
     * token parsed.
     */
    public String getLabel() {
        return label;
    }

}

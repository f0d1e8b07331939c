package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHComponent;
import linguist.window.handler.WHSetAttribute;
import linguist.window.handler.WHSetTitle;
import linguist.window.handler.WHToolTip;

/**
 * A class for the "set" keyword.
 * Declares a set keyword. Uses WHSetAttribute.
 */
public class WKSet extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // "the" is optional and skipped.
        if (tokenIs("the"))
            getNextToken();
        // Title applies to any WHComponent. Text, timeout, alignment and offset apply only to a
        // WHToolTip.
        if (tokenIs("title")) {
            skip("of");
            if (isSymbol()) {
                LHHandler handler = getHandler();
                if (handler instanceof WHComponent) {
                    skip("to");
                    return new WHSetTitle(line, (WHComponent) handler, getValue());
                }
            }
            warning(this, WLErrors.componentExpected(getToken()));
        } else if (tokenIs("text")) {
            skip("of");
            if (isSymbol()) {
                LHHandler handler = getHandler();
                if (handler instanceof WHToolTip) {
                    skip("to");
                    return new WHSetAttribute(line, (WHToolTip) handler, getValue());
                }
            }
            warning(this, WLErrors.tooltipExpected(getToken()));
        } else if (tokenIs("timeout")) {
            // The factor goes to WHSetAttribute with the value unconverted. "3 seconds" or plain
            // "3" gives value 3 with factor 100, and "3 ticks" gives value 3 with factor 1.
            int ticks = 100;    // Default to seconds
            skip("of");
            if (isSymbol()) {
                LHHandler handler = getHandler();
                if (handler instanceof WHToolTip) {
                    skip("to");
                    LVValue value = getValue();
                    getNextToken();
                    if (tokenIs("ticks")) {
                        ticks = 1;
                    } else if (tokenIs("seconds")) {
                        ;
                    } else    {// Default to seconds
                        // With no unit word the token is pushed back and the factor stays 100.
                        unGetToken();
                    }
                    return new WHSetAttribute(line, (WHToolTip) handler, value, ticks);
                }
            }
            warning(this, WLErrors.tooltipExpected(getToken()));
        } else if (tokenIs("alignment")) {
            skip("of");
            if (isSymbol()) {
                LHHandler handler = getHandler();
                if (handler instanceof WHToolTip) {
                    skip("to");
                    // 0 means not set on that axis. Above/below give 1/2 vertically, and
                    // left/right give 1/2 horizontally.
                    int valign = WHToolTip.CENTER;
                    int halign = WHToolTip.CENTER;
                    // Reads alignment words in any order, and the last word per axis wins. "above
                    // left" gives 1, 1, while no words leave both 0. The first other word is
                    // pushed back.
                    for ( ; ; ) {
                        if (tokenIs("above")) {
                            valign = WHToolTip.ABOVE;
                        } else if (tokenIs("below")) {
                            valign = WHToolTip.BELOW;
                        } else if (tokenIs("left")) {
                            halign = WHToolTip.LEFT;
                        } else if (tokenIs("right")) {
                            halign = WHToolTip.RIGHT;
                        } else    {
                            unGetToken();
                            break;
                        }
                        getNextToken();
                    }
                    return new WHSetAttribute(line, (WHToolTip) handler, valign, halign);
                }
            }
            warning(this, WLErrors.tooltipExpected(getToken()));
        } else if (tokenIs("horizontal") || tokenIs("vertical")) {
            boolean horizontal = false;
            if (tokenIs("horizontal"))
                horizontal = true;
            getNextToken();
            // "horizontal" or "vertical" must be followed by "offset". Otherwise null is returned
            // with no warning.
            if (tokenIs("offset")) {
                skip("of");
                if (isSymbol()) {
                    LHHandler handler = getHandler();
                    if (handler instanceof WHToolTip) {
                        skip("to");
                        return new WHSetAttribute(line, (WHToolTip) handler, getValue(), horizontal);
                    }
                    warning(this, WLErrors.tooltipExpected(getToken()));
                    return null;
                }
                warning(this, WLErrors.tooltipExpected(getToken()));
            }
        }
        // Any unmatched attribute returns null.
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "set";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        return new String[] { "the", "title", "of", "to" };
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Set something (various types).";
    }

    /**
     * Returns a description of this keyword.
     * 
     * @return a description of this keyword.
     */
    public String getDescription() {
        return LLErrors.noDescription();
    }
}

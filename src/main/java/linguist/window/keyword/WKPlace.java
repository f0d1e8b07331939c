package linguist.window.keyword;

import linguist.handler.LHComponent;
import linguist.handler.LHContainer;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.window.WLErrors;
import linguist.window.handler.WHPlace;

/**
 * A class for the "place" keyword. Declares a place keyword. Uses WHPlace.
 */
public class WKPlace extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        LHComponent component;
        LHContainer container;

        // Form "place <component> in <container> [at] <positions>".
        getNextToken();
        if (isSymbol()) {
            LHHandler thisHandler = getHandler();
            if (thisHandler instanceof LHComponent) {
                component = (LHComponent) thisHandler;
                skip("in");
                if (isSymbol()) {
                    thisHandler = getHandler();
                    if (thisHandler instanceof LHContainer) {
                        container = (LHContainer) thisHandler;
                        getNextToken();
                        // "at" is optional. Any other word is pushed back so the position loop
                        // reads it.
                        if (!tokenIs("at")) {
                            unGetToken();
                        }
                        // The strings match AWT BorderLayout constraint names. 0 and -1 match the
                        // index forms of AWT Container.add, front and end. Position stays null
                        // when no position word follows.
                        Object position = null;      // Get the "at this place" part
                        // Reads any number of position words, and the last one wins, so "north
                        // south" gives "South". The first other word is pushed back.
                        while (true) {
                            getNextToken();
                            if (tokenIs("north")) {
                                position = "North";
                            } else if (tokenIs("south")) {
                                position = "South";
                            } else if (tokenIs("east")) {
                                position = "East";
                            } else if (tokenIs("west")) {
                                position = "West";
                            } else if (tokenIs("center") || tokenIs("centre")) {
                                position = "Center";
                            } else if (tokenIs("front")) {
                                position = new Integer(0);
                            } else if (tokenIs("back")) {
                                position = new Integer(-1);
                            } else {
                                unGetToken();
                                break;
                            }
                        }

                        return new WHPlace(line, component, container, position);
                    }
                }
                // The component was found but the symbol after "in" is not a container.
                warning(this, WLErrors.containerExpected(getToken()));
            }
        }
        // The first symbol is missing or is not a component.
        warning(this, WLErrors.componentExpected(getToken()));
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "place";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        return new String[] { "in", "at" };
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Place an AWT component in an AWT container.";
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

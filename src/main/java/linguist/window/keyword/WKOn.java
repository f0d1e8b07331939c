/*
 * Compiles an "on" statement, which ties a block of code to a window, component, list, text
 * component or menu event. Each accepted form follows the same order: note the program counter,
 * add an LHNoop placeholder there, compile the following statement with doKeyword(), close it with
 * an LHStop, and then overwrite the placeholder with the matching WHOn handler. That handler gets
 * both the event source and the counter value read after the block. It is built last because that
 * value is only known once the block is compiled. Accepted forms return a new LHFlag in place of a
 * command; unmatched forms return null.
 */
package linguist.window.keyword;

import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHButton;
import linguist.window.handler.WHComponent;
import linguist.window.handler.WHList;
import linguist.window.handler.WHMenu;
import linguist.window.handler.WHOnAction;
import linguist.window.handler.WHOnCloseWindow;
import linguist.window.handler.WHOnMenuItem;
import linguist.window.handler.WHOnMouseClick;
import linguist.window.handler.WHOnMouseDown;
import linguist.window.handler.WHOnMouseDrag;
import linguist.window.handler.WHOnMouseEnter;
import linguist.window.handler.WHOnMouseExit;
import linguist.window.handler.WHOnMouseMove;
import linguist.window.handler.WHOnMouseUp;
import linguist.window.handler.WHTextComponent;
import linguist.window.handler.WHWindow;

/**
 * A class for the "on" keyword.
 * Declares an on keyword. Uses several WHOn event handler classes.
 */
public class WKOn extends LKHandler {

    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // A symbol that is neither a button, a list nor a text component falls through to return
        // null with no warning.
        if (isSymbol()) {
            // Buttons and lists share one path: both are cast to WHComponent and wired to a
            // WHOnAction.
            if (getHandler() instanceof WHButton || getHandler() instanceof WHList) {
                WHComponent component = (WHComponent) getHandler();
                int pc = getPC();
                // The LHNoop only reserves the slot at pc. The real handler cannot be made yet,
                // and without this slot setCommandAt would have nothing to replace.
                addCommand(new LHNoop(0));
                doKeyword();
                addCommand(new LHStop(line));
                // getPC() is read only after the body and the LHStop have been added, so the
                // handler gets the counter value that follows the whole block.
                setCommandAt(new WHOnAction(line, component, getPC()), pc);
                return new LHFlag();
            } else if (getHandler() instanceof WHTextComponent) {
                // Same steps as the button and list branch, with the WHTextComponent passed to
                // WHOnAction.
                WHTextComponent textComponent = (WHTextComponent) getHandler();
                int pc = getPC();
                addCommand(new LHNoop(0));
                doKeyword();
                addCommand(new LHStop(line));
                setCommandAt(new WHOnAction(line, textComponent, getPC()), pc);
                return new LHFlag();
            }
        } else {
            // Without a leading symbol, the next word picks the form: "close", "mouse" or "item".
            if (tokenIs("close")) {
                getNextToken();
                if (isSymbol() && getHandler() instanceof WHWindow) {
                    WHWindow window = (WHWindow) getHandler();
                    int pc = getPC();
                    addCommand(new LHNoop(0));
                    doKeyword();
                    addCommand(new LHStop(line));
                    setCommandAt(new WHOnCloseWindow(line, window, getPC()), pc);
                    return new LHFlag();
                } else {
                    // When the word after "close" is not a window, a warning is raised and the
                    // method ends by returning null.
                    warning(this, WLErrors.windowExpected(getToken()));
                }
            } else if (tokenIs("mouse")) {
                getNextToken();
                if (tokenIs("click") || tokenIs("down") || tokenIs("up") || tokenIs("move") || tokenIs("drag")) {
                    // The action word is saved before skip("in") moves on, because it chooses the
                    // handler class later.
                    String action = getToken();
                    skip("in");
                    if (isSymbol() && getHandler() instanceof WHComponent) {
                        WHComponent component = (WHComponent) getHandler();
                        int pc = getPC();
                        addCommand(new LHNoop(0));
                        doKeyword();
                        addCommand(new LHStop(line));
                        // These branches cover the same five words tested above, so exactly one
                        // handler replaces the placeholder.
                        if (action.equals("click")) {   // Add a WHOnMouseClick
                            setCommandAt(new WHOnMouseClick(line, component, getPC()), pc);
                        } else if (action.equals("down")) { // Add a WHOnMouseDown
                            setCommandAt(new WHOnMouseDown(line, component, getPC()), pc);
                        } else if (action.equals("up")) {   // Add a WHOnMouseUp
                            setCommandAt(new WHOnMouseUp(line, component, getPC()), pc);
                        } else if (action.equals("move")) {
                            setCommandAt(new WHOnMouseMove(line, component, getPC()), pc);
                        }  else if (action.equals("drag")) {
                            setCommandAt(new WHOnMouseDrag(line, component, getPC()), pc);
                        } 
                        return new LHFlag();
                    } else
                        warning(this, WLErrors.componentExpected(getToken()));
                }
                // This test runs even after the first mouse branch warns. Enter and exit take the
                // component straight after the action word, with no "in": "on mouse enter
                // button1".
                if (tokenIs("enter") || tokenIs("exit")) {
                    String action = getToken();
                    getNextToken();
                    // Any WHComponent is accepted here, and there is a separate handler class for
                    // each of the two actions.
                    if (isSymbol() && getHandler() instanceof WHComponent) {
                        WHComponent component = (WHComponent) getHandler();
                        int pc = getPC();
                        addCommand(new LHNoop(0));
                        doKeyword();
                        addCommand(new LHStop(line));
                        if (action.equals("enter")) {   // Add a WHOnMouseEnter
                            setCommandAt(new WHOnMouseEnter(line, component, getPC()), pc);
                        } else if (action.equals("exit")) { // Add a WHOnMouseExit
                            setCommandAt(new WHOnMouseExit(line, component, getPC()), pc);
                        } 
                        return new LHFlag();
                    } else
                        warning(this, WLErrors.componentExpected(getToken()));
                }
            } else if (tokenIs("item")) {
                // The item value is read before the menu and is stored in the WHOnMenuItem,
                // together with the menu.
                getNextToken();
                LVValue item = getValue();
                skip("in");
                // If the symbol is not a menu, no warning is given and the method returns null.
                if (isSymbol() && getHandler() instanceof WHMenu) {
                    WHMenu menu = (WHMenu) getHandler();
                    int pc = getPC();
                    addCommand(new LHNoop(0));
                    doKeyword();
                    addCommand(new LHStop(line));
                    setCommandAt(new WHOnMenuItem(line, menu, item, getPC()), pc);
                    return new LHFlag();
                }
            }

        }
        // null is reached by every form that built no handler, whether or not a warning was
        // raised.
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "on";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        // These are the words that handleKeyword() tests for after "on".
        return new String[] { "close", "mouse", "click", "down", "up", "move", "drag", "in", "enter", "exit", "item" };
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Handle AWT action events.";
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

/*
 * Compiles "on" event statements: mouse down, up, move, drag, enter and exit, actor drawing, and a
 * browser's new location. Each form compiles the following statement in place as the event's body.
 * It saves the current program counter, adds a placeholder LHNoop there, compiles the body with
 * doKeyword and ends it with an LHStop. It then overwrites the placeholder with the event handler,
 * which gets the program counter taken after the stop. The target can be an actor symbol, the word
 * "label" or any value expression, and each goes to a different handler constructor.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHOnDraw;
import linguist.graphics.handler.GHOnMouseDown;
import linguist.graphics.handler.GHOnMouseDrag;
import linguist.graphics.handler.GHOnMouseEnter;
import linguist.graphics.handler.GHOnMouseExit;
import linguist.graphics.handler.GHOnMouseMove;
import linguist.graphics.handler.GHOnMouseUp;
import linguist.graphics.handler.GHOnNewLocation;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Respond to window and mouse events.
 */

public class GKOn extends LKHandler {
    public String getKeyword() { return("on"); }
    
    public String[] getOtherWords() {
        return(new String [] {"close", "mouse", "down", "up", "move", "drag", "in", "enter", "exit"});
    }
    
    public String getSummary() { return("Handle window or mouse actions."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    /**
     * Input matching none of the forms returns null. So does an enter or exit aimed at a non-actor
     * symbol, or a new location aimed at a non-browser, each after a warning.
     */
    public LHHandler handleKeyword() throws LLError {
        String param;
        LVValue value;
        GHActor actorHandler;
        GHBrowser browserHandler;
        int pc;
        
        getNextToken();
        
        if (tokenIs("mouse")) {
            getNextToken();
            if (tokenIs("down") || tokenIs("up") || tokenIs("move") || tokenIs("drag")) {
                // The event word is saved in param because the cursor moves on through the target
                // and the body before the handler class is chosen from it.
                param = getToken(); skip("in");
                
                if (isSymbol() && getHandler() instanceof GHActor) {
                    actorHandler = (GHActor)getHandler();
                    // The placeholder reserves slot pc so that the body's commands follow it. If
                    // each addCommand advances getPC by one, a pc of 10 and a two-command body put
                    // the body at 11 and 12 and the LHStop at 13, and the handler written into
                    // slot 10 gets 14.
                    pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                    // The LHStop closes the body, separating it from the commands compiled after
                    // this statement.
                    addCommand(new LHStop(line));
                    // setCommandAt replaces the placeholder at pc, so the handler sits just before
                    // its own body. Here param can only be down, up, move or drag, so exactly one
                    // of the four branches fires.
                    if (param.equals("down")) setCommandAt(new GHOnMouseDown(line, actorHandler, getPC()), pc);
                    else if (param.equals("up")) setCommandAt(new GHOnMouseUp(line, actorHandler, getPC()), pc);
                    else if (param.equals("move")) setCommandAt(new GHOnMouseMove(line, actorHandler, getPC()), pc);
                    else if (param.equals("drag")) setCommandAt(new GHOnMouseDrag(line, actorHandler, getPC()), pc);
                    // An LHFlag is returned in place of the event handler, which has already been
                    // written into the command list at pc.
                    return(new LHFlag());
                } else if (tokenIs("label")) {
                    pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                    addCommand(new LHStop(line));
                    if (param.equals("down")) setCommandAt(new GHOnMouseDown(line, getPC()), pc);
                    else if (param.equals("up")) setCommandAt(new GHOnMouseUp(line, getPC()), pc);
                    else if (param.equals("move")) setCommandAt(new GHOnMouseMove(line, getPC()), pc);
                    else if (param.equals("drag")) setCommandAt(new GHOnMouseDrag(line, getPC()), pc);
                    return(new LHFlag());
                } else {
                    // Any other token is read as a value expression, and that value is given to
                    // the handler in place of an actor.
                    value = getValue();
                    pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                    addCommand(new LHStop(line));
                    if (param.equals("down")) setCommandAt(new GHOnMouseDown(line, value, getPC()), pc);
                    else if (param.equals("up")) setCommandAt(new GHOnMouseUp(line, value, getPC()), pc);
                    else if (param.equals("move")) setCommandAt(new GHOnMouseMove(line, value, getPC()), pc);
                    else if (param.equals("drag")) setCommandAt(new GHOnMouseDrag(line, value, getPC()), pc);
                    return(new LHFlag());
                }
            } else if (tokenIs("enter") || tokenIs("exit")) {
                // Unlike the down, up, move and drag forms, enter and exit move to the target with
                // getNextToken rather than skip("in").
                param = getToken(); getNextToken();
                
                if (isSymbol()) {
                    // A symbol that is not an actor gets an actor-expected warning and falls
                    // through to return null, so nothing is compiled for this statement.
                    if (getHandler() instanceof GHActor) {
                        actorHandler = (GHActor)getHandler();
                        pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                        addCommand(new LHStop(line));
                        if (param.equals("enter")) setCommandAt(new GHOnMouseEnter(line, actorHandler, getPC()), pc);
                        else if (param.equals("exit")) setCommandAt(new GHOnMouseExit(line, actorHandler, getPC()), pc);
                        return(new LHFlag());
                    } else warning(this, GLErrors.actorExpected(getToken()));
                } else if (tokenIs("label")) {
                    pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                    addCommand(new LHStop(line));
                    if (param.equals("enter")) setCommandAt(new GHOnMouseEnter(line, getPC()), pc);
                    else if (param.equals("exit")) setCommandAt(new GHOnMouseExit(line, getPC()), pc);
                    return(new LHFlag());
                } else {
                    value = getValue();
                    pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                    addCommand(new LHStop(line));
                    if (param.equals("enter")) setCommandAt(new GHOnMouseEnter(line, value, getPC()), pc);
                    else if (param.equals("exit")) setCommandAt(new GHOnMouseExit(line, value, getPC()), pc);
                    return(new LHFlag());
                }
            }
        } else if (tokenIs("draw")) {
            // The draw event reads its target straight after "on draw" and offers the same three
            // forms as the mouse events. It has a single handler class, so no param is saved.
            getNextToken();
            if (isSymbol() && getHandler() instanceof GHActor) {
                actorHandler = (GHActor)getHandler();
                pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                addCommand(new LHStop(line));
                setCommandAt(new GHOnDraw(line, actorHandler, getPC()), pc);
                return(new LHFlag());
            } else if (tokenIs("label")) {
                pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                addCommand(new LHStop(line));
                setCommandAt(new GHOnDraw(line, getPC()), pc);
                return(new LHFlag());
            } else {
                value = getValue();
                pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                addCommand(new LHStop(line));
                setCommandAt(new GHOnDraw(line, value, getPC()), pc);
                return(new LHFlag());
            }
        } else if (tokenIs("new")) {
            getNextToken();
            // Only "new location" is recognised after "new"; any other word returns null with no
            // warning.
            if (tokenIs("location")) {
                skip("in");
                
                // The target must be a GHBrowser, and this event has no label or value form.
                if (isSymbol() && getHandler() instanceof GHBrowser) {
                    browserHandler = (GHBrowser)getHandler();
                    pc = getPC(); addCommand(new LHNoop(0)); doKeyword();
                    addCommand(new LHStop(line));
                    setCommandAt(new GHOnNewLocation(line, browserHandler, getPC()), pc);
                    return(new LHFlag());
                } else warning(this, GLErrors.browserExpected(getToken()));
            }
        }
        
        return(null);
    }
}

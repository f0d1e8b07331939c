/*
 * Compiles a create statement for a stage, speech bubble, text box, actor or browser into the
 * matching runtime creation step. The type of the symbol after "create" picks the branch. Each
 * branch reads its optional clauses with the same lookahead: read the next token, and if it is not
 * the expected word, push it back with unGetToken so that the next clause or statement sees it. An
 * omitted clause leaves its value null, except the position. That defaults to (0, 0) in the text
 * box, actor and browser forms and in a tracking speech bubble. A symbol of any other type ends in
 * an unhandled-type warning and no step.
 */
package linguist.graphics.keyword;

import java.util.Vector;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHCreateActor;
import linguist.graphics.handler.GHCreateBrowser;
import linguist.graphics.handler.GHCreateSpeechBubble;
import linguist.graphics.handler.GHCreateStage;
import linguist.graphics.handler.GHCreateTextbox;
import linguist.graphics.handler.GHImage;
import linguist.graphics.handler.GHSpeechBubble;
import linguist.graphics.handler.GHStage;
import linguist.graphics.handler.GHTextbox;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHContainer;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVPair;
import linguist.value.LVValue;

public class GKCreate extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        if (isSymbol()) {
            LHHandler handler = getHandler();
            if (handler instanceof GHStage) {
                GVSize size = null;
                GVPosition position = null;
                // Stage form: "at" and "size" may come in any order and may repeat, with the last
                // one winning. If they are absent, both stay null and no default position is
                // applied.
                while (true) {
                    getNextToken();
                    if (tokenIs("at")) {
                        getNextToken();
                        position = new GVPosition(getPair());
                    }
                    else if (tokenIs("size")) {
                        getNextToken();
                        size = new GVSize(getPair());
                    }
                    else
                        break;
                }
                // Pushes back the token that ended the clause loop.
                unGetToken();
                return new GHCreateStage(line, (GHStage)handler, size, position);
            }
            else if (handler instanceof GHSpeechBubble) {
                GHActor actor = null;
                GVPosition position = null;

                // Actor tracking.
                getNextToken();
                // Speech bubble form "tracking <actor> [at <pair>]"; without "tracking", both the
                // actor and the position stay null.
                if (tokenIs("tracking")) {
                    getNextToken();
                    if (!isSymbol()) {
                        throw new LLError(GLErrors.actorExpected(getToken()));
                    }
                    else if (getHandler() instanceof GHActor) {
                        actor = (GHActor)getHandler();
                        // Default offset of (0, 0), replaced if an "at" pair follows.
                        position = new GVPosition(new LVPair(
                                new LVConstant(0L), new LVConstant(0L)));
                        getNextToken();
                        if (tokenIs("at")) {
                            getNextToken();
                            position = new GVPosition(getPair());
                        }
                        else
                            unGetToken();
                    }
                    else {
                        throw new LLError(GLErrors.actorExpected(getToken()));
                    }
                }
                else
                    unGetToken();

                return new GHCreateSpeechBubble(line, (GHSpeechBubble)handler,
                        actor, position);
            }
            else if (handler instanceof GHTextbox) {
                // Look for 'in'.
                getNextToken();
                // Text box form "in <stage> [at <pair>] size <pair> [nocapture]"; the size clause
                // is required.
                if (tokenIs("in")) {
                    GHStage stage = null;
                    GVPosition position = null;
                    GVSize size = null;
                    boolean capture = true;

                    // Symbol for stage.
                    getNextToken();
                    if (isSymbol()) {
                        if (getHandler() instanceof GHStage) {
                            stage = (GHStage)getHandler();

                            // Look for 'at'.
                            position = new GVPosition(new LVPair(
                                    new LVConstant(0L), new LVConstant(0L)));
                            getNextToken();
                            if (tokenIs("at")) {
                                getNextToken();
                                position = new GVPosition(getPair());
                            }
                            else
                                unGetToken();

                            // Look for 'size'.
                            getNextToken();
                            if (tokenIs("size")) {
                                getNextToken();
                                size = new GVSize(getPair());

                                // Look for 'nocapture'.
                                getNextToken();
                                // "nocapture" clears capture, which otherwise stays true.
                                if (tokenIs("nocapture"))
                                    capture = false;
                                else
                                    unGetToken();

                                return new GHCreateTextbox(line,
                                        (GHTextbox)handler, stage, size,
                                        position, capture);
                            }
                            // Reached when the size clause is missing after the stage and optional
                            // position.
                            dontUnderstandToken();
                        }
                        else {
                            throw new LLError(
                                    GLErrors.containerExpected(getToken()));
                        }
                    }
                }
                // Reached when "in" or the stage symbol is missing.
                dontUnderstandToken();
            }
            // Actor forms: "in <stage> ..." places the actor on a stage, and "tracking <actor>
            // ..." ties it to another actor.
            if (handler instanceof GHActor) {
                // Look for 'in'.
                getNextToken();
                if (tokenIs("in")) {
                    GHStage stage = null;
                    GVPosition position = null;
                    GVSize size = null;
                    Vector files = null;
                    LVValue first = null;
                    LVValue last = null;
                    LVValue zip = null;
                    boolean capture = true;

                    // Symbol for stage.
                    getNextToken();
                    if (isSymbol()) {
                        if (getHandler() instanceof GHStage) {
                            stage = (GHStage)getHandler();

                            // Look for 'at'.
                            position = new GVPosition(new LVPair(
                                    new LVConstant(0L), new LVConstant(0L)));
                            getNextToken();
                            if (tokenIs("at")) {
                                getNextToken();
                                position = new GVPosition(getPair());
                            }
                            else
                                unGetToken();

                            // Look for 'from'.
                            getNextToken();
                            // After the position, "from" gives images or a source value, while
                            // "size" makes an actor without a source.
                            if (tokenIs("from")) {
                                // Look for image symbol(s) or a value.
                                getNextToken();
                                // A symbol after "from" starts a list of images joined by "and"; a
                                // non-symbol starts the source-value form instead.
                                if (isSymbol()) {
                                    // Image or images.
                                    files = new Vector();
                                    while (true) {
                                        // Each entry must be an image, and after "and" the next
                                        // token must be a symbol. Example: "from a and b
                                        // nocapture" collects a and b, stops at "nocapture",
                                        // pushes it back, then reads it as the capture flag.
                                        if (getHandler() instanceof GHImage)
                                            files.addElement(getHandler());
                                        else
                                            inappropriateType();
                                        getNextToken();
                                        if (tokenIs("and"))
                                            getNextToken();
                                        else
                                            break;
                                        if (!isSymbol())
                                            dontUnderstandToken();
                                    }
                                    unGetToken();

                                    // Look for 'nocapture'.
                                    getNextToken();
                                    if (tokenIs("nocapture"))
                                        capture = false;
                                    else
                                        unGetToken();

                                    // The image-list form takes no size clause.
                                    return new GHCreateActor(line,
                                            (GHActor)handler, stage, files,
                                            position, capture);
                                }
                                else {
                                    // A non-symbol value after "from". Either "range <a> to <b>"
                                    // sets first and last, or "in <v>" sets zip, never both.
                                    LVValue source = getValue();

                                    // Look for 'range'.
                                    getNextToken();
                                    // Example: "from s range 1 to 8" sets first to 1 and last to 8
                                    // and leaves zip null; "from s in z" sets only zip.
                                    if (tokenIs("range")) {
                                        getNextToken();
                                        first = getValue();
                                        skip("to");
                                        last = getValue();
                                    }
                                    else if (tokenIs("in")) {
                                        getNextToken();
                                        zip = getValue();
                                    }
                                    else
                                        unGetToken();

                                    getNextToken();
                                    // Optional size, which stays null when absent.
                                    if (tokenIs("size")) {
                                        getNextToken();
                                        size = new GVSize(getPair());
                                    }
                                    else
                                        unGetToken();

                                    // Look for 'nocapture'.
                                    getNextToken();
                                    if (tokenIs("nocapture"))
                                        capture = false;
                                    else
                                        unGetToken();

                                    return new GHCreateActor(line,
                                            (GHActor)handler, stage, source,
                                            first, last, zip, position,
                                            size, capture);
                                }
                            }
                            else if (tokenIs("size")) {
                                // "size <pair> [drawable] [nocapture]" makes an actor with no
                                // source; drawable is true only when that word directly follows
                                // the size.
                                getNextToken();
                                size = new GVSize(getPair());
                                boolean drawable = false;

                                getNextToken();
                                if (tokenIs("drawable"))
                                    drawable = true;
                                else
                                    unGetToken();

                                // Look for 'nocapture'.
                                getNextToken();
                                if (tokenIs("nocapture"))
                                    capture = false;
                                else
                                    unGetToken();

                                return new GHCreateActor(line,
                                        (GHActor)handler, stage, size, position,
                                        drawable, capture);
                            }
                            else
                                dontUnderstandToken();
                        }
                        else
                            throw new LLError(GLErrors.stageExpected(getToken()));
                    }
                }
                else if (tokenIs("tracking")) {
                    // Tracking form: the tracked actor comes first, then "from" and "at" clauses
                    // in any order, with the position defaulting to (0, 0).
                    getNextToken();
                    if (isSymbol()) {
                        if (getHandler() instanceof GHActor) {
                            GHActor tracker = (GHActor)getHandler();
                            GVPosition position = new GVPosition(new LVPair(
                                    new LVConstant(0L), new LVConstant(0L)));
                            LVValue source = null;
                            LVValue first = null;
                            LVValue last = null;
                            LVValue zip = null;

                            // Each pass handles one clause, and a repeated clause overwrites
                            // earlier values. A later "from" without "range" or "in" replaces the
                            // source but keeps any first, last and zip already read.
                            while (true) {
                                getNextToken();
                                // After "from", the value goes to source. "range" then fills
                                // first and last, and "in" fills zip.
                                if (tokenIs("from")) {
                                    getNextToken();
                                    source = getValue();
                                    getNextToken();
                                    if (tokenIs("range")) {
                                        getNextToken();
                                        first = getValue();
                                        skip("to");
                                        last = getValue();
                                    }
                                    else if (tokenIs("in")) {
                                        getNextToken();
                                        zip = getValue();
                                    }
                                    else
                                        unGetToken();
                                }
                                else if (tokenIs("at")) {
                                    getNextToken();
                                    position = new GVPosition(getPair());
                                }
                                else
                                    break;
                            }

                            // Look for 'nocapture'.
                            boolean capture = true;
                            // Pushing back and then reading again lands on the token that ended
                            // the loop, so that token can be tested for "nocapture".
                            unGetToken();
                            getNextToken();
                            if (tokenIs("nocapture"))
                                capture = false;
                            else
                                unGetToken();

                            return new GHCreateActor(line,
                                    (GHActor)handler, tracker, source, first, last,
                                    zip, position, capture);
                        }
                        else
                            throw new LLError(GLErrors.actorExpected(getToken()));
                    }
                    else
                        throw new LLError(GLErrors.actorExpected(getToken()));
                }
            }
            // Browser form "in <container> [at <pair>] size <pair>"; any container is accepted,
            // not only a stage, and there is no nocapture option.
            if (handler instanceof GHBrowser) {
                // Look for 'in'.
                getNextToken();
                if (tokenIs("in")) {
                    LHContainer container = null;
                    GVPosition position = null;
                    GVSize size = null;

                    // Symbol for container.
                    getNextToken();
                    if (isSymbol()) {
                        if (getHandler() instanceof LHContainer) {
                            container = (LHContainer)getHandler();

                            // Look for 'at'.
                            position = new GVPosition(new LVPair(
                                    new LVConstant(0L), new LVConstant(0L)));
                            getNextToken();
                            if (tokenIs("at")) {
                                getNextToken();
                                position = new GVPosition(getPair());
                            }
                            else
                                unGetToken();

                            // Look for 'size'.
                            getNextToken();
                            // The size clause is required here as well.
                            if (tokenIs("size")) {
                                getNextToken();
                                size = new GVSize(getPair());
                                return new GHCreateBrowser(line,
                                        (GHBrowser)handler, container, size,
                                        position);
                            }
                            else
                                dontUnderstandToken();
                        }
                        else
                            throw new LLError(GLErrors.containerExpected(getToken()));
                    }
                }
            }

            // Reached for other symbol types, and when an actor or browser symbol is not followed
            // by one of its clause words.
            warning(this, LLErrors.unhandledType(getToken()));
        }

        // A non-symbol after "create" reaches here directly, with no warning.
        return null;
    }

    public String getKeyword() {
        return "create";
    }

    public String[] getOtherWords() {
        return new String[] {"style", "plain", "title", "at", "size", "stage",
                "drawable", "resizable", "tracking", "in", "from", "range", "to",
                "nocapture"};
    }

    public String getSummary() {
        return "Create a window or an actor.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}

/*
 * Runtime step that unlocks its actor and then carries on.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHUnlock extends LHHandler {
    private GHActor actor;

    public GHUnlock(int line, GHActor actor) {
        this.line = line;
        this.actor = actor;
    }

    public int execute() throws LRError {
        actor.unlock();
        // Returning pc + 1 moves execution on to the next step.
        return pc + 1;
    }

}

/*
 * Runtime step that refreshes either a stage or an actor, whichever one it was built with, and
 * then carries on.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHUpdate extends LHHandler {
    private GHStage stage;
    private GHActor actor;

    public GHUpdate(int line, GHStage stage) {
        this.line = line;
        this.stage = stage;
    }

    public GHUpdate(int line, GHActor actor) {
        this.line = line;
        this.actor = actor;
    }

    public int execute() throws LRError {
        // Only one target is ever set, because each constructor fills just one of the two fields.
        if (stage != null)
            stage.update();
        else if (actor != null)
            actor.update();

        return pc + 1;
    }
}

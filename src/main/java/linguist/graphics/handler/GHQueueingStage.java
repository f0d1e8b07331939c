package linguist.graphics.handler;

import linguist.quickshow.Stage;

/**
 * Stage that queues the owning handler's next program counter when it is set up.
 */
final class GHQueueingStage extends Stage {
    private final GHStage owner;

    /**
     * Queues the owner's saved program counter. GHStage.create sets it before building this stage.
     */
    public void setupStage() {
       owner.getProgram().addQueue(owner.ghsNextPC);
    }

    /**
     * Empty, so the Stage thread starts only once owner is set (see the constructor).
     */
    protected void init() {}

    GHQueueingStage(GHStage owner) {
      this.owner=owner;
      super.init();
    }
}

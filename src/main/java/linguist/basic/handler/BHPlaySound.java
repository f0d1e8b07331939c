package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * BHPlaySound is a run time handler for a play statement.
 */
public class BHPlaySound extends LHHandler {

   private BHSound sound;
   private boolean looped;
   

   /**
    * Constructor for BHPlaySound.
    * @param line The line number.
    */
   public BHPlaySound(int line, BHSound sound, boolean looped) {
      super();
      this.line = line;
      this.sound = sound;
      this.looped = looped;
   }
   
   

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
	 sound.play(looped);
     return pc+1;
   }

}

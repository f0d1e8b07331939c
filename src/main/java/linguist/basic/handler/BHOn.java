/*
 * Registers the instruction after this one as an event handler entry point and then jumps to next,
 * so the handler body is skipped during normal flow. Which handler is set depends on the
 * constructor used.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.runtime.LRError;

/**
 * BHOn is a run time handler for a when message/externalEvent do statement
 */
public class BHOn extends LHHandler {

   private LHModule module;
   private BHSocket socket;
   private boolean message;
   private int next;

   public BHOn(int line, LHModule module, int next) {
      super();
      message=false;
      this.line=line;
      this.next=next;
      this.module=module;
    }
    
    public BHOn(int line,BHSocket socket,int next) {
       super();
       message=false;
       this.line=line;
       this.next=next;
       this.socket=socket;
    }

   /**
    * Constructor for BHOn.
    * @param line The line number.
    */
   public BHOn(int line, boolean message, int next) {
      super();
      this.line=line;
      this.message=message;
      this.next=next;
   }
   
   public BHOn(int line, int next) {
     super();
     message=false;
     this.line=line;
     this.next=next;
   }

   /**
    * @see linguist.handler.LHHandler#execute()
    */
   public int execute() throws LRError {
      // Checked in order: module exit handler, socket input, message handler. A BHOn built with no
      // module, no socket and message false falls through to the external event handler.
      if(module!=null)
        module.getModule().setExitHandler(pc+1);
      else if(socket!=null)
        socket.onInput(pc+1);
      else if(message==true)
        program.setMessageHandler(pc+1);
      else
        program.setExternalEventHandler(pc+1);
      return next;
   }

}

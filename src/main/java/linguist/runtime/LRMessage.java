package linguist.runtime;

/**
 * Queue data for a message sent by another module.
 */
public class LRMessage {
	public LRProgram caller;
	public String message;

	public LRMessage(LRProgram caller, String message) {
		this.caller = caller;
		this.message = message;
	}
}

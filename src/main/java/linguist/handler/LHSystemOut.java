package linguist.handler;

/**
 * Receives the text that the compiler and a running program write out.
 */
public interface LHSystemOut {
	public void systemOut(String s);
}

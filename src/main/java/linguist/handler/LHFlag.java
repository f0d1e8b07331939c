package linguist.handler;

/**
 * Returned by a keyword that has placed its commands itself; it is never stored.
 */
public class LHFlag extends LHHandler {
}

package linguist.swing.handler;

import linguist.handler.LHVariableHandler;

/**
 * A cursor variable; each element holds the java.awt.Cursor it was created with.
 */
public class SHCursor extends LHVariableHandler {
}

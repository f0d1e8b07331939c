package linguist.swing.handler;

import linguist.handler.LHVariableHandler;

/**
 * A border variable; each element holds the javax.swing.border.Border it was created with.
 */
public class SHBorder extends LHVariableHandler {
}

package linguist.handler;

/**
 * A variable or constant that a module shares with the parent that passed it with
 * "run ... with". The compiler declares the parent's own handler under its name in the module, so
 * both scripts use the same elements.
 */
public class LHImport extends LHHandler {
}

/*
 * Runtime step that hands the value stored at construction to the browser's browse method.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHBrowse extends LHHandler {

    private GHBrowser browser;
    private LVValue value;

    public GHBrowse(int line, GHBrowser b, LVValue v) {
        this.line = line;
        browser = b;
        value = v;
    }

    public int execute() throws LRError {
        browser.browse(value);
        // Returning pc + 1 moves execution on to the following handler.
        return pc + 1;
    }

}

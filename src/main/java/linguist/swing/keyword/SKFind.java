/*
 * Compiles "find event in <component>" into an SHFindEvent handler for that component. It extends
 * LKHandler directly, because it uses none of the Swing value parsers.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHFindEvent;

/**
 * SKFind is the LKHandler for finding the current event index from an array.
 */

public class SKFind extends LKHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "find";
  }

  public String[] getOtherWords() {
    return new String[] {"event", "in"};
  }

  public String getSummary() {
    return "Find which element of a component array generated the last event.";
  }

  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (tokenIs("event")) {
      skip("in");
      if (isSymbol()) {
        LHHandler h = getHandler();
        if (h instanceof SHComponent)
          return new SHFindEvent(line, (SHComponent)h);
      }
    }
    // A missing "event", a non-symbol or a symbol that is not a component all fall through to this
    // one warning and a null result.
    warning(this, SLErrors.componentExpected(getToken()));
    return null;
  }
}

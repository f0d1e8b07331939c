/*
 * Compiles "center <component> at <location>" into an SHCenter handler, with the location parsed
 * by the inherited getNextLocation. Bad input here gives warnings and a null result rather than an
 * error.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHCenter;
import linguist.swing.handler.SHComponent;

/**
 * SKCenter is the LKHandler for setting the location of components.
 */

public class SKCenter extends SKHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "center";
  }

  public String[] getOtherWords() {
    return new String[] {"at"};
  }

  public String getSummary() {
    return "Center a component.";
  }

  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (isSymbol()) {
      if (getHandler() instanceof SHComponent) {
        getNextToken();
        if (tokenIs("at"))
          return new SHCenter(line, (SHComponent)getHandler(), getNextLocation());
        else
          dontUnderstandToken();
      }
      // Reached both for a symbol that is not a component and after dontUnderstandToken returns
      // for a missing "at", so both report a missing component.
      warning(this, SLErrors.componentExpected(getToken()));
    }
    else
      warning(this, LLErrors.dontUnderstand(getToken()));
    return null;
  }
}

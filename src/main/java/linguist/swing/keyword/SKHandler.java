/*
 * Shared token parsers for Swing keyword handlers, which turn source words into color, font,
 * location and size values. The getX methods start at the current token, while the getNextX
 * methods first advance one token and then delegate, so a caller picks the variant by whether it
 * already stands on the value. Where the token is a symbol of the matching type, the parser wraps
 * that variable's handler; otherwise it reads literal parts with getValue.
 */
package linguist.swing.keyword;

import java.awt.Color;
import java.awt.Font;

import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHColor;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHFont;
import linguist.swing.value.SVCenterOf;
import linguist.swing.value.SVColor;
import linguist.swing.value.SVFont;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVScreenCenter;
import linguist.swing.value.SVSize;
import linguist.value.LVConstant;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

/**
 * SKHandler is a base class for Swing keyword handlers.  It provides
 * several getter methods useful for other handlers.
 */

public class SKHandler extends LKHandler {

  /**
   * Get a color.
   * @return SVColor
   */
  public SVColor getColor() throws LLError {
    LVValue r, g, b;
    // A symbol that is not a color falls through, and getValue reads it as the red part.
    if (isSymbol()) {
      if (getHandler() instanceof SHColor)
        return new SVColor((SHColor)getHandler());
    }
    else if (tokenIs("color") || tokenIs("colour"))
      getNextToken();
    // The three parts are consecutive values, so "color 255 0 0" gives r 255, g 0 and b 0.
    r = getValue();
    g = getNextValue();
    b = getNextValue();
    return new SVColor(r, g, b);
  }

  /**
   * Get a font.
   * @return SVFont
   */
  public SVFont getFont() throws LLError {
    LVValue name, size;
    LVValue style;
    SVColor color;
    if (isSymbol()) {
      if (getHandler() instanceof SHFont)
        return new SVFont((SHFont)getHandler());
    }
    // Defaults are the Dialog font, plain style 0, size 14 and black.
    name = new LVStringConstant("Dialog");
    style = new LVConstant(0L);
    size = new LVConstant(14L);
    color = new SVColor(Color.black);
    // Each pass handles the current token and then advances at the bottom, so the loop ends on the
    // first word that is not a font clause.
    for (;;) {
      if (tokenIs("name"))
        name = getNextValue();
      else if (tokenIs("style")) {
        // Style words are ORed together, so "style bold italic" gives Font.BOLD | Font.ITALIC,
        // which is 3.
        int s = Font.PLAIN;
        for (;;) {
          getNextToken();
          if (tokenIs("bold"))
            s |= Font.BOLD;
          else if (tokenIs("italic"))
            s |= Font.ITALIC;
          else
            break;
        }
        // The word that stopped the style words is pushed back so that the getNextToken at the
        // bottom of the outer loop reads it again.
        unGetToken();
        style = new LVConstant(s);
      }
      else if (tokenIs("size"))
        size = getNextValue();
      else if (tokenIs("color") || tokenIs("colour"))
        color = getNextColor();
      else
        break;
      getNextToken();
    }
    // Pushes back the word that ended the font clauses for the caller.
    unGetToken();
    return new SVFont(name, style, size, color);
  }

  /**
   * Get a location.
   * @return SVLocation
   * @throws LLError
   */
  public SVLocation getLocation() throws LLError {
    LVValue x, y;
    if (tokenIs("the"))
      getNextToken();
    if (tokenIs("screen")) {
      getNextToken();
      if (tokenIs("center") || tokenIs("centre"))
        return new SVScreenCenter();
      else
        dontUnderstandToken();
    }
    else if (tokenIs("location") || tokenIs("position")) {
      skip("of");
      // If the word after "of" is not a component symbol, parsing falls through and reads it as a
      // literal x value.
      if (isSymbol()) {
        if (getHandler() instanceof SHComponent)
          return new SVLocation((SHComponent)getHandler());
      }
    }
    else if (tokenIs("center") || tokenIs("centre")) {
      skip("of");
      if (isSymbol()) {
        if (getHandler() instanceof SHComponent)
          return new SVCenterOf((SHComponent)getHandler());
        else
          warning(this, SLErrors.componentExpected(getToken()));
      }
    }
    // A literal location is two consecutive values, so "at 100 50" gives x 100 and y 50.
    x = getValue();
    getNextToken();
    y = getValue();
    return new SVLocation(x, y);
  }

  /**
   * Get the next color.
   * @return SVColor
   */
  public SVColor getNextColor() throws LLError {
    // Moves past the keyword that introduced the color, so getColor starts on the color itself.
    getNextToken();
    return getColor();
  }

  /**
   * Get the next font.
   * @return SVFont
   */
  public SVFont getNextFont() throws LLError {
    getNextToken();
    return getFont();
  }

  /**
   * Get the next location.
   * @return SVLocation
   * @throws LLError
   */
  public SVLocation getNextLocation() throws LLError {
    getNextToken();
    return getLocation();
  }

  /**
   * Get the next size.
   * @return SVSize
   * @throws LLError
   */
  public SVSize getNextSize() throws LLError {
    getNextToken();
    return getSize();
  }

  /**
   * Get a size.
   * @return SVSize
   * @throws LLError
   */
  public SVSize getSize() throws LLError {
    LVValue width, height;
    if (tokenIs("the"))
      getNextToken();
    if (tokenIs("size")) {
      skip("of");
      // Unlike getLocation, a symbol here that is not a component throws instead of being read as
      // a width.
      if (isSymbol()) {
        if (getHandler() instanceof SHComponent)
          return new SVSize((SHComponent)getHandler());
        else
          throw new LLError(SLErrors.componentExpected(getToken()));
      }
    }
    // A literal size is width then height, so "size 600 400" gives 600 by 400.
    width = getValue();
    getNextToken();
    height = getValue();
    return new SVSize(width, height);
  }
}

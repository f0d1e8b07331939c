/*
 * Compiles the many forms of the set command into SHSet handlers. An optional leading "the" is
 * skipped, and the next word picks a branch. Most branches read an element variable after "of",
 * skip "to" and read the new setting. Separate constructor overloads handle the page title, the
 * page colours, session values and element styles or colours. Other element settings use one
 * overload told apart by a trailing code. Any phrase that does not fit its branch falls through to
 * a null result.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHElement;
import linguist.servlet.handler.SHSet;
import linguist.value.LVConstant;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

public class SKSet extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "set"; }
  public String[] getOtherWords(){
    return new String[]{
      "the", "title", "color", "colour", "style",
      "bold", "italic", "alignment", "none", "left",  "right",
      "center", "centre", "border", "to", "null", "session", "value"
    };
  }
  public String getSummary(){ return "Set something (various types)."; }
  // The last int argument passed to SHSet selects which attribute is set.
  public LHHandler handleKeyword() throws LLError{
    SHElement element = null;
    skip("the");
    // The title takes a single value, as in "set the title to X".
    if (tokenIs("title")) {
      skip("to");
      return new SHSet(line, getValue());
    }
    else if (tokenIs("background")){
      getNextToken();
      // Colours are written as "to color R G B", three separate values. The boolean is false here
      // and true in the text branch, which keeps the two page colours apart.
      if (tokenIs("color") || tokenIs("colour")){
        skip("to");
	if (tokenIs("color") || tokenIs("colour")){
	  LVValue red = getNextValue();
	  LVValue green = getNextValue();
   	  LVValue blue = getNextValue();
          return new SHSet(line,false, red, green, blue);
	}
      }
    }
    else if (tokenIs("type")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  element = (SHElement)getHandler();
          skip("to");
	  // Type codes run from 1 for text to 11 for reset. For example, "set type of E to cell" sends
	  // 5 with attribute code 1.
	  int type = 1;
	  if (tokenIs("table"))
	    type = 3;
	  else if (tokenIs("row"))
	    type = 4;
	  else if (tokenIs("cell"))
	    type = 5;
	  else if (tokenIs("text"))
	    type = 1;
	  else if (tokenIs("image"))
	    type = 2;
	  else if (tokenIs("paragraph"))
	    type = 6;
	  else if (tokenIs("form"))
	    type = 7;
	  else if (tokenIs("textfield"))
	    type = 8;
	  else if (tokenIs("textarea"))
	    type = 9;
	  else if (tokenIs("submit"))
	    type = 10;
	  else if (tokenIs("reset"))
	    type = 11;
	  else
	    dontUnderstandToken();
          return new SHSet(line, element, new LVConstant(type), 1);
        }
      }
    }
    else if (tokenIs("text")){
      getNextToken();
      if (tokenIs("color") || tokenIs("colour")){
        skip("to");
	if (tokenIs("color") || tokenIs("colour")) {
	  LVValue red = getNextValue();
	  LVValue green = getNextValue();
   	  LVValue blue = getNextValue();
          return new SHSet(line, true, red, green, blue);
        }
      }
      else if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement) {
          skip("to");
          // The text of an element is sent with code 8.
          return new SHSet(line, (SHElement)getHandler(), getValue(), 8);
        }
      }
    }
    else if (tokenIs("color") || tokenIs("colour")){
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  element = (SHElement)getHandler();
          skip("to");
	  if (tokenIs("color") || tokenIs("colour")){
	    LVValue red = getNextValue();
	    LVValue green = getNextValue();
   	    LVValue blue = getNextValue();
            // An element's colour uses the overload taking an element and three values, with no
            // code.
            return new SHSet(line, element, red, green, blue);
          }
        }
      }
    }
    else if (tokenIs("style")){
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  element = (SHElement)getHandler();
          skip("to");
	  // Style words repeat until a non-style word, which is pushed back. "plain" clears both
	  // flags, so "bold italic" gives true, true while "bold plain italic" gives false, true.
	  boolean isBold = false;
	  boolean isItalic = false;
	  for (;;) {
	    if (tokenIs("plain")){
	      isBold = false;
	      isItalic = false;
	    }
	    else if (tokenIs("bold"))
	      isBold = true;
	    else if (tokenIs("italic"))
	      isItalic = true;
	    else {
	      unGetToken();
	      return new SHSet(line, element, isBold, isItalic);
	    }
	    getNextToken();
	  }
        }
      }
    }
    else if (tokenIs("icon")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && (getHandler() instanceof SHElement)){
	  element = (SHElement)getHandler();
          skip("to");
          // The icon is sent with code 9.
          return new SHSet(line, element, getValue(), 9);
        }
      }
    }
    else if (tokenIs("alignment")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && (getHandler() instanceof SHElement)){
	  element = (SHElement)getHandler();
          skip("to");
	  // Alignment words may repeat, but only the last counts: none 0, left 1, right 2, center or
	  // centre 3. For example, "left right" sends 2 with code 2.
	  int align = 0;
	  for(;;) {
	    if (tokenIs("none"))
	      align = 0;
	    else if (tokenIs("left"))
	      align = 1;
	    else if (tokenIs("right"))
	      align = 2;
	    else if (tokenIs("center") || tokenIs("centre"))
	      align = 3;
	    else {
	      unGetToken();
	      return new SHSet(line, element,
			       new LVConstant(align), 2);
	    }
	    getNextToken();
	  }
        }
      }
    }
    else if (tokenIs("valign")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && (getHandler() instanceof SHElement)){
	  element = (SHElement)getHandler();
          skip("to");
	  // Vertical alignment carries the numbering on: top 4, middle 5, bottom 6, or none 0, sent
	  // with code 3.
	  int align = 0;
	  for(;;) {
	    if (tokenIs("none"))
	      align = 0;
	    else if (tokenIs("top"))
	      align = 4;
	    else if (tokenIs("middle"))
	      align = 5;
	    else if (tokenIs("bottom"))
	      align = 6;
	    else {
	      unGetToken();
	      return new SHSet(line, element,
			       new LVConstant(align), 3);
	    }
	    getNextToken();
	  }
        }
      }
    }
    else if (tokenIs("target")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  element = (SHElement)getHandler();
          skip("to");
          LVValue url = null;
          // The word null sends an empty string constant as the target, with code 10.
          if (tokenIs("null"))
            url = new LVStringConstant("");
          else
	    url = getValue();
          return new SHSet(line, element, url, 10);
        }
      }
    }
    else if (tokenIs("action")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  skip("to");
          // The form action is sent with code 11.
          return new SHSet(line,
			   (SHElement)getHandler(),
			   getValue(),
			   11);
        }
      }
    }
    else if (tokenIs("method")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  skip("to");
          LVValue method = null;
          // get and post become the upper-case HTTP method names, sent with code 12.
          if (tokenIs("get"))
	    method = new LVStringConstant("GET");
	  else if (tokenIs("post"))
	    method = new LVStringConstant("POST");
	  else
	    dontUnderstandToken();
          return new SHSet(line, (SHElement)getHandler(), method, 12);
        }
      }
    }
    else if (tokenIs("name")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  skip("to");
          // The name is sent with code 13.
          return new SHSet(line, (SHElement)getHandler(), getValue(), 13);
        }
      }
    }
    else if (tokenIs("value")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  skip("to");
          // The value is sent with code 14.
          return new SHSet(line, (SHElement)getHandler(), getValue(), 14);
        }
      }
    }
    else if (tokenIs("border")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  skip("to");
          // The border is sent with code 15.
          return new SHSet(line, (SHElement)getHandler(), getValue(), 15);
        }
      }
    }
    else if (tokenIs("width")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  element = (SHElement)getHandler();
          skip("to");
          LVValue width = getValue();
          // A trailing "percent" switches the width code from 5 to 6. Any other token is pushed
          // back so the next command still sees it.
          getNextToken();
          if (tokenIs("percent"))
            return new SHSet(line, element, width, 6);
	  else {
            unGetToken();
	    return new SHSet(line, element, width, 5);
	  }
        }
      }
    }
    else if (tokenIs("height")) {
      getNextToken();
      if (tokenIs("of")){
        getNextToken();
        if (isSymbol() && getHandler() instanceof SHElement){
	  element = (SHElement)getHandler();
          skip("to");
          // Height has no percent form and is sent with code 7.
          return new SHSet(line, element, getValue(), 7);
        }
      }
    }
    else if (tokenIs("session")) {
      getNextToken();
      if (tokenIs("value")){
	// A session value reads a name value, then "to" and the value to store, and uses the overload
	// with no element.
	LVValue name = getNextValue();
        skip("to");
        return new SHSet(line, name, getValue());
      }
    }
    // Reached by an unknown first word and by any branch whose phrase did not match.
    return null;
  }
}

package linguist.window;

import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.value.LVValue;
import linguist.window.handler.WHList;
import linguist.window.handler.WHWindow;
import linguist.window.value.WVHeightOfScreen;
import linguist.window.value.WVItemOfList;
import linguist.window.value.WVItemsInList;
import linguist.window.value.WVLeftOfWindow;
import linguist.window.value.WVSelectedItemInList;
import linguist.window.value.WVTopOfWindow;
import linguist.window.value.WVWidthOfScreen;

/**
 * Linguist window get value parser. The leading "the" is optional:
 * left of W, top of W, width of the screen, height of the screen,
 * items in L (the count), selected item in L (its index), item N of L (its text).
 * A null return means no phrase here matched.
 */
public class WLGetValue extends LLGetValue {
	public LVValue getValue(LLCompiler c) throws LLError
	{
		compiler = c;
		numeric = true;

		if (tokenIs("the"))
			getNextToken();
		if (tokenIs("left") || tokenIs("top")) {
			boolean left = tokenIs("left");
			skip("of");
			if (isSymbol() && getHandler() instanceof WHWindow) {
				if (left)
					return new WVLeftOfWindow((WHWindow) getHandler());
				return new WVTopOfWindow((WHWindow) getHandler());
			}
		}
		else if (tokenIs("width") || tokenIs("height")) {
			boolean width = tokenIs("width");
			skip("of");
			if (tokenIs("the"))
				getNextToken();
			if (tokenIs("screen")) {
				if (width)
					return new WVWidthOfScreen();
				return new WVHeightOfScreen();
			}
		}
		else if (tokenIs("items")) {
			skip("in");
			if (isSymbol() && getHandler() instanceof WHList)
				return new WVItemsInList((WHList) getHandler());
		}
		else if (tokenIs("selected")) {
			getNextToken();
			if (tokenIs("item")) {
				skip("in");
				if (isSymbol() && getHandler() instanceof WHList)
					return new WVSelectedItemInList((WHList) getHandler());
			}
		}
		else if (tokenIs("item")) {
			LVValue item = getNextValue();
			skip("of");
			if (isSymbol() && getHandler() instanceof WHList) {
				numeric = false;
				return new WVItemOfList((WHList) getHandler(), item);
			}
		}
		return null;
	}
}

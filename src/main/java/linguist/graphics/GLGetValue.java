/*
 * Parses the value phrases that begin with "the" and returns a value object bound to the handler
 * of the named symbol. It covers the edges and size of actors and stages, mouse coordinates, an
 * actor's view, browser document, viewport, scroll and title values, textbox text and line counts,
 * and the program label. Unmatched input ends in null, inappropriateType or dontUnderstandToken,
 * depending on which branch it reaches.
 */
package linguist.graphics;

import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHStage;
import linguist.graphics.handler.GHTextbox;
import linguist.graphics.value.GVBottomOfActor;
import linguist.graphics.value.GVBottomOfStage;
import linguist.graphics.value.GVBrowserDocHeight;
import linguist.graphics.value.GVBrowserDocWidth;
import linguist.graphics.value.GVBrowserScrollLeft;
import linguist.graphics.value.GVBrowserScrollTop;
import linguist.graphics.value.GVBrowserTitle;
import linguist.graphics.value.GVBrowserViewHeight;
import linguist.graphics.value.GVBrowserViewWidth;
import linguist.graphics.value.GVHeightOfActor;
import linguist.graphics.value.GVHeightOfStage;
import linguist.graphics.value.GVLabel;
import linguist.graphics.value.GVLeftOfActor;
import linguist.graphics.value.GVLeftOfStage;
import linguist.graphics.value.GVMouseLeft;
import linguist.graphics.value.GVMousePosition;
import linguist.graphics.value.GVMouseTop;
import linguist.graphics.value.GVRightOfActor;
import linguist.graphics.value.GVRightOfStage;
import linguist.graphics.value.GVStageLeft;
import linguist.graphics.value.GVStagePosition;
import linguist.graphics.value.GVStageTop;
import linguist.graphics.value.GVTextboxLines;
import linguist.graphics.value.GVTextboxText;
import linguist.graphics.value.GVTopOfActor;
import linguist.graphics.value.GVTopOfStage;
import linguist.graphics.value.GVViewOfActor;
import linguist.graphics.value.GVWidthOfActor;
import linguist.graphics.value.GVWidthOfStage;
import linguist.graphics.value.GVWidthOfText;
import linguist.handler.LHHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.value.LVValue;

/**
 * Linguist graphics get value parser.
 */

public class GLGetValue extends LLGetValue {
    public LVValue getValue(LLCompiler c) throws LLError
    {
        compiler = c;
        // Set on every call, whatever kind of value is later returned.
        numeric = true;

        // Every recognised phrase starts with "the"; any other first token goes straight to the
        // final null.
        if (tokenIs("the")) {
            getNextToken();
			if (tokenIs("left")) {
			 	// left of ...
				skip("of");
				LHHandler h;
				// The same pattern serves left, right, top, bottom, width and height. An actor and
				// a stage give different value classes, and any other handler type or an unknown
				// name returns null.
				if ((h = findSymbol()) != null) {
					if (h instanceof GHActor) {
						return new GVLeftOfActor((GHActor) h);
					}
					if (h instanceof GHStage) {
						return new GVLeftOfStage((GHStage) h);
					}
				}
				return null;
			}
			else if (tokenIs("right")) {
			 	// right of ...
				skip("of");
				LHHandler h;
				if ((h = findSymbol()) != null) {
					if (h instanceof GHActor) {
						return new GVRightOfActor((GHActor) h);
					}
					if (h instanceof GHStage) {
						return new GVRightOfStage((GHStage) h);
					}
				}
				return null;
			}
			else if (tokenIs("top")) {
			 	// top of ...
				skip("of");
				LHHandler h;
				if ((h = findSymbol()) != null) {
					if (h instanceof GHActor) {
						return new GVTopOfActor((GHActor) h);
					}
					if (h instanceof GHStage) {
						return new GVTopOfStage((GHStage) h);
					}
				}
				return null;
			}
			else if (tokenIs("bottom")) {
			 	// bottom of ...
				skip("of");
				LHHandler h;
				if ((h = findSymbol()) != null) {
					if (h instanceof GHActor) {
						return new GVBottomOfActor((GHActor) h);
					}
					if (h instanceof GHStage) {
						return new GVBottomOfStage((GHStage) h);
					}
				}
				return null;
			}
			else if (tokenIs("width")) {
			    // width of ...
				skip("of");

				// "width of text in X" is tested before the plain width form. A textbox gives
				// GVWidthOfText, another symbol type calls inappropriateType, and a non-symbol
				// reaches dontUnderstandToken.
				if (tokenIs("text")) {
					skip("in");
					if (isSymbol()) {
					    if (this.getHandler() instanceof GHTextbox) {
							return new GVWidthOfText((GHTextbox) getHandler());
						}
						else {
							inappropriateType();
						}
					}
					dontUnderstandToken();
				}

				LHHandler h;
				if ((h = findSymbol()) != null) {
					if (h instanceof GHActor) {
						return new GVWidthOfActor((GHActor) h);
					}
					if (h instanceof GHStage) {
						return new GVWidthOfStage((GHStage) h);
					}
				}
				return null;
			}
			else if (tokenIs("height")) {
			 	// height of ...
				skip("of");
				LHHandler h;
				if ((h = findSymbol()) != null) {
					if (h instanceof GHActor) {
						return new GVHeightOfActor((GHActor) h);
					}
					if (h instanceof GHStage) {
						return new GVHeightOfStage((GHStage) h);
					}
				}
				return null;
			}

			// Mouse

			else if (tokenIs("mouse")) {
				getNextToken();
				// For left, top and position, an actor handler gives a GVMouse class and a stage
				// handler gives a GVStage class.
				if (tokenIs("left")) {
					skip("in");
					if (isSymbol()) {
						if (getHandler() instanceof GHActor) {
							return new GVMouseLeft((GHActor) getHandler());
						}
						else if (getHandler() instanceof GHStage) {
							return new GVStageLeft((GHStage) getHandler());
						}
						else {
							inappropriateType();
						}
					}
				}
				if (tokenIs("top")) {
					skip("in");
					if (isSymbol()) {
						if (getHandler() instanceof GHActor) {
							return new GVMouseTop((GHActor) getHandler());
						}
						else if (getHandler() instanceof GHStage) {
							return new GVStageTop((GHStage) getHandler());
						}
						else {
							inappropriateType();
						}
					}
				}
				if (tokenIs("position")) {
					skip("in");
					if (isSymbol()) {
						if (getHandler() instanceof GHActor) {
							return new GVMousePosition((GHActor) getHandler());
						}
						else if (getHandler() instanceof GHStage) {
							return new GVStagePosition((GHStage) getHandler());
						}
						else {
							inappropriateType();
						}
					}
				}
				// Reached whenever none of the mouse forms returned a value.
				dontUnderstandToken();
			}

			// view of actor

			if (tokenIs("view")) {
				skip("of");
				if (isSymbol()) {
					if (getHandler() instanceof GHActor) {
						return new GVViewOfActor((GHActor) getHandler());
					}
					else {
						inappropriateType();
					}
				}
			}

			// Browser

			if (tokenIs("document")) {
				// Only width and height of a browser are accepted. Another word, or a symbol that
				// is not a browser, ends at dontUnderstandToken.
				getNextToken();
				if (tokenIs("width")) {
					skip("of");
					if (isSymbol()) {
						if (getHandler() instanceof GHBrowser) {
							return new GVBrowserDocWidth((GHBrowser) getHandler());
						}
					}
				}
				else if (tokenIs("height")) {
					skip("of");
					if (isSymbol()) {
						if (getHandler() instanceof GHBrowser) {
							return new GVBrowserDocHeight((GHBrowser) getHandler());
						}
					}
				}
				dontUnderstandToken();
			}

			// Same shape as the document branch, giving the browser's viewport width or height.
			if (tokenIs("viewport")) {
				getNextToken();
				if (tokenIs("width")) {
					skip("of");
					if (isSymbol()) {
						if (getHandler() instanceof GHBrowser) {
							return new GVBrowserViewWidth((GHBrowser) getHandler());
						}
					}
				}
				else if (tokenIs("height")) {
					skip("of");
					if (isSymbol()) {
						if (getHandler() instanceof GHBrowser) {
							return new GVBrowserViewHeight((GHBrowser) getHandler());
						}
					}
				}
				dontUnderstandToken();
			}

			// "scroll left of" and "scroll top of" a browser; everything else reaches
			// dontUnderstandToken.
			if (tokenIs("scroll")) {
				getNextToken();
				if (tokenIs("left")) {
					skip("of");
					if (isSymbol()) {
						if (getHandler() instanceof GHBrowser) {
							return new GVBrowserScrollLeft((GHBrowser) getHandler());
						}
					}
				}
				else if (tokenIs("top")) {
					skip("of");
					if (isSymbol()) {
						if (getHandler() instanceof GHBrowser) {
							return new GVBrowserScrollTop((GHBrowser) getHandler());
						}
					}
				}
				dontUnderstandToken();
			}

			// Unlike the branches above, a non-browser here raises no error and falls through to
			// the checks below.
			if (tokenIs("title")) {
				skip("of");
				if (isSymbol()) {
					if (getHandler() instanceof GHBrowser) {
						return new GVBrowserTitle((GHBrowser) getHandler());
					}
				}
			}

			// Textbox

			if (tokenIs("text")) {
				// text of ...
				skip("of");
				if (isSymbol()) {
					if (getHandler() instanceof GHTextbox) {
						return new GVTextboxText((GHTextbox) getHandler());
					}
				}
			}

			// the label

			if (tokenIs("label")) {
				// Needs no symbol; the value is built from the current program.
				return new GVLabel(getProgram());
			}

			// the first/total/visible line in ...

			if (tokenIs("total") || tokenIs("visible")) {
			    // Line-count codes passed to GVTextboxLines: 0 for total, 1 for visible and 2 for
			    // first line. For example, "the visible lines in box" gives code 1.
			    int type = 0;
                if (tokenIs("visible")) {
                    type = 1;
                }
				getNextToken();
				if (tokenIs("lines")) {
					skip("in");
					if (isSymbol()) {
						if (getHandler() instanceof GHTextbox) {
							return new GVTextboxLines((GHTextbox) getHandler(), type);
						}
					}
					// After "lines", a non-textbox or non-symbol returns null rather than
					// reporting an error.
					return null;
				}
			}

			// The bare "lines in X" form uses code 0, the same as "total lines".
			if (tokenIs("lines")) {
				skip("in");
				if (isSymbol()) {
					if (getHandler() instanceof GHTextbox) {
						return new GVTextboxLines((GHTextbox) getHandler(), 0);
					}
				}
				return null;
			}

			// "first" followed by any word other than "line" falls to the final null.
			if (tokenIs("first")) {
				getNextToken();
				if (tokenIs("line")) {
					skip("in");
					if (isSymbol()) {
						if (getHandler() instanceof GHTextbox) {
							return new GVTextboxLines((GHTextbox) getHandler(), 2);
						}
					}
				}
			}
        }
        // No graphics value phrase matched.
        return null;
    }
}

package linguist.swing.runtime;

import linguist.runtime.LRBackground;

/**
 * SRBackground inherits everything from {@link LRBackground LRBackground}.
 * See {@link LRBackground LRBackground} for more information.
 */ 
public class SRBackground extends LRBackground {
	
	
}

package linguist.comms.runtime;

import linguist.runtime.LRBackground;

/*
 *  CRBackground.java
 *
 *  This class defines the Linguist communications background data item.
 */
public class CRBackground extends LRBackground {

}

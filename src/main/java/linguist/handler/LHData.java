package linguist.handler;

import java.io.Serializable;

/**
 * Base of the data that a variable keeps for each of its elements.
 */
public class LHData implements Serializable {
}

package linguist.condition;

import java.io.Serializable;

import linguist.runtime.LRError;

/*
 *  LCCondition.java
 *
 *  This is the base class for conditions evaluated at runtime.
 *  Subclasses override test(); the default implementation throws an error.
 */
public class LCCondition implements Serializable {

    protected String getName() {
	return getClass().getName();
    }


    /**
     * Subclasses must override this method; the base version always throws an error that names the
     * concrete class.
     */
    public boolean test() throws LRError {
	throw new LRError(LRError.noTestMethod(getName()));
    }
}

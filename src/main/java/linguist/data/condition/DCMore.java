package linguist.data.condition;

import linguist.condition.LCCondition;
import linguist.data.handler.DHRecord;
import linguist.runtime.LRError;

/*
 *  DCMore - a class for the 'more' condition. The 'more' condition
 *  is used to determine whether a series of operations on database
 *  records has exhausted a table's records.
 */
public class DCMore extends LCCondition {

    private DHRecord record;

    public DCMore(DHRecord record) {
	this.record = record;
    }

    /**
     * On a database error the status is set and false is returned, so a "more" loop ends.
     */
    public boolean test() throws LRError {
	return record.hasMoreRecords();
    }
}

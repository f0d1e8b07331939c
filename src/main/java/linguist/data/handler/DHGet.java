/*
 * Runtime step that reads records through a DHRecord by ID, by query, from the whole table, or by
 * advancing the current set, then moves on to the next instruction.
 */
package linguist.data.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/*
 *  DHGet - a class for the "get" handler. This is a class for reading
 *  records from a database.
 */
public class DHGet extends LHHandler {

    private DHRecord record;
    private LVValue value;
    private boolean using;
    private boolean allRecords;

    public DHGet(int line, DHRecord record,
		 LVValue value, boolean using) {
	this.line = line;
	this.record = record;
	this.value = value;
	this.using = using;
    }

    public DHGet(int line, DHRecord record, boolean allRecords) {
	this.line = line;
	this.record = record;
	this.allRecords = allRecords;
    }

    public int execute() throws LRError {
	if (record != null) {
	    if (value != null) {
		if (using) {
		    record.getRecords(value);
		} else {
		    record.getRecord(value);
		}
	    } else if (allRecords == true) {
		record.getRecords(null);
	    } else {
		// With no value and allRecords false, this steps through the set a previous fetch opened,
		// so it relies on the record that fetch left behind.
		record.getNextRecord();
	    }
	}
	return pc + 1;
    }

}

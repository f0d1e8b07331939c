package linguist.data.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/*
 *  DHDelete - a class for the "delete" handler. This is a class for deleting
 *  a record by ID, or the records matching a query, from a database.
 */
public class DHDelete extends LHHandler {

    private DHRecord record;
    private LVValue value;
    /**
     * When true, value is one record's ID; when false, value is a query and every matching record
     * is deleted.
     */
    private boolean useID;

    public DHDelete(int line, DHRecord record,
		 LVValue value, boolean useID) {
	this.line = line;
	this.record = record;
	this.value = value;
	this.useID = useID;
    }

    public int execute() throws LRError {
	if (record != null) {
	    if (useID) record.deleteRecord(value);
	    else record.deleteRecords(value);	// subset deletion
	}
	return pc + 1;
    }

}

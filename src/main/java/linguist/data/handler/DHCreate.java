package linguist.data.handler;

import java.util.Hashtable;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/*
 *  DHCreate - a class for the "create" handler. The "create" handler either
 *  creates a record from field values or, with no fields, creates the table.
 */
public class DHCreate extends LHHandler {

    private DHRecord record;
    private Hashtable fields;

    /**
     * Without a field map, execute() creates the table instead of a record.
     */
    public DHCreate(int line, DHRecord record) {
	this.line = line;
	this.record = record;
    }

    public DHCreate(int line, DHRecord record, Hashtable fields) {
	this.line = line;
	this.record = record;
	this.fields = fields;
    }

    /**
     * Field values build and save one record, and no fields creates the table. A null record does
     * nothing.
     */
    public int execute() throws LRError {
	if (record != null) {
	    if (fields != null) {
		record.create(fields);
	    } else {
		record.createTable();
	    }
	}
	return pc + 1;
    }
}

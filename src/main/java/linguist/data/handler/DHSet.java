/*
 * Runtime step that sets a specification's fields or table name, attaches a specification to a
 * record, or stores one field value in a record, depending on which constructor built it, then
 * moves on to the next instruction.
 */
package linguist.data.handler;

import java.util.Hashtable;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/*
 *  DHSet - a class for the "set" handler. This is a class for setting a
 *  value in a handler.
 */
public class DHSet extends LHHandler {

    private DHSpecification spec;
    private DHRecord record;
    private Hashtable fields;
    private LVValue key;
    private LVValue data;
    String tableName;

    public DHSet(int line, DHRecord record, DHSpecification spec) {
	this.line = line;
	this.record = record;
	this.spec = spec;
    }

    public DHSet(int line, DHRecord record, LVValue key, LVValue data) {
	this.line = line;
	this.record = record;
	this.key = key;
	this.data = data;
    }

    public DHSet(int line, DHSpecification spec, String tableName) {
	this.line = line;
	this.spec = spec;
	this.tableName = tableName;
    }

    public DHSet(int line, DHSpecification spec, Hashtable fields) {
	this.line = line;
	this.spec = spec;
	this.fields = fields;
    }

    public int execute() throws LRError {
	// The spec branches are tested in the order fields, table name, record, and each constructor
	// fills only one of these, so exactly one branch applies. Without a spec, key names the field
	// and data is its value.
	if (spec != null) {
	    if (fields != null) {
		spec.setFields(fields);
	    } else if (tableName != null) {
		spec.setTableName(tableName);
	    } else if (record != null) {
		record.setSpecification(spec);
	    }
	} else if (record != null) {
	    record.setFieldValue(key, data);
	}
	return pc + 1;
    }

}

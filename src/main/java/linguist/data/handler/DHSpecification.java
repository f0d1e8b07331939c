package linguist.data.handler;

import java.util.Hashtable;

import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/*
 *  DHSpecification -
 *
 *  This class defines a database record specification: the table name
 *  and the fields (name to LDBFieldSpec) of the records that use it.
 *
 */
public class DHSpecification extends LHVariableHandler {

    /*
     *  Per-element data.
     */
    class DHSpecificationData extends LHData {
	String tableName;	// null until set
	Hashtable fields = new Hashtable();	// field name to LDBFieldSpec
    }

    /*
     *  getFields() returns the field specifications.
     */
    public Hashtable getFields() throws LRError {
	return ((DHSpecificationData) getData()).fields;
    }

    public String getOneLineDescription() {
	return "Record specification";
    }

    /*
     *  getTableName() returns the table name, which defaults to the
     *  name of this variable.
     */
    public String getTableName() throws LRError {
	String tableName = ((DHSpecificationData) getData()).tableName;
	return tableName != null ? tableName : getName();
    }

    public Object newElement(Object extra) {
	return new DHSpecificationData();
    }

    public void setFields(Hashtable fields) throws LRError {
	((DHSpecificationData) getData()).fields = fields;
    }

    public void setTableName(String tableName) throws LRError {
	((DHSpecificationData) getData()).tableName = tableName;
    }

}

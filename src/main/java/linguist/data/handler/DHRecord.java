package linguist.data.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Hashtable;

import linguist.data.runtime.DRBackground;
import linguist.data.runtime.DRErrors;
import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.persist.LDBException;
import linguist.persist.LDBFieldSpec;
import linguist.persist.LDBRecord;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/*
 *  DHRecord -
 *
 *  This class defines a database record. It uses the client held by the
 *  data background for the actual data transactions.
 *
 */
public class DHRecord extends LHVariableHandler {

    private DRBackground background;

    /*
     *  Per-element data.
     */
    class DHRecordData extends LHData {
	/**
	 * Both stay null until set; spec must be set before any create, get or delete.
	 */
	DHSpecification spec;	// the record specification
	LDBRecord record;	// the database record
    }

    /*
     *  clearStatus() clears the current background variable status.
     */
    protected void clearStatus() throws LRError {
	// The background is loaded lazily, so it must be fetched before use.
	getBackground();
	background.clearStatus();
    }

    /*
     *  count() returns a count of the records in this table.
     */
    public int count(LVValue query) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	int retVal = 0;
	getBackground();
	LDBRecord record = myData.record;	// shorthand
	if (record == null) record = createRecord(myData.spec, null);	// a blank record names the table
	// On a database error the status is set and 0 is returned.
	try {
	    retVal = record.count(background.getClient(),
					 query.getStringValue());
	} catch (LDBException e) {
	    setStatus(e);
	}
	return retVal;
    }

    /*
     *  create() creates a record from the field values and saves it.
     */
    public void create(Hashtable fieldValues) throws LRError {
	// Replaces this element's record even if the save fails; failures only set the status.
	DHRecordData myData = (DHRecordData) getData();

	// First, create the record.

	create(fieldValues, myData);

	// Then save it to the database.

	getBackground();
	try {
	    myData.record.save(background.getClient());
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    private void create(Hashtable fieldValues, DHRecordData myData) throws LRError {
	// Keys arrive as LVValue expressions and are evaluated here so they match the spec's string
	// field names. If two keys evaluate to the same name, only one value is kept.
	Hashtable ht = new Hashtable();
	Enumeration en = fieldValues.keys();
	while (en.hasMoreElements()) {
	    LVValue v = (LVValue) en.nextElement();
	    ht.put(v.getStringValue(), fieldValues.get(v));
	}
	fieldValues = ht;

	// Loads the background, which createRecord reads directly.
	getBackground();
	DHSpecification spec = myData.spec;
	if (spec != null) {
	    myData.record = createRecord(spec, fieldValues);
	} else {
	    throw new LRError(DRErrors.hasNoSpec(getName()));
	}
    }

    /*
     *  createRecord() sets up a LDBRecord based on the Specification
     *  specified for the field. Fields without a value get a default
     *  of zero or an empty string.
     */ 
    private LDBRecord createRecord(DHSpecification spec,
				   Hashtable fieldValues)
	throws LRError {

	// Also loads the background used just below.
	clearStatus(); 
	if (fieldValues == null) fieldValues = new Hashtable();
	LDBRecord record = new LDBRecord(background.getClient(),
					 spec.getTableName());
	Hashtable fields = spec.getFields();
	Enumeration en = fields.keys();
	while (en.hasMoreElements()) {
	    String name = (String) en.nextElement();
	    LDBFieldSpec fieldSpec = (LDBFieldSpec) fields.get(name);
	    // Every field in the spec is added; missing ones get a default so the record is complete.
	    Object value = fieldValues.get(name);
	    if (value == null) {
		// Codes 0 and 1 default to Integer and Long zero, and 2 and 3 to an empty string. Any
		// other code leaves value null.
		switch(fieldSpec.getType()) {
		    case 0:
			value = new Integer(0);
			break;
		    case 1:
			value = new Long(0);
			break;
		    case 2:
		    case 3:
			value = "";
		}
	    } else {
		// Supplied values for codes 0 and 1 both become Long. For any other code the LVValue
		// itself is stored.
		switch(fieldSpec.getType()) {
		    case 0:
		    case 1:
			value = new Long(((LVValue) value).getNumericValue());
			break;
		    case 2:
		    case 3:
			value = ((LVValue) value).getStringValue();
		}
	    }
	    // A field that fails to add sets the status, but the loop continues with the remaining
	    // fields.
	    try {
		record.addField(fieldSpec, value);
	    } catch (LDBException e) {
		setStatus(e);
	    }
	}

	return record;
    }

    /*
     *  createTable() creates a new table based on the specification
     *  contained in the record.
     */
    public void createTable() throws LRError {
	getBackground();
	DHRecordData myData = (DHRecordData) getData();
	// An empty map gives every field its default value.
	create(new Hashtable(), myData);
	if (myData.record != null) {
	    try {
		// Start a transaction before creating a table.
		background.newTransaction();
		myData.record.createNewTable(background.getClient());
	    } catch (LDBException e) {
		setStatus(e);
	    }
	} else {
	    throw new LRError(DRErrors.nullRecord(getName()));
	}
    }

    /*
     *  deleteRecord() deletes the record with the specified ID.
     */
    public void deleteRecord(LVValue value) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	getBackground();
	myData.record = createRecord(myData.spec, null);	// create a blank record
	try {
	    // The ID is always passed as a string here, unlike getRecord, which passes numeric IDs as
	    // Long.
	    myData.record.setID(value.getStringValue());
	    myData.record.delete(background.getClient());
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    /*
     *  deleteRecords() deletes the records with the specified query.
     */
    public void deleteRecords(LVValue expression) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	getBackground();
	myData.record = createRecord(myData.spec, null);	// create a blank record
	try {
	    myData.record.deleteRecords(background.getClient(),
					expression.getStringValue());
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    /*
     *  drawContent() draws the contents of the record
     */
    public void drawContent(Graphics g, Component component) {
	Font f = new Font("Courier", Font.PLAIN, 12);
	g.setFont(f);
	g.setColor(Color.black);

	int height = component.getSize().height;
	int y = 14;
	for (int n = displayStart; n < elements; n++) {
	}
	// Clamps the scroll so the last page stays full. For example, height 48 gives 4 lines, so 10
	// elements allow displayStart at most 6. Fewer elements than lines clamp it to 0.
	int lines = height / 12;
	if (displayStart > elements - lines) {
	    displayStart = elements - lines;
	}
	if (displayStart < 0) displayStart = 0;
    }

    /*
     *  getBackground() ensures that the background is set up
     */
    public void getBackground() throws LRError {
	// The lookup is cached after the first call; every method touching background calls this or
	// clearStatus first.
	if (background == null) {
	    background = (DRBackground) getBackground("data");
	}
    }

    /*
     *  getFieldValue() returns the value of the field with the specified
     *  name.
     */
    public String getFieldValue(LVValue name) throws LRError {
	// Returns an empty string when no record is loaded or the read fails.
	String retVal = "";
	DHRecordData myData = (DHRecordData) getData();
	try {
	    clearStatus();
	    LDBRecord record = myData.record;	// shorthand
	    if (record != null) {
		retVal = record.getStringValue(name.getStringValue());
	    }
	} catch (LDBException e) {
	    setStatus(e);
	}
	return retVal;
    }

    /*
     *  getNextRecord() gets the next record in the current set.
     */
    public void getNextRecord() throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	getBackground();
	try {
	    // Advances within the set chosen by the last getRecords(); the record is not rebuilt here.
	    myData.record.getNextRecord(background.getClient());
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    public String getOneLineDescription() {
	return "Database record";
    }

    /*
     *  getRecord() gets the record with the specified ID.
     */
    public void getRecord(LVValue value) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	getBackground();
	myData.record = createRecord(myData.spec, null);	// create a blank record
	try {
	    // Numeric values are passed as Long IDs, and all others as strings.
	    if (value.isNumeric()) {
		myData.record.setID(new Long(value.getNumericValue()));
	    } else {
		myData.record.setID(value.getStringValue());
	    }
	    // restore() returns the loaded record, which replaces the blank one; on error the blank
	    // record remains.
	    myData.record = myData.record.restore(background.getClient());
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    /*
     *  getRecords() gets the records that match the query.
     */
    public void getRecords(LVValue query) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	getBackground();
	myData.record = createRecord(myData.spec, null);	// create a blank record
	try {
	    // The fresh record holds the query's result set, which getNextRecord and hasMoreRecords
	    // then use.
	    myData.record.getRecords(background.getClient(),
				     query == null ? null : query.getStringValue());
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    /*
     *  getStatus() gets the current database status.
     */
    public String getStatus() throws LRError {
	getBackground();
	return background.getStatus();
    }

    /*
     *  hasMoreRecords() tests for whether the database has exhausted
     *  the current set of records.
     */
    public boolean hasMoreRecords() throws LRError {
	boolean retVal = false;	// assume we're done
	DHRecordData myData = (DHRecordData) getData();
	getBackground();
	try {
	    retVal = myData.record.hasMoreRecords(background.getClient());
	} catch (LDBException e) {
	    setStatus(e);
	}
	return retVal;
    }

    /*
     *  newElement() creates the data for a new element.
     */
    public Object newElement(Object extra) {
	// Each element gets its own data, with spec and record both null.
	return new DHRecordData();
    }

    /*
     *  setFieldValue() sets the value of the field with the specified name
     */
    public void setFieldValue(LVValue name, LVValue value) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	try {
	    // Also loads the background used by setValue below.
	    clearStatus();
	    LDBRecord record = myData.record;	// shorthand
	    if (record != null) {
		// Numeric values are stored as Long, and all others as strings.
		if (value.isNumeric()) {
		    record.setValue(background.getClient(),
				     name.getStringValue(),
				     new Long(value.getNumericValue()));
		} else {
		    record.setValue(background.getClient(),
				     name.getStringValue(),
				     value.getStringValue());
		}
	    }
	} catch (LDBException e) {
	    setStatus(e);
	}
    }

    /*
     *  setSpecification() sets the data specification for the record.
     */
    public void setSpecification(DHSpecification spec) throws LRError {
	DHRecordData myData = (DHRecordData) getData();
	myData.spec = spec;
    }

    /*
     *  setStatus() sets the current background status.
     */
    protected void setStatus(LDBException e) throws LRError {
	getBackground();
	background.setStatus(e);
    }

}

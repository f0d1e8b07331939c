package linguist.persist.driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import linguist.persist.LDBException;
import linguist.persist.LDBField;
import linguist.persist.LDBFieldSpec;
import linguist.persist.LDBNoRecordsException;
import linguist.persist.LDBObject;
import linguist.persist.LDBPersistent;
import linguist.persist.LDBRecord;
import linguist.persist.LDBUnknownFieldTypeException;

/**
* This class is responsible for managing  the persistent
* storage and retrieval of records through JDBC, using
* the IDB driver.
*
* Note that the connection is static, so only one
* connection is shared by all instances of this class.
*/
public class LDBIDB extends LDBPersistent{

    private static Connection connection = null;


    public LDBIDB(String name) throws LDBException{
        super(name);
    }    // end public LDBIDB

	/**
	* Commits all changes made to the database.
	*/
	public void commit() throws LDBException{
		try{
			connection.commit();
		} catch (SQLException oops){
			throw new LDBException(oops);
		}
	}

    /**
    * Connect to the persistent store. Note that there can
    * only be one connection, shared by all instances.
    */
    protected void connect(String locator) throws LDBException{
        if(connection == null){
            String driver = "jdbc.idbDriver",
                   dbName = "jdbc:idb:" +
                                locator +
                                ".prp";

            try{
                Class.forName(driver);
                connection = DriverManager.getConnection(dbName);
                connection.setAutoCommit(false);
                LDBObject.println("Database connected.");
            } catch(SQLException oops){
                throw new LDBException("Failed to connect " +
                                       "to database: " +
                                       oops.getMessage());
            } catch(ClassNotFoundException oops){
                throw new LDBException("Unable to find " +
                                       "driver class.");
            }
        }
    }    // end protected void connect


    /**
    * Gets the number of records that satisfy the supplied
    * criteria.
    *
    * @param   record     specification of the table.
    * @param   criteria   the expression or criteria to
    *                     use for selecting records.
    * @returns            the number of records found.
    */
    public int count(LDBRecord record, String criteria) 
        throws LDBException{
        int result = 0;
        String cmd = getCountSQL(record, criteria);
        
        try{
            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery(cmd);
            if(rs.next()){
                result = rs.getInt(1);
            }
            stmt.close();
        } catch(SQLException oops){
            throw new LDBException(oops);
        }

        return(result);
    }    // end public int count


    /**
    * Creates a new table in the database, dropping any
    * existing table of the same name first.
    *
    * @param   record  specifications of the list of
    *                  columns to create.
    * @throws          LDBException
    */
    public void createTable(LDBRecord record) throws LDBException{
        LDBObject.println("Create a new database table.");
        String tableName = record.getTableName();

        try{
            executeUpdate(getDeleteTableSQL(tableName));
        } catch(LDBException oops){    // no such table yet
        }
	commit();
        executeUpdate(getCreateTableSQL(tableName, record));
	commit();
    }    // end public void createTable


    /**
    * Deletes the record pointed to in the database.
    * The record position is set by the primary key
    * of the record.
    *
    * @param   record   the record to delete.
    * @throws           LDBException
    */
    public void delete(LDBRecord record) throws LDBException{
        executeUpdate(getDeleteSQL(record), String.valueOf(record.getID()));
    }    // end public void delete


    /**
    * Deletes a group of records using an sql statement.
    *
    * @param   record   specification of the table to
    *                   delete records from.
    * @param   criteria an optional expression appended
    *                   to the delete statement.
    * @throws           LDBException
    */
    public void deleteRecords(LDBRecord record, String criteria)
        throws LDBException{
        String sqlCmd = getDeleteSQL(record, criteria);

        try{
            Statement stmt = connection.createStatement();
            stmt.executeUpdate(sqlCmd);
            stmt.close();
        } catch(SQLException oops){
            throw new LDBException(oops);
        }
    }    // end public void deleteRecords


    /**
    * Disconnects from the database.
    */
    public void disconnect(){
        try{
            connection.close();
            LDBObject.println("Database disconnected.");
        } catch(SQLException oops){
            LDBObject.println("Error closing connection: " +
                                   oops.getMessage());
            System.exit(0);
        }
    }    // end public void disconnect


    /**
    * Executes an update given the sql statement.
    *
    * @param    sql    the sql statement to execute.
    * @throws          LDBException
    */
    private void executeUpdate(String sql) throws LDBException{
        try{
            Statement stmt = connection.createStatement();
            stmt.executeUpdate(sql);
            stmt.close();
        } catch (SQLException oops){
            throw new LDBException(oops);
        }
    }


    /**
    * Executes an update given the sql statement and the
    * primary key bound to its parameter.
    */
    private void executeUpdate(String sql, String id) throws LDBException{
        try{
            PreparedStatement stmt = connection.prepareStatement(sql);
            stmt.setString(1, id);
            stmt.executeUpdate();
            stmt.close();
        } catch (SQLException oops){
            throw new LDBException(oops);
        }
    }


    /**
    * Determines if the record with a specified primary is
    * already stored in the database.
    *
    * @param    rec     reference to a LDBRecord object
    *                   with a filled in primary key.
    * @returns          true if it exists, false otherwise.
    * @throws           LDBException
    */
    public boolean exists(LDBRecord rec) throws LDBException{
        boolean result = false;
        String sql = getExistsSQL(rec);

        try{
            PreparedStatement s = connection.prepareStatement(sql);
            s.setString(1, String.valueOf(rec.getID()));
            ResultSet rs = s.executeQuery();
            result = rs.next();
            s.close();
        } catch(SQLException sqle){
            throw new LDBException(sqle);
        }

        return(result);
    }    // end public boolean exists


    /**
    * Creates an sql statement that will retrieve the
    * number of records which satisfy the specified criteria.
    *
    * @param   record   specification of the table.
    * @param   criteria the selection criteria, appended to
    *                   the statement; "*" counts all records.
    * @returns          the sql statement.
    * @throws           LDBException
    */
    public String getCountSQL(LDBRecord record, String criteria) 
        throws LDBException{
        String sql = "SELECT COUNT(*) FROM " + record.getTableName();
        if(criteria != null && !criteria.equals("*")){
            sql = sql + " " + criteria;
        }
        return(sql);
    }    // end public String getCountSQL


    /**
    * Builds the sql statement to create the specified
    * table.
    *
    * @returns         a string containing the sql
    *                  statement.
    */
    private String getCreateTableSQL(String tableName, LDBRecord record)
            throws LDBException{
        String sql = "CREATE TABLE " + tableName + "(";
        String temp[] = record.getNames(),
               fieldName;

        for(int i = 0; i < temp.length; i++){
            if(i > 0){
                sql += ",";
            }
            fieldName = temp[i];
            sql += fieldName + " ";
            LDBFieldSpec spec = record.getFieldSpec(fieldName);
            switch(spec.getType()){
                case 0:    // integer
                    sql += "INT";
                    break;
                case 1:    // long
                    sql += "LONG";
                    break;
                case 2:    // fixed length string
                    sql += "CHAR(" + spec.getSize() + ")";
                    break;
                case 3:    // variable length string
                    sql += "VARCHAR(" + spec.getSize() + ")";
                    break;
                default:
                    throw new LDBUnknownFieldTypeException();
            }
            if(fieldName.equals("id")){
                sql += " PRIMARY KEY";
            }
        }
        sql += ")";
        return(sql);
    }    // end private String getCreateTableSQL


    /**
    * Constructs an sql statement to delete a record in
    * the database.
    *
    * @return    the delete sql statement.
    * @throws    LDBException
    */
    private String getDeleteSQL(LDBRecord record) throws LDBException{
        return(
            "DELETE FROM " +
            record.getTableName() +
            " WHERE " +
            "id" +
            "=?");
    }    // end private String getDeleteSQL


    /**
    * Constructs an sql statement to delete records
    * in the database given a table and an optional
    * criteria.
    *
    * @param    record    the table to delete from.
    * @param    criteria  the criteria for the search.
    * @returns            an sql delete statement.
    * @throws             LDBException
    */
    public String getDeleteSQL(LDBRecord record, String criteria) 
        throws LDBException{
        String sql = "DELETE FROM " + record.getTableName();
        if(criteria != null){
            sql = sql + " " + criteria;
        }
        return(sql);
    }    // end public String getDeleteSQL


    /**
    * Builds the sql statement to delete the specified
    * table.
    */
    private String getDeleteTableSQL(String tableName)
            throws LDBException{
        return("DROP TABLE " + tableName);
    }    // end private String getDeleteTableSQL


    /**
    * Constructs a SQL statement to determine if the
    * specified LDBRecord object exists in the database.
    *
    * @param    rec  reference to the LDBRecord object
    * @returns       the SQL statement
    * @throws        LDBException
    */
    private String getExistsSQL(LDBRecord rec)
        throws LDBException{
        return(
            "SELECT " +
            "id" +
            " FROM " +
            rec.getTableName() +
            " WHERE " +
            "id" +
            "=?");
    }    // end private String getExistsSQL


    /**
    * Retrieves the fields from the set of fields
    * for the row pointed to in the result set.
    *
    * @param   record   the record whose fields are
    *                   filled in.
    * @param   rs       the result set to process.
    * @throws           LDBException
    */
    private void getFields(LDBRecord record, ResultSet rs)
        throws LDBException{
        String temp[] = record.getNames(),
               name;

	LDBField field;
	LDBFieldSpec spec;
        for(int i = 0; i < temp.length; i++){
            name = temp[i];
	    field = record.getField(name);
            spec = field.getFieldSpec();
            switch(spec.getType()){
                case 0:    // integer
                    try{
			field.setValue(new Integer(rs.getInt(name)));
                    } catch(SQLException oops){
			field.setValue(new Integer(-1));
                    }
                    break;
                case 1:    // long
                    try{
			field.setValue(new Long(rs.getLong(name)));
                    } catch(SQLException oops){
			field.setValue(new Long(-1));
                    }
                    break;
                case 2:    // fixed length string
                case 3:    // variable length string
                    try{
			field.setValue(rs.getString(name));
                    } catch(SQLException oops){
			field.setValue("<Bad field: '" +
					name +
					"'>");
                    }
                    break;
            }
            field.setChanged(false);
        }
    }    // end private void getFields


    /**
    * Constructs the insert sql statement using the
    * fields found in the record.
    *
    * @param   record  the record to insert.
    * @return          an sql string.
    * @throws          LDBException
    */
    private String getInsertSQL(LDBRecord record) throws LDBException{
        String sqlCmd = "INSERT INTO " + record.getTableName() + "(";
        String names[] = record.getNames();

        int i;
        for(i = 0; i < names.length; i++){
            sqlCmd += names[i];
            if(i < names.length - 1){
                sqlCmd += ",";
            }
        }
        sqlCmd += ") VALUES (";

        for(i = 0; i < names.length; i++){
	    if(i > 0){
		sqlCmd += ",";
	    }
            sqlCmd += record.getStringValue(names[i], true);
        }
        sqlCmd += ")";

	return(sqlCmd);
    }    // end private String getInsertSQL


    /**
    * Fills in the record from the current row of the
    * result set set up by a previous getRecords().
    *
    * @throws         LDBNoRecordsException if there is
    *                 no result set.
    * @throws         LDBException
    */
    public void getNextRecord(LDBRecord record) throws LDBException{
        ResultSet rs = (ResultSet) record.getResultSet();
        if (rs == null){
            throw new LDBNoRecordsException();
        } else {
	    getFields(record, rs);
        }
    }    // end public void getNextRecord


    /**
    * Retrieves a set of records which can be retrieved
    * later one at a time.
    *
    * @param   record  specification of the table.
    * @param   criteria any valid SQL WHERE expression.
    */
    public void getRecords(LDBRecord record, String criteria)
        throws LDBException{
        String sqlCmd = getSelectSQL(record, criteria);

        try{
            Statement stmt = connection.createStatement();
            record.setResultSet(stmt.executeQuery(sqlCmd));
        } catch (SQLException oops){
            throw new LDBException(oops);
        }
    }    // end public void getRecords


    /**
    * Constructs an sql statement which will cause a
    * record to be restored given its primary key.
    *
    * @param    record  the record to select.
    * @return           the sql statement.
    * @throws           LDBException
    */
    private String getRestoreSQL(LDBRecord record) throws LDBException{
        return("SELECT * FROM " + record.getTableName() +
               " WHERE " + "id" + "=?");
    }    // end private String getRestoreSQL


    /**
    * Constructs an sql statement selecting all columns
    * of the table, with an optional criteria appended.
    *
    * @param   record   the table to access.
    * @param   criteria Any valid SQL WHERE expression.
    * @return           the sql statement.
    * @throws           LDBException
    */
    public String getSelectSQL(LDBRecord record, String criteria)
        throws LDBException{
        String sql = "SELECT * FROM " + record.getTableName();
        if(criteria != null){
            sql = sql + " " + criteria;
        }
        return(sql);
    }    // end public String getSelectSQL


    /**
    * Constructs the update sql statement using the
    * changed fields found in the record.
    *
    * @param    record  the record to use.
    * @return           the sql statement.
    * @throws           LDBException
    */
    private String getUpdateSQL(LDBRecord record) throws LDBException{
        String sqlCmd = "UPDATE " + record.getTableName() + " SET ";
        String names[] = record.getNames(),
               name;

        boolean needComma = false;
        for(int i = 0; i < names.length; i++){
            name = names[i];
            if(record.isChanged(name)){
                if(needComma){
                    sqlCmd += ",";
                }
                sqlCmd += names[i] + "=" + record.getStringValue(name, true);
                needComma = true;
            }
        }
        sqlCmd += " WHERE id=?";

        return(sqlCmd);
    }    // end private String getUpdateSQL


    /**
    * Determines if a request for records has any more
    * members to return.
    *
    * @returns  true if there is at least one more record.
    * @throws   LDBException
    */
    public boolean hasMoreRecords(LDBRecord record) throws LDBException{
        boolean result;
        ResultSet rs = (ResultSet) record.getResultSet();

        if(rs == null){
            result = false;
        } else {
            try{
                result = rs.next();
                if(result == false){
                    rs.getStatement().close();
                    record.setResultSet(null);
                }
            } catch(SQLException oops){
                throw new LDBException(oops);
            }
        }
        return(result);
    }    // end public boolean hasMoreRecords


    /**
    * Inserts a record to the database.
    *
    * @param   record  the record to insert.
    * @throws          LDBException
    */
    public void insert(LDBRecord record) throws LDBException{
        executeUpdate(getInsertSQL(record));
    }    // end public void insert


    /**
    * Restores the values of a record from the database
    * given the primary key.
    *
    * @param   record   A reference to a fully specified
    *                   LDBRecord object.
    * @throws           LDBException
    */
    public void restore(LDBRecord record) throws LDBException{
        String sql = getRestoreSQL(record);

        try{
            PreparedStatement s = connection.prepareStatement(sql);
            s.setString(1, String.valueOf(record.getID()));
            ResultSet rs = s.executeQuery();
            if(rs.next()){
                getFields(record, rs);
                s.close();
            } else {
                throw new LDBNoRecordsException();
            }
        } catch(SQLException oops){
            throw new LDBException(oops);
        }
    }    // end public void restore


    /**
    * Updates a database record.
    *
    * @param    record  specification of the record
    *                   to be updated.
    * @throws           LDBException
    */
    public void update(LDBRecord record) throws LDBException{
        executeUpdate(getUpdateSQL(record), String.valueOf(record.getID()));
    }    // end public void update

}    // end public class LDBIDB

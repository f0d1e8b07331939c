package linguist.persist;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One row of one table. Values are converted to the type of their field: Integer for
 * int, Long for long and String for char and varchar. The primary key is the field "id".
 */
public class LDBRecord
	extends LDBObject
{
	private String tableName;

	private Vector names = new Vector ();

	private Hashtable fields = new Hashtable ();

	/**
	 * The open result set of the last getRecords, or null.
	 */
	private Object resultSet;

	public LDBRecord (LDBClient client, String tableName)
	{
		this.tableName	= tableName;
	}

	public void addField (LDBFieldSpec spec, Object value)
		throws LDBException
	{
		String name = spec.getName ();

		if (name == null)
		{
			throw new LDBNoNameException ();
		}
		if (fields.containsKey (name))
		{
			throw new LDBFieldExistsException ();
		}
		fields.put (name, new LDBField (spec, convert (spec, value)));
		names.addElement (name);
	}

	/**
	 * Returns the value as the type of the field, or throws LDBBadFieldValueException.
	 */
	private Object convert (LDBFieldSpec spec, Object value)
		throws LDBException
	{
		try
		{
			switch (spec.getType ())
			{
			case 0:
				return (Integer.valueOf (String.valueOf (value)));

			case 1:
				return (Long.valueOf (String.valueOf (value)));

			case 2:
			case 3:
				return (String.valueOf (value));
			}
		}
		catch (NumberFormatException e)
		{
			throw new LDBBadFieldValueException (String.valueOf (value), spec.getName ());
		}
		return (value);
	}

	public int count (LDBClient client, String expression)
		throws LDBException
	{
		return (client.getPersistent ().count (this, expression));
	}

	public void createNewTable (LDBClient client)
		throws LDBException
	{
		client.getPersistent ().createTable (this);
	}

	public void delete (LDBClient client)
		throws LDBException
	{
		client.getPersistent ().delete (this);
	}

	public void deleteRecords (LDBClient client, String criteria)
		throws LDBException
	{
		client.getPersistent ().deleteRecords (this, criteria);
	}

	public LDBField getField (String name)
		throws LDBException
	{
		LDBField field = (LDBField) fields.get (name);

		if (field == null)
		{
			throw new LDBUnknownFieldException ();
		}
		return (field);
	}

	public LDBFieldSpec getFieldSpec (String name)
		throws LDBException
	{
		return (getField (name).getFieldSpec ());
	}

	public Object getID ()
		throws LDBException
	{
		return (getField ("id").getValue ());
	}

	public String[] getNames ()
	{
		String[] result = new String[names.size ()];

		names.copyInto (result);
		return (result);
	}

	public void getNextRecord (LDBClient client)
		throws LDBException
	{
		client.getPersistent ().getNextRecord (this);
	}

	public void getRecords (LDBClient client, String criteria)
		throws LDBException
	{
		client.getPersistent ().getRecords (this, criteria);
	}

	public Object getResultSet ()
	{
		return (resultSet);
	}

	public String getStringValue (String name)
		throws LDBException
	{
		return (getStringValue (name, false));
	}

	public String getStringValue (String name, boolean quote)
		throws LDBException
	{
		return (getField (name).getStringValue (quote));
	}

	public String getTableName ()
	{
		return (tableName);
	}

	public boolean hasMoreRecords (LDBClient client)
		throws LDBException
	{
		return (client.getPersistent ().hasMoreRecords (this));
	}

	public boolean isChanged (String name)
		throws LDBException
	{
		return (getField (name).isChanged ());
	}

	/**
	 * Loads the fields of the record whose primary key has been set, and returns it.
	 */
	public LDBRecord restore (LDBClient client)
		throws LDBException
	{
		client.getPersistent ().restore (this);
		return (this);
	}

	/**
	 * Updates the record if it is stored and has changed fields, or else inserts it.
	 */
	public void save (LDBClient client)
		throws LDBException
	{
		LDBPersistent persistent = client.getPersistent ();

		if (!persistent.exists (this))
		{
			persistent.insert (this);
		}
		else
		{
			for (int i = 0; i < names.size (); i++)
			{
				if (isChanged ((String) names.elementAt (i)))
				{
					persistent.update (this);
					break;
				}
			}
		}
	}

	public void setID (Object id)
		throws LDBException
	{
		LDBField field = getField ("id");

		field.setValue (convert (field.getFieldSpec (), id));
	}

	public void setResultSet (Object resultSet)
	{
		this.resultSet	= resultSet;
	}

	/**
	 * Sets a field and writes it to the stored record at once; commit makes it last.
	 */
	public void setValue (LDBClient client, String name, Object value)
		throws LDBException
	{
		LDBField field = getField (name);

		field.setValue (convert (field.getFieldSpec (), value));
		client.getPersistent ().update (this);
	}
}

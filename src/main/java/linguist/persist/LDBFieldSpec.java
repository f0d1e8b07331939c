package linguist.persist;

import java.io.Serializable;

/**
 * The name, type and size of one field. Type codes: 0 int, 1 long, 2 char(size),
 * 3 varchar(size).
 */
public class LDBFieldSpec
	extends LDBObject
	implements Serializable
{
	private String name;

	private int type;

	private int size;

	public LDBFieldSpec (String name, int type, int size)
	{
		this.name	= name;
		this.type	= type;
		this.size	= size;
	}

	public String getName ()
	{
		return (name);
	}

	public int getSize ()
	{
		return (size);
	}

	public int getType ()
	{
		return (type);
	}
}

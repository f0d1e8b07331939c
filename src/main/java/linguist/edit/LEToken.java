/*
 * Represents one displayed token from a row together with its classification for coloring, and
 * keeps static keyword tables that all tokens share. getKeywords must be called before any token
 * is constructed, because the constructor reads the tables it builds. The constructor tries
 * comment, then quoted string, then keyword, then other word, and the first match wins.
 * getKeywords loads each package's keyword classes as LKHandler objects; it registers their
 * keywords under "package.word" and their other words under the bare word. getKeywordHandlers then
 * looks a word up across the packages in package order.
 */
package linguist.edit;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import linguist.keyword.LKHandler;
import linguist.main.LLText;

class LEToken implements Serializable
{
	String token;	// a small group of characters (typically a word)
	int x;	// index of its first character in the row
	int left;	// display column where it starts, with tabs expanded
	boolean isWhitespace;	// the token is whitespace not code
	boolean isComment;
	boolean isQuoted;	// the token is a quoted string
	boolean isKeyword;
	boolean isOther;	// the token is some other "word"
	/**
	 * Shared by all rows' parsing and column math; it is replaced through setTabSize when
	 * preferences are accepted.
	 */
	static int tabSize = 3;
	private static String[] packages;
	private static Hashtable keywords;
	private static Hashtable others;

	LEToken(String token, int x, int left, boolean isWhitespace)
	{
		this.token = token;
		this.x = x;
		this.left = left;
		this.isWhitespace = isWhitespace;
		isComment = false;
		isQuoted = false;
		isKeyword = false;
		isOther = false;

		// Relies on a non-empty token; parse only creates tokens with at least one character.
		if (token.charAt(0) == '!')
		{
			isComment = true;
		}
		else if (token.charAt(0) == '"')
		{
			isQuoted = true;
		}
		else if (isKeyword())
		{
			isKeyword = true;
		}
		else if (others.containsKey(token))
		{
			isOther = true;
		}
	}

	static void setTabSize(int tabSize)
	{
		LEToken.tabSize = tabSize;
	}

	/**
	 * Keyword keys take the form "package.word", tried in package order; begin, end and include
	 * are stored as they are.
	 */
	private boolean isKeyword()
	{
		if (keywords.containsKey(token))
		{
			return true;
		}

		for (int i = 0; i < packages.length; i++)
		{
			if (keywords.containsKey(packages[i]+"."+token))
			{
				return true;
			}
		}

		return false;
	}

	int length()
	{
		return token.length();
	}

	static void getKeywords(String[] packages)
	{
		LEToken.packages = packages;
		keywords = new Hashtable();
		others = new Hashtable();

		for (int i = 0; i < LEToken.packages.length; i++)
		{
			// The path is resolved against the current working directory. When the directory is
			// missing, list returns null and the package is skipped.
			String path = "linguist/"+LEToken.packages[i]+File.separator+"keyword";
			String[] fileNames = new File(path).list(
			new FilenameFilter()
			{
				public boolean accept(File path, String fileName)
				{
					return fileName.endsWith(".class");
				}
			});

			if (fileNames == null)
			{
				continue;
			}

			for (int j = 0; j < fileNames.length; j++)
			{
				try
				{
					// Strips the 6-character ".class" suffix, so file F.class in package p loads
					// class linguist.p.keyword.F.
					String className = "linguist."+LEToken.packages[i]+".keyword."+fileNames[j];
					Class cls =
					Class.forName(className.substring(0, className.length()-6));

					if (cls != null)
					{
						try
						{
							// Needs a public no-argument constructor; a class that fails to
							// instantiate is reported on standard output and skipped.
							LKHandler handler = (LKHandler)cls.newInstance();
							String keyword = handler.getKeyword();

							if (keyword != null)
							{
								// A keyword defined in two packages gets two separate keys. Other
								// words are keyed by the bare word, so a later package replaces an
								// earlier handler for the same word.
								keywords.put(LEToken.packages[i]+"."+keyword, handler);
							}

							String[] temp = handler.getOtherWords();

							if (temp != null)
							{
								for (int k = 0; k < temp.length; k++)
								{
									others.put(temp[k], handler);
								}
							}
						}
						catch (InstantiationException e)
						{
							System.out.println("InstantiationException: "+e.getMessage());
						}
						catch (IllegalAccessException e)
						{
							System.out.println("IllegalAccessException: "+e.getMessage());
						}
					}
				}
				catch (ClassNotFoundException e)
				{
					System.out.println("ClassNotFoundException: "+e.getMessage());
				}
			}
		}

		// add keywords that are part of no package
		keywords.put(LLText.beginString(), "");
		keywords.put(LLText.endString(), "");
		keywords.put(LLText.includeString(), "");
	}

	/**
	 * Returns null when no package defines the word; otherwise it returns one handler per defining
	 * package, in package order.
	 */
	public static LKHandler[] getKeywordHandlers(String keyword)
	{
		Vector temp = new Vector();

		for (int i = 0; i < packages.length; i++)
		{
			LKHandler handler = (LKHandler)keywords.get(packages[i]+"."+keyword);

			if (handler != null)
			{
				temp.addElement(handler);
			}
		}

		int length = temp.size();

		if (length == 0)
		{
			return null;
		}

		LKHandler[] handlers = new LKHandler[length];

		for (int i = 0; i < length; i++)
		{
			handlers[i] = (LKHandler)temp.elementAt(i);
		}

		return handlers;
	}
}

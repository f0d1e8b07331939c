/*
 * Holds one line of script text as a Vector of LEToken objects, which parse() rebuilds after every
 * edit. Edits work at a caret index that is static, so every LERow shares it: constructing a row,
 * setPosition, setToStart, setToEnd and findPosition all move the caret for every row. That is why
 * the caret-based edits are meant only for the current row. parse splits the text into word,
 * whitespace, quoted-string and comment tokens and expands tabs to spaces using LEToken.tabSize,
 * so token lengths add up to display columns; getColumn and findPosition convert between a
 * character index and that column.
 */
package linguist.edit;

import java.util.Vector;

class LERow extends Vector
{
	String row;
	/**
	 * Caret index into row; static, so it is shared by all rows.
	 */
	private static int position;

	LERow(String row)
	{
		this.row = row;
		// Creating any row resets the shared caret to 0.
		position = 0;
		parse();
	}

	LERow(String row, int position)
	{
		this.row = row;
		LERow.position = position;
		parse();
	}

	// should only be called for the current row
	void insertChar(char ch)
	{
		if (position == 0)
		{
			row = ch + row;
		}
		else if (position == row.length())
		{
			row += ch;
		}
		else
		{
			row = row.substring(0, position) + ch + row.substring(position);
		}

		// The caret moves past the inserted character; for example, "ab" at position 1 becomes
		// "axb" at position 2.
		++position;
		parse();
	}

	void append(String text)
	{
		row += text;
		parse();
	}

	void discardRight()
	{
		// Keeps the text before the caret; the caret is unchanged and so ends at the new end of
		// the row.
		row = row.substring(0, position);
		parse();
	}
	
	void discardLeft()
	{
		// Keeps the text from the caret onward, which now starts at index 0, so the caret is reset
		// to match.
		row = row.substring(position);
		position = 0;
		parse();
	}

	// should only be called for the current row
	void backspace()
	{
		// Expects position > 0. For example, "abc" at 3 becomes "ab" at 2, and "abc" at 1 becomes
		// "bc" at 0.
		if (position == row.length())
		{
			row = row.substring(0, --position);
		}
		else
		{
			if (position == 1)
			{
				row = row.substring(1);
			}
			else	// position > 1
			{
				row = row.substring(0, position-1)+row.substring(position);
			}

			--position;
		}

		parse();
	}

	// should only be called for the current row
	void delete()
	{
		// Removes the character after the caret and leaves the caret where it is; expects position
		// < length.
		if (position == 0)
		{
			row = row.substring(1);
		}
		else	// position > 0
		{
			row = row.substring(0, position)+row.substring(position+1);
		}

		parse();
	}

	void delete(int start)
	{
		delete(start, row.length());
	}

	/**
	 * Removes the characters from start up to but not including end; the caret is not adjusted.
	 */
	void delete(int start, int end)
	{
		if (start == 0)
		{
			if (end == row.length())
			{
				row = "";
			}
			else
			{
				row = row.substring(end, row.length());
			}
		}
		else if (end == row.length())
		{
			row = row.substring(0, start);
		}
		else	// (start > 0) && (end < row.length())
		{
			row = row.substring(0, start)+row.substring(end);
		}

		parse();
	}

	void parse()
	{
		removeAllElements();
		String token = "";
		// x is the display column where the pending token starts, advanced by each emitted token's
		// expanded length; start is the character index stored as LEToken.x.
		int x = 0;
		int start = 0;
		boolean whitespace = false;

		for (int i = 0; i < row.length(); i++)
		{
			char ch = row.charAt(i);

			// A '!' starts a comment even in the middle of a word: the pending text is flushed,
			// the rest of the row becomes one comment token, and the return ends parsing.
			if (ch == '!')	// a comment
			{
				if (token.length() > 0)
				{
					LEToken temp = new LEToken(token, start, x, whitespace);
					addElement(temp);
					x += temp.length();
				}

				start = i;
				token = "";
				int column = x;

				for (; i < row.length(); i++)
				{
					ch = row.charAt(i);
					++column;

					if (ch == '\t')	// convert tabs to spaces
					{
						token += ' ';
	
						// A tab emits one space, then pads until the column is a multiple of
						// tabSize. With tabSize 3 and the comment at column 0, "!\tx" becomes "!
						// x": '!' reaches column 1, the tab reaches column 2 and pads to 3, and
						// 'x' follows.
						while (column%LEToken.tabSize != 0)
						{
							token += ' ';
							++column;
						}
					}
					else
					{
						token += ch;
					}
				}

				addElement(new LEToken(token, start, x, false));
				return;
			}
			else if (ch == '"')
			{
				if (token.length() > 0)
				{
					LEToken temp = new LEToken(token, start, x, whitespace);
					addElement(temp);
					x += temp.length();
				}

				start = i;
				token = "\"";
				// The opening quote occupies column x+1. The token runs through the closing quote,
				// or to the end of the row if the quote is unclosed; the outer loop's i++ then
				// steps past the closing quote.
				int column = x+1;

				for (++i; i < row.length(); i++)
				{
					ch = row.charAt(i);
					++column;

					if (ch == '\t')	// convert tabs to spaces
					{
						token += ' ';
	
						while (column%LEToken.tabSize != 0)
						{
							token += ' ';
							++column;
						}
					}
					else
					{
						token += ch;
					}

					if (ch == '"')	// end of quoted string
					{
						break;
					}
				}

				LEToken temp = new LEToken(token, start, x, false);
				addElement(temp);
				x += temp.length();
				start = i;
				token = "";
			}
			else if (Character.isWhitespace(ch))
			{
				// Consecutive whitespace characters build a single token. Each becomes a space,
				// and a tab also pads to the next tab stop.
				if (whitespace)	// this is the whitespace token
				{
					int column = x+token.length()+1;
					token += ' ';

					if (ch == '\t')
					{
						while (column%LEToken.tabSize != 0)
						{
							token += ' ';
							++column;
						}
					}
				}
				else	// this is the end of a token
				{
					if (token.length() > 0)
					{
						LEToken temp = new LEToken(token, start, x, false);
						start = i;
						addElement(temp);
						x += temp.length();
					}

					// For example, with tabSize 3, "ab" followed by a tab flushes "ab" so x is 2;
					// column is then 3, already a tab stop, so the tab becomes one space.
					int column = x+1;
					token = " ";

					if (ch == '\t')
					{
						while (column%LEToken.tabSize != 0)
						{
							token += ' ';
							++column;
						}
					}

					whitespace = true;
				}
			}
			else if (whitespace)	// first char of a new token
			{
				if (token.length() > 0)
				{
					// The whitespace run ends here and is emitted as a token flagged isWhitespace.
					LEToken temp = new LEToken(token, start, x, true);
					start = i;
					addElement(temp);
					x += temp.length();
				}

				token = "" + ch;
				whitespace = false;
			}
			else	// not whitespace
			{
				token += ch;
			}
		}

		// Flushes the last token, flagged as whitespace if the row ends in a whitespace run.
		if (token.length() > 0)
		{
			addElement(new LEToken(token, start, x, whitespace));
		}
	}

	String getRow()
	{
		return row;
	}

	int getLength()
	{
		return row.length();
	}

	int getPosition()
	{
		return position;
	}

	void setPosition(int position)
	{
		LERow.position = position;
	}

	void setToStart()
	{
		position = 0;
	}

	void setToEnd()
	{
		position = row.length();
	}

	LEToken getToken(int index)
	{
		return (LEToken)elementAt(index);
	}

	char charAt(int index)
	{
		return row.charAt(index);
	}

	String getChars(int start, int end)
	{
		return row.substring(start, end);
	}

	/**
	 * Because parse expands tabs, the sum of the token lengths is the width of the row in screen
	 * columns.
	 */
	int getDisplayLength()	// number of chars actually displayed on screen
	{
		int temp = 0;

		for (int i = 0; i < size(); i++)
		{
			temp += getToken(i).length();
		}

		return temp;
	}

	int getColumn()	// position translated for tabs
	{
		return getColumn(position);
	}

	/**
	 * Uses the same tab rule as parse. With tabSize 3, "a\tb" at index 2 gives 3: 'a' reaches 1,
	 * and the tab reaches 2 and pads to 3.
	 */
	int getColumn(int index)	// index translated for tabs
	{
		int x = 0;

		for (int i = 0; i < index; i++)
		{
			++x;

			if (row.charAt(i) == '\t')
			{
				while (x%LEToken.tabSize != 0)
				{
					++x;
				}
			}
		}

		return x;
	}

	/**
	 * The inverse of getColumn: sets the shared caret to the first index whose column reaches
	 * targetX, stopping at the row length. With tabSize 3 and "a\tb", targetX 2 gives position 2,
	 * so a column inside a tab's span lands after the tab.
	 */
	int findPosition(int targetX)
	{
		int x = 0;
		position = 0;

		while ((position < row.length()) && (x < targetX))
		{
			++x;

			if (row.charAt(position) == '\t')
			{
				while (x%LEToken.tabSize != 0)
				{
					++x;
				}
			}

			++position;
		}

		return position;
	}
}

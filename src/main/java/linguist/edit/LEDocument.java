/*
 * Keeps the editor's text as a Vector of LERow objects, one per line, with currentRow and thisRow
 * naming the row that holds the caret. keyPressed routes keys to editing and movement methods.
 * Each of these changes the rows or the caret and then, mostly through setCaret, passes the caret
 * column to the view, repaints and updates the status line. A selection is held as two points
 * whose x is a display column and y a row: markStart and markEnd keep the order they were set in,
 * while nMarkStart and nMarkEnd put start before end for drawRow, copy and deleteMarkedBlock.
 * copy, cut and paste move text through the system clipboard, with newlines becoming row breaks.
 */
package linguist.edit;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Vector;

import linguist.keyword.LKHandler;

/**
 * The constructor and reset each add an empty row, and removals only take rows that come after
 * another row, so the methods shown never leave the document without a row.
 */
class LEDocument extends Vector implements ClipboardOwner {
    /**
     * Index of thisRow in the vector; the two are updated together.
     */
    private int currentRow;  
    private LERow thisRow;
    private LEView view;  
    /**
     * Display column the caret aims for on up and down moves; it stays -1 until setCaret first
     * sets it.
     */
    private int preferred;  
    /**
     * Set by the editing methods; only setChanged clears it.
     */
    private boolean changed;

    /**
     * Raw selection ends in the order setMark recorded them; markStart alone being non-null means
     * an anchor without a selection.
     */
    private Point markStart, markEnd;
    /**
     * The same points ordered so that start comes before end; drawing, copying and deleting read
     * these.
     */
    private Point nMarkStart, nMarkEnd;

    LEDocument(LEView v) {
        view = v;
        preferred = -1;
        markStart = null;
        changed = false;
        // The first row must exist before showPosition reads thisRow.
        addRow(thisRow = new LERow(""));
        showPosition();
    }

    public void keyPressed(KeyEvent e) {

            switch (e.getKeyCode()) 
        {
            case KeyEvent.VK_BACK_SPACE: 
            backspace(); return;
            case KeyEvent.VK_ENTER: 
            enter(true); return;
            // Shift and Control on their own leave the switch and produce nothing.
            case KeyEvent.VK_SHIFT: 
            case KeyEvent.VK_CONTROL: 
            break;
            case KeyEvent.VK_DELETE: 
            delete(); return;
            case KeyEvent.VK_END: 
            end(); return;
            case KeyEvent.VK_HOME: 
            home(); return;
            case KeyEvent.VK_LEFT: 
            left(); return;
            case KeyEvent.VK_UP: 
            up(); return;
            case KeyEvent.VK_RIGHT: 
            right(); return;
            case KeyEvent.VK_DOWN: 
            down(); return;
            default: 
            // Every other key goes to doChar, which drops anything that is not a tab or printable
            // ASCII.
            doChar(e); break;
        }
            
    }
    
    
    /**
     * Paints one row's tokens, placing each at (token.left + offset) * charWidth + left, so
     * token.left is a display column. A token inside the selection is drawn in white over a dark
     * blue rectangle, and any unselected head or tail keeps the token's normal colour.
     */
    void drawRow(int row, int left, int baseline, int height, 
        int descent, Graphics g) {

        int charWidth = view.getCharWidth();
        LERow aRow = null;
        aRow = getRow(row);

        // These stay zero without a selection, but they are only used when both ends exist.
        int msr = 0, msc = 0, mer = 0, mec = 0;

        if (nMarkStart != null)   {
            msc = nMarkStart.x;
            msr = nMarkStart.y;
            if (nMarkEnd != null)   {
                mec = nMarkEnd.x;
                mer = nMarkEnd.y;
            }
        }

        LEToken token;
        for (int t=0; t<aRow.size(); t++)   {
            token = aRow.getToken(t);
            int left_chars = token.left;
            int nchars = token.length();
            // Only rows from the start row to the end row take this path; middle rows keep start 0
            // and end nchars, so whole tokens are highlighted.
            if (nMarkStart != null && nMarkEnd != null &&  row >= msr && row <= mer) {   
                int start = 0;
                int end = nchars;


                // On the start row, a token ending before the start column is skipped with start
                // -1, and a token straddling it is cut. For left 4, length 5 and start column 6,
                // start becomes 2 and columns 6 to 8 are highlighted.
                if (row == msr)   { // start row
                    if (left_chars+nchars < msc)
                        start = -1;
                    else if (left_chars < msc &&
                        left_chars+nchars >= msc)
                        start = msc - left_chars;
                        end = nchars;
                    }

                // On the end row, a token starting at or after the end column is skipped, and a
                // token straddling it stops there. For left 4, length 5 and end column 7, end
                // becomes 3 and columns 4 to 6 are highlighted.
                if (row == mer)  {// end row
                    if (left_chars >= mec)
                        start = -1;
                    else if (left_chars < mec &&
                    left_chars+nchars >= mec)  {
                        if (start == -1) 
                        start = 0;
                        end = mec - left_chars;
                    }
                }
                // continue skips the plain drawing below so the token is not painted twice.
                if (start >= 0)   {
                    g.setColor(Color.blue.darker().darker());
                    g.fillRect((token.left+start) * charWidth + left, 
                        baseline-height+descent, (end-start) * charWidth, height);
                    if (token.isComment)
                    g.setColor(Color.magenta.darker());
                    else if (token.isQuoted)
                    g.setColor(Color.red.darker());
                    else if (token.isKeyword)
                    g.setColor(Color.blue);
                    else if (token.isOther)
                    g.setColor(Color.blue.darker());
                    else
                    g.setColor(Color.black);

                    // The head before start and the tail after end keep the token colour set
                    // above; only the selected slice is drawn in white.
                    String my_token = token.token;
                    if (start > 0)
                        g.drawString(my_token.substring(0, start), token.left * charWidth + left, baseline);
                    if (end < token.length())
                        g.drawString(my_token.substring(end), (token.left+end) * charWidth + left, baseline);
                    g.setColor(Color.white);
                    g.drawString(my_token.substring(start, end), (token.left+start) * charWidth + left, baseline);
                    
                    continue;
                }
            }


                // Colour priority is comment, then quoted, keyword and other, with black for plain
                // text.
                if (token.isComment)
                g.setColor(Color.magenta.darker());
                else if (token.isQuoted)
                g.setColor(Color.red.darker());
                else if (token.isKeyword)
                g.setColor(Color.blue);
                else if (token.isOther)
                g.setColor(Color.blue.darker());
                else 
                g.setColor(Color.black);
                g.drawString(token.token, token.left * charWidth + left, baseline);
        }
        
    }

    
    
    /**
     * Empties the text to one blank row with the caret on it; the marks and the changed flag are
     * left as they were.
     */
    void reset()  {
        removeAllElements();
        addRow(thisRow = new LERow(""));
        currentRow = 0;
        preferred = -1;
    }

    void setChanged(boolean bVal) {
        changed = bVal;
    }

    boolean isChanged() {
        return changed;
    }

    /**
     * getRow clamps a row past the end to the last row for thisRow, while currentRow keeps the
     * value given.
     */
    void setCurrentRow(int row)  {
        currentRow = row;
        thisRow = getRow(currentRow);
    }

    int getCurrentRow()  {
        return currentRow;
    }

    /**
     * Only the upper bound is clamped.
     */
    LERow getRow(int row)  {
        if (row > (size() - 1))
            row = size() - 1;
        return (LERow) elementAt(row);
    }

    void addRow(LERow row)  {
        addElement(row); 
    }

    private void deleteRow(int row)  {
        removeElementAt(row);
    }

    /**
     * An index at or past the end appends the row.
     */
    private void insertRowAt(LERow row, int r)  {
        if (r >= size())
        addElement(row);
        else
        insertElementAt(row, r);  
    }

    boolean isMarked() {
        if (nMarkStart != null && nMarkEnd != null)  
        return true;
        else
        return false;
    }

    /**
     * The first call anchors markStart at the caret and clears any end. The next call sets markEnd
     * there and orders the copies, swapping them when the start row is later or, on one row, when
     * the start column is greater. Anchor (10,3) and end (2,1) give nMarkStart (2,1) and nMarkEnd
     * (10,3).
     */
    void setMark() {
        if (markStart == null) {
            markStart = new Point(thisRow.getColumn(), 
            currentRow);
            nMarkStart = markStart;
            markEnd = nMarkEnd = null;
        } else {
            markEnd = new Point(thisRow.getColumn(),
            currentRow);
            nMarkStart = markStart;
            nMarkEnd = markEnd;
            if (markStart.y > markEnd.y)
            swapMarks();
            if (nMarkStart.y == nMarkEnd.y)  
            if (nMarkStart.x > nMarkEnd.x)
            swapMarks();
        }
    }

    /**
     * Clearing the marks and then calling setMark leaves a fresh anchor at the caret, so the next
     * setMark completes a selection from here.
     */
    void resetMark() {
        markStart = markEnd = null;
        nMarkStart = nMarkEnd = null;
        setMark();
    }

    /**
     * Takes the points as given without ordering them, so the caller must pass the earlier one
     * first.
     */
    void mark(Point m, Point p) {
        markStart = nMarkStart = m;
        markEnd = nMarkEnd = p;
    }

    /**
     * Only the ordered pair is swapped; the raw pair keeps its recorded order.
     */
    private void swapMarks() {
        nMarkStart = markEnd;
        nMarkEnd = markStart;
    }

    /**
     * Returns the second character of the first preference pair whose first character matches, or
     * ch unchanged if none does.
     */
    private char translate(char ch) {
        Vector t = view.getPrefs().keyTrans;
        LEKeyPair p;
        
        for (int index=0; index < t.size(); index++) {
            p = (LEKeyPair)t.elementAt(index);
            if (ch == p.first)
            return p.second;
        }
        return ch;
    }

    /**
     * Splits thisRow at the caret: the new row starts as a copy with the same position, then
     * thisRow keeps the left part and the new row keeps the right. With bSpaces, the leading
     * whitespace of the left part is copied as indentation and the caret lands after it, so "
     * ab|cd" becomes "  ab" and "  cd" with position 2. paste passes false so that pasted text
     * keeps its own indentation.
     */
    void enter(boolean bSpaces) {

        LERow row = null;

        if (markEnd != null)  
        deleteMarkedBlock();

        row = new LERow(thisRow.getRow(), thisRow.getPosition());
        thisRow.discardRight();
        row.discardLeft();
        String indent_str = thisRow.getRow();
        int nSpaces = 0;
        if (bSpaces)   
            for (int i=0; i<indent_str.length(); i++)
                if (Character.isWhitespace(indent_str.charAt(i))) 
                    nSpaces += 1;
                else
                    break;
        // With bSpaces false, nSpaces stays 0 and the indent is empty.
        indent_str = indent_str.substring(0,nSpaces);
        row = new LERow(indent_str+row.getRow(), row.getPosition()+nSpaces);
        // currentRow is incremented first, so the new row goes directly below the old caret row.
        insertRowAt(row, ++currentRow);
        thisRow = row;

        setCaret();  
        changed = true;
        if (!view.isOnScreen(currentRow))
            view.scrollUpOne();
        
    }

    /**
     * Removes the selection, or the character before the caret. At the start of a row it joins
     * that row onto the previous one with the caret at the join, so "ab" followed by "cd" becomes
     * "abcd" with position 2.
     */
    void backspace() {
        if (markEnd != null)
        deleteMarkedBlock();
        else if (thisRow.getPosition() > 0)
        thisRow.backspace();
        else if (currentRow > 0)  {
        currentRow--;
        // The row text is taken before thisRow is reassigned to the previous row.
        String str = thisRow.getRow();
        deleteRow(currentRow+1);        
        thisRow = getRow(currentRow);
        int l = thisRow.getLength();
        thisRow.append(str);
        thisRow.setPosition(l);
        }
        setCaret();
        if (!view.isOnScreen(currentRow))
        view.scrollToMiddle(currentRow);
        // Set even when the caret was at the very start and nothing was removed.
        changed = true;
    }

    /**
     * Removes the selection or the character at the caret. At the end of a row it pulls the next
     * row up onto it and keeps the caret where it was.
     */
    void delete() {
        if (markEnd != null)
        deleteMarkedBlock();
        else if (thisRow.getPosition() < thisRow.getLength())
        thisRow.delete();
        else if (currentRow < (size()-1))  {
        String str = getRow(currentRow+1).getRow();
        deleteRow(currentRow+1);
        int l = thisRow.getLength();
        thisRow.append(str);
        thisRow.setPosition(l);
        }
        setCaret();
        if (!view.isOnScreen(currentRow))
        view.scrollToMiddle(currentRow);
        changed = true;
    }
        
    /**
     * Both character indexes come from findPosition before any row changes. Across rows, the first
     * row is cut at the start and the last row's tail after the end is appended to it. The rows
     * after the first are then removed from the highest index down so that lower indexes stay
     * valid. The caret moves to the start row and resetMark anchors a new mark there.
     */
    void deleteMarkedBlock() {
        int pos = 0, pos1 = 0;
        LERow first = getRow(nMarkStart.y), last = getRow(nMarkEnd.y);

        pos1 = last.findPosition(nMarkEnd.x);
        pos = first.findPosition(nMarkStart.x);
        if (nMarkStart.y != nMarkEnd.y)   {
            first.delete(pos);
            first.append(last.getChars(pos1, last.getLength()));
            for (int r=nMarkEnd.y; r > nMarkStart.y; r--)  {
                removeElementAt(r);
            }
        } else   {
            first.delete(pos, pos1);
        }
        currentRow = nMarkStart.y;
        thisRow = first;
        
        resetMark();
    }

    /**
     * A full selection collapses the caret to its start; otherwise the caret steps back one
     * character or to the end of the previous row.
     */
    void left() {
        if (markStart != null && markEnd != null)  {
        setCurrentRow(nMarkStart.y);
        thisRow.findPosition(nMarkStart.x);
        resetMark();
        }  else {
        int pos = thisRow.getPosition();
        if (pos > 0)
            thisRow.setPosition(pos-1);
        else if (currentRow > 0) {
            currentRow--;
            thisRow = getRow(currentRow);
            thisRow.setToEnd();
        }
        }
        setCaret();
        if (!view.isOnScreen(currentRow))
        view.scrollDownOne();
    }

    /**
     * A full selection collapses the caret to its end; otherwise the caret steps forward one
     * character or to the start of the next row.
     */
    void right() {
        if (markStart != null && markEnd != null)  {
        setCurrentRow(nMarkEnd.y);
        thisRow.findPosition(nMarkEnd.x);
        resetMark();
        }  else {
        int pos = thisRow.getPosition();
        if (pos < thisRow.getLength())
            thisRow.setPosition(pos+1);
        else if (currentRow < size()-1) {
            currentRow++;
            thisRow = getRow(currentRow);
            thisRow.setToStart();
        }
        }
        setCaret();
        if (!view.isOnScreen(currentRow))
        view.scrollUpOne();
    }

    /**
     * up does not call setCaret, so preferred survives short rows. With preferred 10, a
     * 4-character row puts the caret at 4, and a longer row above returns it to column 10. A
     * selection first moves the caret to its start, and the move up still follows.
     */
    void up() {
        if (markStart != null && markEnd != null)  {
            setCurrentRow(nMarkStart.y);
            thisRow.findPosition(nMarkStart.x);
            preferred = thisRow.getColumn();
            resetMark();
        }
        if (currentRow > 0) {
            currentRow--;
            thisRow = getRow(currentRow);
            thisRow.findPosition(preferred);
            view.setCaret(preferred);
            view.setCaret(thisRow.getColumn());
            view.repaint();
            showPosition();
        }
        if (!view.isOnScreen(currentRow))
            view.scrollDownOne();
    }

    /**
     * Mirrors up, starting from the selection's end when one exists.
     */
    void down()   {
        if (markStart != null && markEnd != null)  {
            setCurrentRow(nMarkEnd.y);
            thisRow.findPosition(nMarkEnd.x);
            preferred = thisRow.getColumn();
            resetMark();
        }
        if (currentRow < size()-1) {
            currentRow++;
            thisRow = getRow(currentRow);
            thisRow.findPosition(preferred);
            view.setCaret(thisRow.getColumn());
            view.repaint();
            showPosition();
        }
        if (!view.isOnScreen(currentRow))
        view.scrollUpOne();
    }

    /**
     * Drops any selection, anchoring a new mark at the caret before moving it.
     */
    void home()  {
        resetMark();
        thisRow.setToStart();
        setCaret();
    }

    void end()  {
        resetMark();
        thisRow.setToEnd();
        setCaret();
    }

    /**
     * Accepts only tab and codes 32 to 126. Any selection is replaced, the character passes
     * through translate, and Shift uppercases the translated result.
     */
    void doChar(KeyEvent e) {        
        char ch = e.getKeyChar();
        if (ch == '\t' || (ch >= ' ' && ch < 127)) {            
        if (markEnd != null) 
            deleteMarkedBlock();
            char ch2 = translate(ch);
        if (e.isShiftDown()) 
            ch2 = 
                       Character.toUpperCase(ch2);
        thisRow.insertChar(ch2);
        setCaret();
        if (!view.isOnScreen(currentRow))
            view.scrollUpOne();    
        changed = true;
        }
    }

    /**
     * Each call resets preferred to the actual column, so any horizontal move or edit changes the
     * target for later vertical moves.
     */
    private void setCaret() {

        preferred =
            thisRow.getColumn();
         
        view.setCaret(preferred);
        view.repaint();
        showPosition();
    }
  
        /**
         * Scans left and right from the caret to the nearest whitespace and marks that word on the
         * current row in display columns; nothing is repainted here.
         */
        void doubleClick() {
            int position = thisRow.getPosition();
            int end = position;
            while (position > 0) {
                if (Character.isWhitespace(thisRow.charAt(position-1)))
                    break;
                position--;
            }
            
            while (end < thisRow.getLength()) {
                if (Character.isWhitespace(thisRow.charAt(end)))
                    break;
                end++;
            }
            markStart = new Point(thisRow.getColumn(position),
                                currentRow);
            nMarkStart = markStart;
            markEnd = new Point(thisRow.getColumn(end),
                                currentRow);
            nMarkEnd = markEnd;
        }
    /**
     * Finds the word under the caret the same way. When the word is non-empty and has keyword
     * handlers, their summaries are printed and an LEBrowseHelp is opened at x, y with the
     * preferred packages.
     */
    void rightClick(int x, int y)   {
            int position = thisRow.getPosition();
            int end = thisRow.getPosition();
            while (position > 0) {
                if (Character.isWhitespace(thisRow.charAt(position-1)))
                    break;
                position--;
            }
            while (end < thisRow.getLength()) {
                if (Character.isWhitespace(thisRow.charAt(end)))
                    break;
                end++;
            }
            if (position != end)   {
                String keyword = thisRow.getChars(position, end);
                LKHandler [] handlers = LEToken.getKeywordHandlers(keyword);
                if (handlers != null)    {
                    for (int h=0; h<handlers.length;h++)
                        System.out.println(handlers[h].getSummary());
                    new LEBrowseHelp(view.getEditor(), keyword, 
                        view.getPrefs().packages, x, y); 
                }
            }
        }

    
    /**
     * Walks the row to convert a display column to a character index; a tab advances the count to
     * the next multiple of LEToken.tabSize. With tabSize 3 and row "\tab", column 4 gives index 2,
     * before 'b'. A column inside a tab's span lands after the tab, and a column past the end
     * stops at the row length.
     */
    void setPosition(int column)   {
        if (column < 0)
        column = 0;

        int count = 0;
        int index = 0;
        while (index < thisRow.getLength() && count < column) {

            char ch = thisRow.charAt(index++);
            count++;
            if (ch == '\t') {
                while ((count % LEToken.tabSize) != 0)
                    count++;
            }
        }

        thisRow.setPosition(index);
        setCaret();
    }

    void cut() {
        if (markStart == null || markEnd == null)
        return;
        copy();
        deleteMarkedBlock();
        setCaret();  
        changed = true;
        if (!view.isOnScreen(currentRow))
        view.scrollToMiddle(currentRow);
    }

    /**
     * First skips characters until the display column reaches the start column. It then copies
     * until the end row and column are reached, adding '\n' each time a row runs out. For rows
     * "abc" and "de", a selection from (2,0) to (1,1) gives "c\nd".
     */
    void copy() {
        if (markStart == null || markEnd == null)
        return;
        Clipboard clipboard =  
        view.getToolkit().getSystemClipboard();

        int start_row = nMarkStart.y;
        int start_col = nMarkStart.x;
        int end_row = nMarkEnd.y;
        int end_col = nMarkEnd.x;

        LERow aRow = getRow(start_row);
        int index = 0, c = 0;
        while (c < start_col)  {

            char ch = aRow.charAt(index++);
            c++;
            if (ch == '\t') {
                while ((c % LEToken.tabSize) != 0)
                    c++;
            }
        }

        String temp = "";
        int row_length = aRow.getLength();
        while (!(start_row == end_row && c == end_col))   {
            if (index < row_length)  {
                char ch = aRow.charAt(index++);
                c++;
                if (ch == '\t')
                    while ((c % LEToken.tabSize) != 0)
                        c++;
                temp = temp + ch;
            }
            if (start_row == end_row && c == end_col) 
                break;
            if (index >= row_length)    {
                temp = temp + '\n';
                index = 0;
                c = 0;
                start_row += 1;
                aRow = getRow(start_row);
                row_length = aRow.getLength();
            } 
        }
        // The document registers itself as clipboard owner, and lostOwnership ignores losing that
        // role.
        clipboard.setContents(new StringSelection(temp), this); 
    }

    /**
     * Replaces any selection, then inserts the clipboard string character by character, with '\n'
     * splitting rows through enter(false). Unlike doChar, pasted characters are neither filtered
     * nor translated. A read failure returns after the selection has already been deleted.
     */
    void paste() {
        
        if (markEnd != null)
            deleteMarkedBlock();
            
        Transferable text =
        view.getToolkit().getSystemClipboard().getContents(null); 
        if (text != null)  {
        String temp;
        try {
            temp = (String)text.getTransferData(DataFlavor.stringFlavor); 
        } catch (IOException e)  {
            return;
        } catch (UnsupportedFlavorException e)  {
            return;
        }
        for (int i=0; i<temp.length(); i++)  {
            char ch = temp.charAt(i);
            if (ch == '\n')
            enter(false);
            else {
            thisRow.insertChar(ch);
            setCaret();
            if (!view.isOnScreen(currentRow))
                view.scrollUpOne();    
            changed = true;
            }
        }
        }
    }

    public void lostOwnership(Clipboard clipboard,    
    Transferable contents) {
    }

    /**
     * Marks from the first column of the first row to the last row's display length.
     */
    void selectAll() {
        markStart = new Point(0, 0);
        nMarkStart = markStart;
        LERow row = getRow(size()-1);
        markEnd = 
            new Point(row.getDisplayLength(), 
            size()-1);
        nMarkEnd = markEnd;
        view.repaint();
    }

    /**
     * Row and column are shown 1-based.
     */
    public void showPosition() {
        
        view.getEditor().showStatus("row " + (currentRow+1) + 
                                " col " + 
                                (thisRow.getColumn() + 1));
    }
}

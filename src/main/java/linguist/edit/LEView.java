package linguist.edit;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import linguist.main.LLScript;

/**
 * A view of an LEDocument.  All the editor window really does is contain one of
 * these.  Drawing is done to an offscreen image which is then copied to the screen.
 */

class LEView extends Canvas implements AdjustmentListener {
    /**
     * Rows are drawn on a fixed 12-pixel pitch. Painting, hit testing, the caret, centring and the
     * scrollbar all use the same 12, so all of them must change together.
     */
    private LEEdit  editor;     // The main window
    private int     charWidth,  // Width of the letter M in the selected font
                    descent;    // Descent of the current font
    private int     left = 10;// Start of the margin area
    private boolean caret = false;
    /**
     * caretCount drops by one on each update. When it reaches zero the caret flips, staying shown
     * for 20 updates and hidden for 10.
     */
    private int     caretCount = 10,
                    caretColumn, caretRow;
    LEDocument document;
    int         startLine;  // Line to start drawing at
    private long   lastClick, thisClick;

    /**
     * The editor must already hold its preferences, because the background colour is read from
     * them here.
     */
    public LEView(LEEdit e)
    {
        super();
        
        editor = e;
        this.setBackground(getPrefs().background);
        
        document = new LEDocument(this);   
        
        addMouseListener(new MouseEventHandler(this));
        addMouseMotionListener(new MouseMotionEventHandler(this));
        
        // This runs after the document is created because reset also resets the document.
        reset();
    }

    public void reset()
    {
        document.reset();
        startLine = 0;
    }
    
    public void loadScript(LLScript[] s)
    {
        // Replaces every row with one row per script line, then moves the cursor to the start and
        // marks the text unchanged.
        document.removeAllElements();
        for (int i = 0; i <  s.length; i++) {
            document.addRow(new LERow(s[i].text));
        }
        if (s.length == 0) {
            document.addRow(new LERow(""));
        }
        document.setCurrentRow(0);
        document.setPosition(0);
        document.setChanged(false);
    }
    
    public void writeScript(OutputStreamWriter out)
    {
        // Each row is written with a newline after it. The changed flag is cleared only after a
        // successful flush, so an IOException is shown in the status line and leaves the flag set.
        try {
            for (int i = 0; i <  document.size(); i++) {
                String s = document.getRow(i).getRow();
                out.write(s, 0, s.length());
                out.write("\n", 0, 1);
            }
            out.flush();
            document.setChanged(false);
        }
        catch (IOException ioe) { editor.showStatus(ioe.toString()); }
    }    
    
    public void paint(Graphics g)
    {
        // Paint goes through update, so both paths draw via the offscreen image.
        update(g);
    }
    
    public void update(Graphics g)
    {
        Image offImg;                                          // Offscreen image object
        Graphics offG;                                         // and its graphics context
        int w = getSize().width, h = getSize().height;         // Cache the bounds for efficiency
        int r = w - 1, b = h - 1;

        offImg = createImage(w, h);                            // Create an offscreen image
        offG = offImg.getGraphics();                           // And its graphics context

        offG.setColor(getPrefs().background);                 			   
        offG.fillRect(0, 0, w, h);                             // Fill the background

        // Draw a fake bevel around the view area
        offG.setColor(Color.gray);
        offG.drawLine(0, 0, r, 0);
        offG.drawLine(0, 0, 0, b);
        offG.setColor(Color.white);
        offG.drawLine(0, b, r, b);
        offG.drawLine(r, 0, r, b);

        // A 4-pixel inset keeps rows off the bevel.
        offG.setClip(4, 1, r - 8, b - 2);                      // Set the clipping rectangle

        // Set the font
        Font drawingFont = new Font("Courier", Font.PLAIN, 12);
        offG.setFont(drawingFont);
        FontMetrics fm = offG.getFontMetrics(drawingFont);
        charWidth = fm.charWidth('M');
        descent = fm.getMaxDescent();

        offG.setColor(Color.black);
        // The first baseline is one row plus the descent from the top. Drawing stops once a
        // baseline comes within 4 pixels of the bottom.
        int y = descent + 12;
        for (int i = startLine; i < document.size(); i++) {
            document.drawRow(i, left, y, 12, descent, offG);
            y += 12;
            if (y >= h - 4) {
                break;
            }
        }

        offG.dispose();

        g.drawImage(offImg, 0, 0, this);

        // Draw the caret
        if (caretCount > 0) {
            caretCount--;
        }
        else {
            caret = !caret;
            caretCount = caret ? 20 : 10;
        }
        if (caret && !document.isMarked()) {
            g.setXORMode(new Color(0xff, 0xfb, 0xf0));
            g.setColor(Color.black);
            // With descent 3, current row 15 and startLine 10, the caret top is at 5 * 12 + 6
            // = 66.
            g.fillRect(caretColumn * charWidth + left, (document.getCurrentRow() - startLine) * 12 + (descent * 2), 2, 12);
        }
        
        // Update the scroller
        editor.getScrollbar().setValues(startLine, h / 12, 0, document.size());
    }

    /**
     * Forces the next update to flip the caret on at once, so it shows at the new column without
     * waiting for the blink.
     */
    void setCaret(int col)
    {
        caretColumn = col;
        caret = false;
        caretCount = 0;
    }
    
    /**
     * The last whole row counts as off screen. With a height of 120 (10 rows) and startLine 0,
     * lines 0 to 8 are on screen.
     */
    boolean isOnScreen(int line)
    {
        if (line < startLine || line >= startLine + (getSize().height / 12) - 1) {
            return false;
        }
        return true;
    }
    
    public int getCharWidth() { return charWidth; }
    public LEEdit getEditor() { return editor; }
    
    /**
     * Centres line i, with startLine clamped at 0. A height of 240 gives 20 rows, so line 50 puts
     * startLine at 40.
     */
    public void gotoLine(int i)
    {
        startLine = i - (getSize().height / 12) / 2;
        if (startLine < 0) {
            startLine = 0;
        }
        repaint();
    }
    
    //--- Adjustment Listener
    
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        // The scrollbar value becomes the first drawn line.
        startLine = e.getValue();
        repaint();
    }

    void scrollDownOne()
    {
        if (startLine > 0) {
            startLine--;
        }
        repaint();
    }

    void scrollUpOne()
    {
        startLine++;
        repaint();
    }

    /**
     * Uses the same centring and clamp as gotoLine.
     */
    void scrollToMiddle(int n)
    {
        startLine = n - (getSize().height / 12) / 2;
        if (startLine < 0) {
            startLine = 0;
        }
        repaint();
    }
    
    static class MouseEventHandler extends MouseAdapter
    {
        private LEView view;

        MouseEventHandler(LEView view)
        {
            super(); this.view = view;
        }

        public void mousePressed(MouseEvent e)
        {
            // The column rounds to the nearest character boundary. With left 10 and charWidth 7, x
            // = 20 gives (20 - 10 + 3) / 7 = 1. startLine is added before the row is clamped to the
            // last row.
            int y = view.startLine + ((e.getY() - view.descent) / 12), col = (e.getX() - view.left + (view.charWidth / 2)) / view.charWidth;
            if (y > view.document.size() - 1) {
                y = view.document.size() - 1;
            }
            view.document.setCurrentRow(y);
            view.document.setPosition(col);
            // Shift-click extends the mark and a right click is passed to the document. Only plain
            // clicks reset the mark and count toward a double click.
            if ((e.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
                view.document.setMark();
            }
            else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) { // Right click
                view.document.rightClick(e.getX(), e.getY());
            }
            else {
                view.document.resetMark();
                view.lastClick = view.thisClick;
                view.thisClick = System.currentTimeMillis();
                // Two plain clicks less than 500 ms apart count as a double click.
                if (view.thisClick - view.lastClick < 500) { // 1/2 second
                    view.lastClick = 0;
                    view.document.doubleClick();
                }
            }
        }
    }

    static class MouseMotionEventHandler extends MouseMotionAdapter
    {
        private LEView view;

        MouseMotionEventHandler(LEView view)
        {
            super(); this.view = view;
        }

        public void mouseDragged(MouseEvent e)
        {
            // Right-button drags are ignored, so they leave the selection alone.
            if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
                return;
            }
            // Here too startLine is added before the row is clamped to the first and last rows.
            int y = view.startLine + ((e.getY() - view.descent) / 12), col = (e.getX() - view.left + (view.charWidth / 2)) / view.charWidth;
            if (y > view.document.size() - 1) {
                y = view.document.size() - 1;
            }
            if (y < 0) {
                y = 0;
            }
            view.document.setCurrentRow(y);
            view.document.setPosition(col);
            view.document.setMark();
            // Moves startLine so the dragged-to row stays in view. The change shows on the next
            // repaint.
            if (y < view.startLine) {
                view.startLine = y;
            }
            if (y > view.startLine + (view.getSize().height / 12) - 1) {
                view.startLine = y - (view.getSize().height / 12);
            }
        }
    }

    public LEPrefs getPrefs()
    {
        return editor.getPrefs();        
    }
}

package linguist.edit;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import linguist.handler.LHSystemOut;

/**
 * Everything but the constructor argument is static, so all instances share one window and one
 * list of lines; a new instance retargets the editor and clears the list.
 */
class LEMessages implements AdjustmentListener, LHSystemOut {

// This is our  Canvas to draw the
// results text area

        static class MessageCanvas extends Canvas {


            private LEMessages messages;
            /**
             * paint goes through update so the whole area is copied from the off-screen image in
             * one step, without AWT clearing it first.
             */
            public void paint(Graphics g) {
                update(g);
            }

            public void update(Graphics g)  {

        // calculate the size of the off-screen image we need

                int width = getSize().width;
                int height = getSize().height;
                int x2 = width - 1;
                int y2 = height - 1;
        
        // create a new offscreen image of the same size
        
                int i;
                // A fresh image each repaint keeps it matching the current canvas size.
                Image offscreenImage = createImage(width, height);
                Graphics offgc = offscreenImage.getGraphics();
        
        // set it to the background color

                offgc.setColor(editor.getPrefs().background);
                offgc.fillRect(0, 0, width, height);
        
        // draw a little raised 3D edge

                offgc.setColor(Color.gray);
                offgc.drawLine(0, 0, x2, 0);
                offgc.drawLine(0, 0, 0, y2);
                offgc.setColor(Color.white);
                offgc.drawLine(0, y2, x2, y2);
                offgc.drawLine(x2, 0, x2, y2);
                // The clip keeps text inside the 3D edge.
                offgc.setClip(4, 1, x2-8, y2-2);

                Font font = new Font("Courier", Font.PLAIN, 12);
                offgc.setFont(font);
                descent = (offgc.getFontMetrics(font)).getMaxDescent();
                offgc.setColor(Color.black);
                


        // Display the results text
                String value;
                int x, y;

                x = 4;
                // Lines are 12 pixels apart; the first baseline sits one line plus the font
                // descent below the top.
                y = 12 + descent;
                for (i=startLine; i<results.size(); i++)   {
                    value = (String) results.elementAt(i);

/* [[ replace tabs with one space ]] */

                    while ((x=value.indexOf("\t")) >= 0) {
                        value = value.substring(0,x) + " " + 
                            value.substring(x+1);
                    }

                    offgc.drawString(value, 4, y);
                    y += 12;
                    // Stop once the next baseline reaches the bottom margin.
                    if (y >= height-4) break;
                }

        // copy the offscreen image to the screen
                offgc.dispose();
                g.drawImage(offscreenImage, 0, 0, this);
                // The visible amount is one less than the number of 12-pixel lines that fit, as in
                // systemOut; the range runs from 0 to the line count.
                scroll.setValues(startLine, height/12 - 1, 0, results.size());
            }



            MessageCanvas(LEMessages m)    {
                messages = m;
            }

            
            
        }

/* [mouseClick] */
    static class MouseEventHandler extends MouseAdapter  {
        private LEMessages messages;
        
        /**
         * Any click in the window jumps the editor to the error line.
         */
        public void mousePressed(MouseEvent evt)   {
            editor.gotoErrorLine();
        }

        MouseEventHandler(LEMessages m) {
            messages = m;
        }


    }

    static class WindowEventHandler extends WindowAdapter {
        private LEMessages messages;

        /**
         * frame is nulled so the next LEMessages builds a new window.
         */
        public void windowClosing(WindowEvent e) {

            frame.dispose();
            frame = null;
        }

        WindowEventHandler(LEMessages m) {
            messages = m;
        }
    }

    static class ComponentEventHandler extends ComponentAdapter  {

        private LEMessages messages;
        
        /**
         * Moves and resizes are stored in prefs.messageBounds so a new window opens at the same
         * place.
         */
        public void componentMoved(ComponentEvent e) {
            messages.resize();
        }

        public void  componentResized(ComponentEvent e) {
            messages.resize();
        }


        ComponentEventHandler(LEMessages m) {
            messages = m;
        }

    }

    /**
     * The window is built only when none exists. clear() hides it, so it is shown again right
     * after.
     */
    LEMessages(LEEdit e) {
        thisInstance = this;
        editor = e;
        if (frame == null)  {
            frame = new Frame();
            frame.setBounds(e.getPrefs().messageBounds);
            frame.validate();
            frame.addWindowListener(new WindowEventHandler(this));
            frame.addComponentListener(new ComponentEventHandler(this));
            canvas = new MessageCanvas(this);
            canvas.setBackground(e.getPrefs().background);
            canvas.addMouseListener(new MouseEventHandler(this));

            frame.setTitle(LEText.messages());
            frame.add("Center", canvas);
            scroll = new Scrollbar(Scrollbar.VERTICAL);
            scroll.addAdjustmentListener(this);
            frame.add("East", scroll);
        } 

        clear();  
        frame.show();
        canvas.invalidate();
        canvas.repaint();
    }


    private static LEMessages thisInstance;

/* [[ the underlying frame ]] */
    private static Frame frame = null;
    private static MessageCanvas canvas;
    private static Scrollbar scroll;
    private static LEEdit editor;

/* [[ results are displayed
      in an overlapped window ]] */

    private static Vector results;
    /**
     * Index of the first line drawn; set by the scrollbar or by systemOut.
     */
    private static int startLine;
    private static int descent;

/* [ systemOut ] */
    public void systemOut(String value)  {
        // Appends the line and scrolls so it is the last visible one. Paint may draw one line fewer
        // than fit in whole, so one line less is counted, e.g. 30 lines in a 100-pixel canvas
        // show from startLine 23. Also echoed to standard output. Needs a constructed instance,
        // which sets results and canvas.
        System.out.println("systemOut " + value);
        results.addElement(value);
        startLine = results.size() - (canvas.getSize().height/12) + 1;
        if (startLine < 0) startLine = 0;
        canvas.invalidate();
        canvas.repaint();
    }

/* [ clear results ]  */

    static void clear()   {
        results = new Vector();  // empty the results display
        if (frame != null)    {
            frame.repaint();
            frame.setVisible(false);
        }
    }

    /**
     * The scrollbar value is the first line to draw.
     */
    public void  adjustmentValueChanged(AdjustmentEvent e)  {
        startLine = e.getValue();
        canvas.repaint();
    }

    private void resize() {
        frame.repaint();
        LEPrefs prefs = editor.getPrefs();
        prefs.messageBounds = frame.getBounds();
    }

}

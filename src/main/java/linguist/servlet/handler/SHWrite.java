/*
 * Renders the accumulated servlet document as an HTML page when the write command runs. The write
 * keyword builds this handler with an optional file-name value. At run time it picks a destination
 * from the current queue data and prints a fixed HTML skeleton around the document's title, body
 * colours and element list. It then returns the next program counter.
 */
package linguist.servlet.handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;
import linguist.servlet.runtime.SRErrors;
import linguist.servlet.runtime.SRServletParams;
import linguist.value.LVValue;

public class SHWrite extends LHHandler{
  /**
   * File-name value used only when there is no servlet response; null sends the page to standard
   * output instead.
   */
  private LVValue filename;
  public SHWrite(int line){
    this.line = line;
  }
  public SHWrite(int line, LVValue filename){
    this.line = line;
    this.filename = filename;
  }
  /**
   * Elements are written in list order: a String goes out as a raw line, and anything else is cast
   * to SHElement and writes itself. Any IOException, including failure to open the file, becomes a
   * cantWrite runtime error.
   */
  public int execute() throws LRError{
    SRServletParams params = (SRServletParams)getQueueData();
    SRBackground document = (SRBackground)getBackground("servlet");

    Vector elements = document.getElements();
    try{
      OutputStream out = null;
      // With no servlet response (or no queue data, outside any callback), output goes to the
      // console or a file. The file name is evaluated each time this runs.
      if (params == null || params.response == null) {
	if (filename == null)
	  out = System.out;
	else
	  out = new FileOutputStream(filename.getStringValue());
      }
      else
	out = params.response.getOutputStream();
      PrintWriter writer = new PrintWriter(out);
      writer.println("<HTML>");
      writer.println("<HEAD><TITLE>");
      writer.println(document.getTitle());
      writer.println("</TITLE></HEAD>");
      writer.print("<BODY");
      // The colour text is printed directly after "<BODY" with no separator, just before the
      // closing bracket.
      writer.print(document.getColors());
      writer.println(">");
      Enumeration en = elements.elements();
      while (en.hasMoreElements()){
	Object item = en.nextElement();
	if (item instanceof String)
	  writer.println((String)item);
	else
	  ((SHElement)item).write(writer);
      }
      // An open form in the document is closed before the body ends.
      if (document.getForm())
	writer.println("</FORM>");
      writer.println("</BODY></HTML>");
      // The console stays open for the program's later output.
      if (out == System.out) writer.flush(); else writer.close();
    }
    catch (IOException e){
      throw new LRError(SRErrors.cantWrite());
    }
    // Execution carries on with the following command.
    return pc + 1;
  }
}

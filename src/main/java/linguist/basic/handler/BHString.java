/*
 * Holds a text constant fixed when the handler is built; running it does nothing but continue.
 */
package linguist.basic.handler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import linguist.basic.BLErrors;
import linguist.debug.LDNoStep;
import linguist.handler.LHConstant;
import linguist.main.LLError;

public class BHString extends LHConstant implements LDNoStep {

	public BHString() {
	}
	
	public BHString(int line,String name,String string,boolean link,int mode) throws LLError {
		super(line,name,null,false);
		String output="";
		// Only mode 2 fills the value: unlinked, the string is the text itself; linked, it names a
		// file whose lines are each followed by a newline, so lines a and b give "a\nb\n".
		if (mode==2) {
			if (link==false) output=string;
			else {
				BufferedReader inputFile;
				File f = new File(string);
				// A missing or unreadable file raises fileNotFound at build time.
				if (!f.exists()) throw new LLError(BLErrors.fileNotFound(string));
				try {
					inputFile = new BufferedReader(new FileReader(f));
					String text;
					while((text=inputFile.readLine())!=null) {
						output+=text;
						output+='\n';
					}
					inputFile.close();
				} catch(IOException ie){ throw new LLError(BLErrors.fileNotFound(string)); }
			}
		}
		super.setValue(output);
	}
	
	public String getString() {
		return (String)getValue();
	}
	
	public int execute() {
		return pc+1;
	}
}

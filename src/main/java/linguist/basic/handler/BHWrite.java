/*
 * Writes a value to an opened file, a socket, or a file named by a value, depending on the
 * constructor used.
 */
package linguist.basic.handler;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHWrite extends LHHandler {
	private BHFile file;
	private BHSocket socket;
	private LVValue fileName,value,address,portno;
	
	public BHWrite(int line,BHFile file,LVValue value) {
		this.line=line;
		this.file=file;
		this.value=value;
	}
	
	/**
	 * Without an address or port the socket replies to the sender of its last packet taken.
	 */
	public BHWrite(int line,BHSocket socket,LVValue value) {
		this.line=line;
		this.socket=socket;
		this.value=value;
	}

	public BHWrite(int line,BHSocket socket,LVValue value,LVValue address,LVValue portno) {
		this.line=line;
		this.socket=socket;
		this.value=value;
		this.address=address;
		this.portno=portno;
	}

	public BHWrite(int line,LVValue value,LVValue fileName) {
		this.line=line;
		this.value=value;
		this.fileName=fileName;
	}

	public int execute() throws LRError {
		// The first target set wins: file, then socket, then file name.
		if (file!=null)
			file.write(value);
		else if (socket!=null)
				socket.write(value,address,portno);
		else if (fileName!=null) {
			try {
				// FileWriter without append replaces any existing content of the file.
				BufferedWriter bw = new BufferedWriter(new FileWriter(fileName.getStringValue()));
				bw.write(value.getStringValue());
				bw.close();
			} catch (IOException ioe) {
				//Write errors are ignored
			}
		}
		return pc+1;
	}

}

/*
 * Constant holding an image file's bytes, which are read from disk at construction only when the
 * mode is 2; otherwise the value is null.
 */
package linguist.graphics.handler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import linguist.debug.LDNoStep;
import linguist.handler.LHConstant;

/**
 * A <code>GHImage</code> is an image.
 */

public class GHImage extends LHConstant implements LDNoStep {

	public GHImage() {
	}
	
	public GHImage(int line, String handlerName, String path, int mode) {
		super(line,handlerName,null);
		byte[] data = null;
		// the image file is only read in mode 2
		if (mode == 2) {
			try {
				InputStream stream = new FileInputStream(path);
				// The buffer is sized from available(). An IOException leaves data null, so
				// getData returns null.
				int bytes = stream.available();
				data = new byte[bytes];
				stream.read(data,0,bytes);
				stream.close();
			} catch (IOException e) {}
		}
		super.setValue(data);
	}
	
	public byte[] getData() {
		return (byte[]) getValue();
	}
	
	public int execute() {
		return pc + 1;
	}
}

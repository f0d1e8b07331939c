package linguist.basic.runtime;

import linguist.runtime.LRBackground;

/**
 * The basic package background. It keeps the file path that file dialogs start in and that
 * "set the file path to" changes; it starts as the working directory.
 */
public class BRBackground extends LRBackground {
	private String directory = System.getProperty("user.dir");

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}
}

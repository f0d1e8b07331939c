/*
 * Starts the script runtime either as a standalone program or as an applet, and hands LLMain the
 * fixed package list with this object as the output sink. From the command line with no arguments,
 * a file dialog picks the script. A ".ls" file gets a "-r" flag added, a ".lrun" file is passed
 * alone, and any other choice exits with status 1.
 */
import java.applet.Applet;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Toolkit;

import linguist.handler.LHSystemOut;
import linguist.main.LLMain;

// Applet and application shell


public class LS extends Applet implements LHSystemOut {


	/**
	 * Package names handed to LLMain in both the application start and the applet start.
	 */
	private static String [] packages = { "basic" , "window" , "graphics" };


	public static void main(String[] s) {
		new LS(s);
	}


	public LS() {}


	public LS(String [] args) {

		// Were no arguments given from the command line?

		if (args.length == 0) {

			// Run a file requester to get a file

			int screenWidth		= Toolkit.getDefaultToolkit().getScreenSize().width;
			int screenHeight	= Toolkit.getDefaultToolkit().getScreenSize().height;

			Frame frame = new Frame();

			// The offsets 200 and 100 put the dialog's parent frame near the screen centre; for
			// example, a 1920x1080 screen gives (760, 440).
			frame.setLocation(screenWidth / 2 - 200 , screenHeight / 2 - 100);

			FileDialog fd = new FileDialog(frame , "Choose a source or compiled script" , FileDialog.LOAD);
			fd.show();

			// getFile returns null when the dialog is cancelled, and the program then exits with
			// status 0.
			String filename = fd.getFile();
			frame.dispose();

			// Was there no file?

			if (filename == null) System.exit(0);
			// getFile gives only the name, so the chosen directory is prepended to form the full
			// path.
			filename = fd.getDirectory() + filename;

			// Was there a file?

			if (filename.endsWith(".ls")) {
				args = new String [] { filename , "-r" };
			} else if (filename.endsWith(".lrun")) {
				args = new String [] { filename };
			} else {
				System.out.println("Invalid script file!");
				System.exit(1);
			}
		}

		// Application start passes no applet and true; the applet start passes itself and false.
		new LLMain(null , args , packages , true , this , "lrun");

	}


	/**
	 * Output sink for LLMain: each string is printed as one line on standard output.
	 */
	public void systemOut(String s) {
		System.out.println(s);
	}


// Applet


	public void init() {
		// A null layout means no layout manager, so any components must be positioned explicitly.
		setLayout(null);
	}


	public void start() {
		new LLMain(this , null , packages , false , this , "lrun");
	}


}

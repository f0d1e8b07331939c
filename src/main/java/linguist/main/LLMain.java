package linguist.main;

import java.applet.Applet;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import linguist.debug.LDDebug;
import linguist.handler.LHSystemOut;
import linguist.runtime.LRProgram;

/**
 * Compiles, saves, loads and starts a script. The arguments are the script file and then
 * "-r" (compile and run), "-d" (compile and debug) or nothing (compile to NAME.EXTENSION); a
 * file with that extension is loaded and run with the packages it was compiled with. Any other
 * argument is the script's param. An applet, given no arguments, names the script in its
 * "script" parameter.
 */
public class LLMain {
	private LRProgram program;
	private int errorLine;

	public LLMain(Applet applet, String[] args, String[] packages, boolean isApplication,
		LHSystemOut out, String compiledExtension) {
		if (args == null) {
			// An applet names its script in its "script" parameter, relative to its code base.
			try {
				args = new String[] { new java.net.URL(applet.getCodeBase(), applet.getParameter("script")).getPath(), "-r" };
			} catch (java.net.MalformedURLException e) {
				out.systemOut(e.toString());
				return;
			}
		}
		String file = args[0];
		boolean run = false, debug = false;
		String param = null;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("-r"))
				run = true;
			else if (args[i].equals("-d"))
				debug = true;
			else
				param = param == null ? args[i] : param + " " + args[i];
		}
		try {
			if (file.endsWith("." + compiledExtension)) {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				program = (LRProgram) in.readObject();
				in.close();
				run = true;
				packages = program.getPackages();
			}
			else {
				LLCompiler compiler = new LLCompiler(packages, out);
				try {
					program = compiler.compile(file);
				} catch (LLError e) {
					LLScript s = compiler.getScriptLine(e.getLine());
					errorLine = s == null ? 0 : s.line;
					out.systemOut("Compile error in " + (s == null ? file : s.file + " line " + s.line) + ": " + e.getMessage());
					if (isApplication)
						System.exit(1);
					return;
				}
				if (!run && !debug) {
					String name = (file.endsWith(".ls") ? file.substring(0, file.length() - 3) : file) + "." + compiledExtension;
					ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(name));
					o.writeObject(program);
					o.close();
					out.systemOut("Compiled " + file + " to " + name);
					return;
				}
			}
			if (debug)
				new LDDebug(program, file, program.getScript(), packages, param, isApplication, out);
			else
				program.init(applet, null, file, program.getScript(), packages, param, isApplication, 0, out);
		} catch (Exception e) {
			out.systemOut(file + ": " + e);
			if (isApplication)
				System.exit(1);
		}
	}

	/**
	 * The line, in its own file, of the compile error reported; 0 when there was none.
	 */
	public int getErrorLine() {
		return errorLine;
	}

	/**
	 * The program compiled or loaded, or null when there was none.
	 */
	public LRProgram getProgram() {
		return program;
	}
}

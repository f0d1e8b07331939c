package linguist.basic.handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import linguist.basic.runtime.BRErrors;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Runs a system command and waits for it to end. The command is split at whitespace, as a
 * process command is, and each line it writes (errors included) goes to the program's output.
 */
public class BHSystem extends LHHandler {
	private LVValue command;

	public BHSystem(int line, LVValue command) {
		this.line = line;
		this.command = command;
	}

	public int execute() throws LRError {
		String text = command.getStringValue();
		Vector words = new Vector();
		StringTokenizer tokenizer = new StringTokenizer(text);
		while (tokenizer.hasMoreTokens()) words.addElement(tokenizer.nextToken());
		try {
			ProcessBuilder builder = new ProcessBuilder(words);
			builder.redirectErrorStream(true);
			Process process = builder.start();
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String s;
			while ((s = in.readLine()) != null) {
				if (program.getSystemOut() == null) System.out.println(s);
				else program.systemOut(s);
			}
			in.close();
			process.waitFor();
		} catch (IOException e) {
			throw new LRError(BRErrors.cantCreateProcess(text));
		} catch (InterruptedException e) {
		}
		return pc + 1;
	}
}

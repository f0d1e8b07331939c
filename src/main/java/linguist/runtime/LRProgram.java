package linguist.runtime;

import java.applet.Applet;
import java.io.File;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import linguist.debug.LDDebug;
import linguist.handler.LHHandler;
import linguist.handler.LHSystemOut;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLScript;
import linguist.value.LVValue;

/**
 * A compiled program: the vector of its handlers, slot 0 unused. Once started, one thread takes
 * the queued entry points in turn and runs handlers from each until one returns 0. Events,
 * timers and messages queue further entry points.
 */
public class LRProgram extends Vector implements Runnable {
	private String name;
	private LLScript[] script;
	private Hashtable modules = new Hashtable();

	private transient Applet applet;
	private transient LDDebug debugger;
	private String[] packages;
	private transient String param;
	private transient boolean allowExit;
	private transient int debugScriptIndex;
	private transient LHSystemOut out;
	private transient Vector queue;
	private transient Object queueData;
	private transient boolean running, started;
	private transient Thread thread;
	private transient Timer timer;
	private transient Hashtable backgrounds;
	private transient Hashtable userData;
	private transient Stack pcStack;
	private transient Stack valueStack;
	private transient LRProgram parent;
	private transient int messageHandler, externalEventHandler, exitHandler;
	private static Vector runningPrograms = new Vector();

	public LRProgram(String name, LLScript[] script, String[] packages) {
		this.name = name;
		this.script = script;
		this.packages = packages;
	}

	public LHHandler getHandler(int pc) {
		return (LHHandler) elementAt(pc);
	}

	/**
	 * The source text of a script line.
	 */
	public String getLine(int line) {
		return line > 0 && line <= script.length ? script[line - 1].text : "";
	}

	public LLScript[] getScript() {
		return script;
	}

	/**
	 * The packages that the program was compiled with.
	 */
	public String[] getPackages() {
		return packages;
	}

	public String getScriptName() {
		return name;
	}

	// Start and stop

	/**
	 * Starts the program at slot 1. A debugger, when given, is told of the program and runs
	 * each handler for it.
	 */
	public void init(Applet applet, LDDebug debugger, String name, LLScript[] script, String[] packages,
		String param, boolean allowExit, int debugScriptIndex, LHSystemOut out) {
		this.applet = applet;
		this.debugger = debugger;
		this.name = name;
		this.script = script;
		this.packages = packages;
		this.param = param;
		this.allowExit = allowExit;
		this.debugScriptIndex = debugScriptIndex;
		this.out = out;
		queue = new Vector();
		userData = new Hashtable();
		pcStack = new Stack();
		valueStack = new Stack();
		backgrounds = new Hashtable();
		running = true;
		runningPrograms.addElement(this);
		for (int i = 0; i < packages.length; i++) {
			String p = packages[i];
			try {
				LRBackground b = (LRBackground) Class.forName("linguist." + p + ".runtime."
					+ p.substring(0, 1).toUpperCase() + "RBackground").getDeclaredConstructor().newInstance();
				b.setProgram(this);
				backgrounds.put(p, b);
				b.initBackground();
			} catch (ClassNotFoundException e) {
			} catch (LRError e) {
				systemOut(name + ": " + e.getMessage());
				terminate();
				return;
			} catch (Exception e) {
				systemOut(name + ": " + e);
			}
		}
		if (debugger != null)
			debugger.newScript(this);
		addQueue(1, null);
		thread = new Thread(this, name);
		thread.start();
	}

	public void setDebugScriptIndex(int index) {
		debugScriptIndex = index;
	}

	/**
	 * Ends the program: its timers stop, each package finishes, a parent waiting for the end
	 * is told, and an application exits.
	 */
	public void terminate() {
		synchronized (queue) {
			if (!running)
				return;
			running = false;
			queue.notifyAll();
		}
		cancelTimers();
		runningPrograms.removeElement(this);
		for (java.util.Enumeration e = backgrounds.elements(); e.hasMoreElements();)
			((LRBackground) e.nextElement()).finish();
		if (parent != null && exitHandler > 0)
			parent.addQueue(exitHandler, null);
		if (allowExit && parent == null)
			System.exit(0);
	}

	public void stop() {
		terminate();
	}

	// The queue

	public void addQueue(int pc) {
		addQueue(pc, null);
	}

	public void addQueue(int pc, Object data) {
		synchronized (queue) {
			queue.addElement(new LRQueue(pc, data));
			queue.notifyAll();
		}
	}

	public Object getQueueData() {
		return queueData;
	}

	public void run() {
		while (true) {
			LRQueue q;
			synchronized (queue) {
				while (running && queue.isEmpty()) {
					try {
						queue.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (!running)
					return;
				q = (LRQueue) queue.remove(0);
			}
			queueData = q.getData();
			runFrom(q.getPC());
			synchronized (queue) {
				started = true;
				queue.notifyAll();
			}
		}
	}

	/**
	 * Runs at once, in the caller's thread, keeping the current queue data.
	 */
	public void execute(LRQueue q) {
		Object saved = queueData;
		queueData = q.getData();
		runFrom(q.getPC());
		queueData = saved;
	}

	private void runFrom(int pc) {
		LHHandler h = null;
		try {
			while (running && pc > 0 && pc < size()) {
				h = (LHHandler) elementAt(pc);
				pc = debugger != null ? debugger.execute(h, debugScriptIndex) : h.execute();
			}
		} catch (LRError e) {
			systemOut("Runtime error in " + name + " line " + lineOf(h) + ": " + e.getMessage());
		} catch (RuntimeException e) {
			systemOut("Runtime error in " + name + " line " + lineOf(h) + ": " + e);
		}
	}

	private int lineOf(LHHandler h) {
		int n = h.getLine();
		return n > 0 && n <= script.length ? script[n - 1].line : n;
	}

	// Events, messages and modules

	public void setMessageHandler(int pc) {
		messageHandler = pc;
	}

	public void setExternalEventHandler(int pc) {
		externalEventHandler = pc;
	}

	public void setExitHandler(int pc) {
		exitHandler = pc;
	}

	/**
	 * Runs the external event handler at once, in the caller's thread, with the given data.
	 */
	public void handleExternalEvent(Object data) {
		// An event from another thread waits until the script's start has run, so that its
		// handler is set.
		synchronized (queue) {
			while (!started && running && Thread.currentThread() != thread) {
				try {
					queue.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		if (externalEventHandler > 0)
			execute(new LRQueue(externalEventHandler, data));
	}

	public void onMessage(LRProgram sender, String message) throws LRError {
		if (messageHandler > 0)
			addQueue(messageHandler, new LRMessage(sender, message));
	}

	public LRProgram getParent() {
		return parent;
	}

	/**
	 * A running module, found by its script name.
	 */
	public LRProgram getModule(String name) {
		for (int i = 0; i < runningPrograms.size(); i++) {
			LRProgram p = (LRProgram) runningPrograms.elementAt(i);
			if (p.name.equals(name) || new File(p.name).getName().equals(name))
				return p;
		}
		return null;
	}

	public LRProgram getCompiledModule(String name) {
		return (LRProgram) modules.get(name);
	}

	public void addCompiledModule(String name, LRProgram module) {
		modules.put(name, module);
	}

	/**
	 * Starts a script as a module of this program, sharing the variables given.
	 */
	public LRProgram runModule(String name, Vector exports) throws LRError {
		LRProgram child = getCompiledModule(name);
		if (child == null) {
			try {
				child = new LLCompiler(packages, out).compile(LLCompiler.resolve(name, this.name), exports);
			} catch (LLError e) {
				throw new LRError(name + ": " + e.getMessage());
			}
		}
		child.parent = this;
		child.init(applet, debugger, name, child.script, packages, param, false, 0, out);
		return child;
	}

	// Timers

	public void addTimer(int ms, final int pc, boolean repeat) {
		if (timer == null)
			timer = new Timer(true);
		TimerTask task = new TimerTask() {
			public void run() {
				addQueue(pc, null);
			}
		};
		if (repeat)
			timer.schedule(task, Math.max(ms, 1), Math.max(ms, 1));
		else
			timer.schedule(task, Math.max(ms, 0));
	}

	public void cancelTimers() {
		if (timer != null)
			timer.cancel();
		timer = null;
	}

	// Stacks

	public void pushPC(int pc) {
		pcStack.push(new Integer(pc));
	}

	public int popPC() throws LRError {
		if (pcStack.isEmpty())
			throw new LRError(LRError.stackEmpty());
		return ((Integer) pcStack.pop()).intValue();
	}

	public void push(LVValue value) {
		valueStack.push(value);
	}

	public LVValue pop() throws LRError {
		if (valueStack.isEmpty())
			throw new LRError(LRError.stackEmpty());
		return (LVValue) valueStack.pop();
	}

	// Context

	public LRBackground getBackground(String packageName) {
		return (LRBackground) backgrounds.get(packageName);
	}

	public Object getParam() {
		return param;
	}

	public Applet getApplet() {
		return applet;
	}

	public LHSystemOut getSystemOut() {
		return out;
	}

	public void systemOut(String s) {
		if (out == null)
			System.out.println(s);
		else
			out.systemOut(s);
	}

	public Object getUserData(String key) {
		return userData.get(key);
	}

	public void putUserData(String key, Object value) {
		userData.put(key, value);
	}

	/**
	 * "register NAME NUMBER": no copy can be registered here, so every name and number is
	 * answered as not registered.
	 */
	public void register(String name, int number) {
		systemOut("'" + name + "' " + number + " is not registered.");
	}
}

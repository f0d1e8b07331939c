package linguist.main;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import linguist.condition.LCCondition;
import linguist.handler.LHConstant;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHLabel;
import linguist.handler.LHNoop;
import linguist.handler.LHSystemOut;
import linguist.keyword.LKHandler;
import linguist.runtime.LRProgram;
import linguist.value.LVConstant;
import linguist.value.LVPair;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

/**
 * Compiles a script into an LRProgram in two passes. Each statement's first word names a keyword
 * class, linguist.PKG.keyword.PKWord, tried in package order; values, conditions and pairs are
 * parsed by each package's PLGetValue, PLGetCondition and PLGetPair. A null result from any of
 * them means "not this package's": the tokens and the code are rewound and the next package
 * tries.
 */
public class LLCompiler {
	private String[] packages;
	private LHSystemOut out;
	private LLScript[] script;
	private Vector tokens;
	private Vector tokenLines;
	private int index;
	private int pass;
	private LRProgram program;
	private Hashtable symbols;
	private Hashtable labels = new Hashtable();
	private LHHandler handler;
	private Vector warnings = new Vector();
	private LLCollection collection;
	private LLCollection fieldOf;
	private static Hashtable classes = new Hashtable();

	public LLCompiler(String[] packages, LHSystemOut out) {
		this.packages = packages;
		this.out = out;
	}

	public LRProgram compile(String file) throws LLError {
		return compile(file, null);
	}

	/**
	 * Compiles a script; the variables and constants of a parent's "run ... with" are declared
	 * in it under their own names.
	 */
	public LRProgram compile(String file, Vector exports) throws LLError {
		Vector lines = new Vector();
		include(file, lines);
		script = new LLScript[lines.size()];
		lines.copyInto(script);
		tokenize();
		program = new LRProgram(file, script, packages);
		for (pass = 1; pass <= 2; pass++) {
			program.removeAllElements();
			addCommand(new LHNoop(0));
			symbols = new Hashtable();
			for (int i = 0; exports != null && i < exports.size(); i++) {
				LHHandler h = (LHHandler) exports.elementAt(i);
				symbols.put(h instanceof LHConstant ? ((LHConstant) h).getName()
					: ((linguist.handler.LHVariableHandler) h).getName(), h);
			}
			index = -1;
			try {
				while (true) {
					getNextToken();
					if (index >= tokens.size())
						break;
					if (!label()) {
						unGetToken();
						doKeyword();
					}
				}
			} catch (LLError e) {
				if (e.line == 0)
					e.line = getLine();
				throw e;
			}
		}
		return program;
	}

	/**
	 * Reads a script, splicing in the lines of any file named by an include line.
	 */
	private void include(String file, Vector lines) throws LLError {
		LLScript[] s;
		try {
			s = LLScript.load(file);
		} catch (IOException e) {
			throw new LLError(LLErrors.fileNotFound(file));
		}
		for (int i = 0; i < s.length; i++) {
			String t = s[i].text.trim();
			if (t.startsWith(LLText.includeString() + " ") || t.startsWith(LLText.includeString() + "\t")) {
				String name = t.substring(LLText.includeString().length()).trim();
				if (name.indexOf('!') >= 0)
					name = name.substring(0, name.indexOf('!')).trim();
				include(resolve(strip(name), file), lines);
			}
			else
				lines.addElement(s[i]);
		}
	}

	/**
	 * A script named relative to another is looked for beside it when it is not found as named.
	 */
	public static String resolve(String name, String from) {
		File f = new File(name);
		if (f.isAbsolute() || f.exists() || from == null)
			return name;
		File g = new File(new File(from).getAbsoluteFile().getParentFile(), name);
		return g.exists() ? g.getPath() : name;
	}

	private static String strip(String s) {
		if (s.startsWith("\"")) {
			s = s.substring(1);
			if (s.endsWith("\""))
				s = s.substring(0, s.length() - 1);
		}
		return s;
	}

	/**
	 * Words are separated by white space; a quoted string is one token and "!" starts a comment
	 * that runs to the end of the line.
	 */
	private void tokenize() {
		tokens = new Vector();
		tokenLines = new Vector();
		for (int n = 0; n < script.length; n++) {
			String s = script[n].text;
			int i = 0;
			while (i < s.length()) {
				char ch = s.charAt(i);
				if (Character.isWhitespace(ch)) {
					i++;
					continue;
				}
				if (ch == '!')
					break;
				int start = i;
				if (ch == '"') {
					i = s.indexOf('"', i + 1);
					i = i < 0 ? s.length() : i + 1;
				}
				else
					while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != '!' && s.charAt(i) != '"')
						i++;
				tokens.addElement(s.substring(start, i));
				tokenLines.addElement(new Integer(n + 1));
			}
		}
	}

	/**
	 * A token ending in a colon defines a label at the next command.
	 */
	private boolean label() throws LLError {
		String t = getToken();
		if (t.length() < 2 || !t.endsWith(":") || t.startsWith("\""))
			return false;
		String name = t.substring(0, t.length() - 1);
		if (pass == 1 && labels.containsKey(name))
			throw new LLError(LLErrors.duplicateLabel(name));
		LHLabel label = new LHLabel(getLine());
		addCommand(label);
		labels.put(name, label);
		symbols.put(name, label);
		return true;
	}

	// Statements

	/**
	 * Compiles the next statement, or a block of them between begin and end.
	 */
	public void doKeyword() throws LLError {
		getNextToken();
		if (tokenIs(LLText.beginString())) {
			while (true) {
				getNextToken();
				if (index >= tokens.size())
					throw new LLError(LLErrors.endExpected());
				if (tokenIs(LLText.endString()))
					return;
				if (!label()) {
					unGetToken();
					doKeyword();
				}
			}
		}
		compileStatement();
	}

	/**
	 * Compiles the statement whose keyword is the current token.
	 */
	private void compileStatement() throws LLError {
		String word = getToken();
		int line = getLine();
		int mark = index;
		int size = program.size();
		Vector saved = warnings;
		warnings = new Vector();
		LLError error = null;
		try {
			if (word.length() > 0 && Character.isLetter(word.charAt(0))) {
				String name = Character.toUpperCase(word.charAt(0)) + word.substring(1);
				for (int i = 0; i < packages.length; i++) {
					Object k = create(packages[i], "keyword." + prefix(packages[i]) + "K" + name);
					if (k == null)
						continue;
					LKHandler keyword = (LKHandler) k;
					keyword.setCompiler(this, line);
					try {
						LHHandler h = keyword.handleKeyword();
						if (h != null) {
							if (!(h instanceof LHFlag))
								addCommand(h);
							return;
						}
					} catch (LLError e) {
						if (e.line == 0)
							e.line = getLine();
						if (error == null)
							error = e;
					}
					rewind(mark);
					program.setSize(size);
				}
			}
			if (error != null)
				throw error;
			LLError e = new LLError(warnings.size() > 0 ? (String) warnings.elementAt(0) : LLErrors.dontUnderstand(word));
			e.line = line;
			throw e;
		} finally {
			warnings = saved;
		}
	}

	/**
	 * Makes a new instance of a package's class, or null when the package has no such class.
	 */
	private static Object create(String pkg, String name) {
		String key = "linguist." + pkg + "." + name;
		Object c = classes.get(key);
		try {
			if (c == null) {
				try {
					c = Class.forName(key);
				} catch (ClassNotFoundException e) {
					c = Boolean.FALSE;
				}
				classes.put(key, c);
			}
			return c instanceof Class ? ((Class) c).getDeclaredConstructor().newInstance() : null;
		} catch (Exception e) {
			return null;
		}
	}

	private static String prefix(String pkg) {
		return pkg.substring(0, 1).toUpperCase();
	}

	// Values, conditions and pairs

	/**
	 * Parses a value starting at the current token, leaving its last token current.
	 */
	public LVValue getValue() throws LLError {
		return getValue(true);
	}

	/**
	 * With raise false, gives null instead of an error when no value is found.
	 */
	public LVValue getValue(boolean raise) throws LLError {
		String t = getToken();
		if (t.startsWith("\""))
			return new LVStringConstant(strip(t));
		try {
			return new LVConstant(Long.parseLong(t));
		} catch (NumberFormatException e) {
		}
		LVValue v;
		try {
			v = (LVValue) parse("LGetValue", false, parser -> {
				LVValue value = ((LLGetValue) parser).getValue(this);
				if (value != null)
					value.setNumeric(((LLGetValue) parser).numeric);
				return value;
			});
		} catch (LLError e) {
			if (raise)
				throw e;
			return null;
		}
		if (v == null && raise)
			throw new LLError(LLErrors.valueExpected(t));
		return v;
	}

	public LVValue getNextValue() throws LLError {
		getNextToken();
		return getValue();
	}

	/**
	 * Parses a condition; the token before it is current, and each package's parser reads the
	 * condition's first word itself. Every package is tried, and the condition that reads the
	 * most tokens wins, so that a package's bare-value condition does not hide a longer one.
	 */
	public LCCondition getCondition() throws LLError {
		LCCondition c = (LCCondition) parse("LGetCondition", true, parser -> ((LLGetCondition) parser).getCondition(this));
		if (c == null)
			throw new LLError(LLErrors.conditionExpected(getNextTokenText()));
		return c;
	}

	private String getNextTokenText() {
		return index + 1 < tokens.size() ? (String) tokens.elementAt(index + 1) : "";
	}

	/**
	 * Parses a pair of values starting at the current token.
	 */
	public LVPair getPair() throws LLError {
		LVPair p = (LVPair) parse("LGetPair", false, parser -> ((LLGetPair) parser).getPair(this));
		if (p == null)
			throw new LLError(LLErrors.valueExpected(getToken()));
		return p;
	}

	/**
	 * One package parser's try: null when the phrase is not the package's.
	 */
	private interface Parse {
		Object parse(LLParser parser) throws LLError;
	}

	/**
	 * Tries the parser of the given kind of each package in turn, rewinding the tokens and the
	 * code after each that fails. With longest set every package is tried and the result that
	 * reads the most tokens wins; otherwise the first result wins. Gives null, or the first
	 * error raised, when none succeeds.
	 */
	private Object parse(String kind, boolean longest, Parse p) throws LLError {
		int mark = index;
		int size = program.size();
		LLError error = null;
		Object best = null;
		int end = mark;
		for (int i = 0; i < packages.length; i++) {
			LLParser parser = (LLParser) create(packages[i], prefix(packages[i]) + kind);
			if (parser == null)
				continue;
			try {
				Object r = p.parse(parser);
				if (r != null && !longest)
					return r;
				if (r != null && index > end) {
					best = r;
					end = index;
				}
			} catch (LLError e) {
				if (error == null)
					error = e;
			}
			rewind(mark);
			program.setSize(size);
		}
		if (best != null) {
			rewind(end);
			return best;
		}
		if (error != null)
			throw error;
		return null;
	}

	// Tokens

	public void getNextToken() {
		if (index < tokens.size())
			index++;
	}

	public void unGetToken() {
		if (index >= 0)
			index--;
	}

	public String getToken() {
		return index >= 0 && index < tokens.size() ? (String) tokens.elementAt(index) : "";
	}

	public boolean tokenIs(String s) {
		return getToken().equals(s);
	}

	/**
	 * Reads the next token, and one more if it is the given (optional) word.
	 */
	public void skip(String word) {
		getNextToken();
		if (tokenIs(word))
			getNextToken();
	}

	public int mark() {
		return index;
	}

	public void rewind(int mark) {
		index = mark;
	}

	/**
	 * The script line of the current token.
	 */
	public int getLine() {
		if (tokens.size() == 0)
			return 0;
		int i = index < 0 ? 0 : index >= tokens.size() ? tokens.size() - 1 : index;
		return ((Integer) tokenLines.elementAt(i)).intValue();
	}

	public LLScript getScriptLine(int line) {
		return line > 0 && line <= script.length ? script[line - 1] : null;
	}

	public String getString() {
		return strip(getToken());
	}

	// Symbols, constants and labels

	/**
	 * Whether the current token is a declared name; its handler is then remembered.
	 */
	public boolean isSymbol() {
		LHHandler h = (LHHandler) symbols.get(getToken());
		if (h == null)
			return false;
		handler = h;
		return true;
	}

	public LHHandler findSymbol() {
		return isSymbol() ? handler : null;
	}

	/**
	 * The handler remembered by the last isSymbol or checkProgramLabel.
	 */
	public LHHandler getHandler() {
		return handler;
	}

	public void putSymbol(String name, LHHandler h) {
		symbols.put(name, h);
		if (fieldOf != null)
			fieldOf.addField(h);
	}

	/**
	 * Names are declared again on every pass, so the name about to be read needs no special
	 * handling.
	 */
	public void inConstant() {
	}

	public boolean isConstant() {
		try {
			evaluate(getToken());
			return true;
		} catch (LLError e) {
			return false;
		}
	}

	/**
	 * A number or the name of a numeric constant, at compile time.
	 */
	public long evaluate(String t) throws LLError {
		try {
			return Long.parseLong(t);
		} catch (NumberFormatException e) {
		}
		Object h = symbols.get(t);
		if (h instanceof LHConstant && ((LHConstant) h).isNumeric())
			return ((Long) ((LHConstant) h).getValue()).longValue();
		throw new LLError(LLErrors.constantExpected(t));
	}

	public void checkProgramLabel() throws LLError {
		handler = (LHHandler) labels.get(getToken());
		if (handler == null && pass == 2)
			throw new LLError(LLErrors.labelExpected(getToken()));
	}

	public int getLabelValue() {
		return handler == null ? 0 : handler.getPC();
	}

	public void warning(Object who, String message) {
		warnings.addElement(message);
	}

	public void dontUnderstandToken() throws LLError {
		throw new LLError(LLErrors.dontUnderstand(getToken()));
	}

	public void inappropriateType() throws LLError {
		throw new LLError(LLErrors.inappropriateType(getToken()));
	}

	// Code

	public int getPC() {
		return program.size();
	}

	public void addCommand(LHHandler h) {
		h.setProgram(program, program.size());
		program.addElement(h);
	}

	public void setCommandAt(LHHandler h, int pc) {
		h.setProgram(program, pc);
		program.setElementAt(h, pc);
	}

	public LRProgram getProgram() {
		return program;
	}

	public int getPass() {
		return pass;
	}

	public String[] getPackages() {
		return packages;
	}

	// Collections and modules

	public void newCollection(String name) {
		collection = new LLCollection(getLine());
		symbols.put(name, collection);
	}

	/**
	 * Compiles one field declaration of the collection being declared, starting at the current
	 * token.
	 */
	public void compileField() throws LLError {
		fieldOf = collection;
		try {
			compileStatement();
		} finally {
			fieldOf = null;
		}
	}

	/**
	 * Compiles the script that a "run" names, so that it is ready when the run happens.
	 */
	public void addModuleToCompile(LVValue name, Vector exports) throws LLError {
		if (pass != 2)
			return;
		String n;
		try {
			n = name.getStringValue();
		} catch (Exception e) {
			return;
		}
		// A name not known at compile time is compiled by LRProgram when the run happens.
		if (n == null || n.length() == 0 || program.getCompiledModule(n) != null)
			return;
		program.addCompiledModule(n, new LLCompiler(packages, out).compile(resolve(n, program.getScriptName()), exports));
	}
}

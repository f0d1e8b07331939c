package linguist.keyword;

import linguist.condition.LCCondition;
import linguist.handler.LHHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVPair;
import linguist.value.LVValue;

/**
 * Base of every keyword: it compiles one statement. handleKeyword returns the handler to add to
 * the program, an LHFlag when it has placed the commands itself, or null when the statement is
 * not this package's. The helpers hand on to the compiler.
 */
public class LKHandler extends LHHandler {
	protected LLCompiler compiler;

	public void setCompiler(LLCompiler compiler, int line) {
		this.compiler = compiler;
		this.line = line;
	}

	public LHHandler handleKeyword() throws LLError {
		return null;
	}

	// Editor and compiler information

	public String getKeyword() { return null; }
	public String[] getOtherWords() { return null; }
	public String getSummary() { return ""; }
	public String getDescription() { return LLErrors.noDescription(); }

	// Tokens

	public void getNextToken() { compiler.getNextToken(); }
	public void unGetToken() { compiler.unGetToken(); }
	public String getToken() { return compiler.getToken(); }
	public boolean tokenIs(String s) { return compiler.tokenIs(s); }
	public void skip(String word) { compiler.skip(word); }
	public String getString() { return compiler.getString(); }
	public boolean isSymbol() { return compiler.isSymbol(); }
	public LHHandler getHandler() { return compiler.getHandler(); }
	public LVValue getValue() throws LLError { return compiler.getValue(); }
	public LVValue getNextValue() throws LLError { return compiler.getNextValue(); }
	public LCCondition getCondition() throws LLError { return compiler.getCondition(); }
	public LVPair getPair() throws LLError { return compiler.getPair(); }
	public void warning(Object who, String message) { compiler.warning(who, message); }
	public void dontUnderstandToken() throws LLError { compiler.dontUnderstandToken(); }
	public void inappropriateType() throws LLError { compiler.inappropriateType(); }

	// Code

	/**
	 * The slot that the next command will take.
	 */
	public int getPC() { return compiler.getPC(); }
	public void addCommand(LHHandler h) { compiler.addCommand(h); }
	public void setCommandAt(LHHandler h, int pc) { compiler.setCommandAt(h, pc); }
	public void doKeyword() throws LLError { compiler.doKeyword(); }

	// Symbols, constants and labels

	public void putSymbol(String name, LHHandler h) { compiler.putSymbol(name, h); }
	public void inConstant() { compiler.inConstant(); }
	public boolean isConstant() { return compiler.isConstant(); }
	public long evaluate(String t) throws LLError { return compiler.evaluate(t); }
	public long evaluate() throws LLError { return compiler.evaluate(getToken()); }
	public int evaluateInt() throws LLError { return (int) evaluate(); }
	public void checkProgramLabel() throws LLError { compiler.checkProgramLabel(); }
	public int getLabelValue() { return compiler.getLabelValue(); }
	public int getPass() { return compiler.getPass(); }
	public String[] getPackages() { return compiler.getPackages(); }
}

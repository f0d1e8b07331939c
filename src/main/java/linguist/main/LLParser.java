/*
 * Thin forwarding layer: each helper passes straight to the compiler held in the shared field, so
 * a package parser subclass reads tokens, looks up symbols and reports errors through one
 * compiler.
 */
package linguist.main;

import linguist.handler.LHHandler;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * The token helpers that the value, condition and pair parsers of each package share; they
 * hand on to the compiler.
 */
public class LLParser {
	/**
	 * Must be set before any helper is called, or each call throws NullPointerException;
	 * MLGetValue assigns it from its argument at the start of getValue.
	 */
	protected LLCompiler compiler;

	public void getNextToken() { compiler.getNextToken(); }
	public void unGetToken() { compiler.unGetToken(); }
	public String getToken() { return compiler.getToken(); }
	public boolean tokenIs(String s) { return compiler.tokenIs(s); }
	public void skip(String word) { compiler.skip(word); }
	public boolean isSymbol() { return compiler.isSymbol(); }
	public LHHandler getHandler() { return compiler.getHandler(); }
	public LHHandler findSymbol() { return compiler.findSymbol(); }
	public LRProgram getProgram() { return compiler.getProgram(); }
	public void warning(Object who, String message) { compiler.warning(who, message); }
	public void dontUnderstandToken() throws LLError { compiler.dontUnderstandToken(); }
	public void inappropriateType() throws LLError { compiler.inappropriateType(); }
	public LVValue getValue() throws LLError { return compiler.getValue(); }
	public LVValue getNextValue() throws LLError { return compiler.getNextValue(); }
}

package linguist.servlet;

import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.servlet.value.SVEncoded;
import linguist.servlet.value.SVHeader;
import linguist.servlet.value.SVParameter;
import linguist.servlet.value.SVServerName;
import linguist.servlet.value.SVSessionID;
import linguist.servlet.value.SVSessionValue;
import linguist.value.LVValue;

/**
 * getValue() to get servlet specific values: parameter <v>, header [<v>], server name,
 * session id, session value <v> and encoded <v>. All of them are strings.
 */
public class SLGetValue extends LLGetValue {


	public LVValue getValue (LLCompiler compiler) throws LLError {
		this.compiler = compiler;
		numeric = false;

		if (tokenIs("the")) getNextToken();

		if (tokenIs("parameter"))
			return new SVParameter(getProgram(), getNextValue());
		if (tokenIs("encoded"))
			return new SVEncoded(getNextValue());
		if (tokenIs("header")) {
			// The name is optional: when no value follows, the value gives every header.
			int mark = compiler.mark();
			try {
				return new SVHeader(getProgram(), getNextValue());
			} catch (LLError e) {
				compiler.rewind(mark);
				return new SVHeader(getProgram());
			}
		}
		if (tokenIs("server")) {
			getNextToken();
			if (tokenIs("name"))
				return new SVServerName(getProgram());
		} else if (tokenIs("session")) {
			getNextToken();
			if (tokenIs("id"))
				return new SVSessionID();
			if (tokenIs("value"))
				return new SVSessionValue(getProgram(), getNextValue());
		}
		return null;
	}

}

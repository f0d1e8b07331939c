/*
 * Compiles set statements into DHSet handlers in four forms: the fields of a specification, the
 * table name of a specification, the specification of a record, and one field value of a record.
 * Each branch reads tokens in order and returns null, mostly after a warning, when the target
 * symbol has the wrong handler type.
 */
package linguist.data.keyword;

import java.util.Hashtable;

import linguist.data.DLErrors;
import linguist.data.handler.DHRecord;
import linguist.data.handler.DHSet;
import linguist.data.handler.DHSpecification;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.persist.LDBFieldSpec;
import linguist.value.LVValue;

public class DKSet extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	skip("the");
	if (tokenIs("fields")) {
		Hashtable h = new Hashtable();
		skip("of");
		if (isSymbol() && getHandler() instanceof DHSpecification) {
			DHSpecification spec = (DHSpecification)getHandler();
			skip("to");
			// Each pass reads one definition of a name, type, a kind word and an optional size,
			// and keeps looping while the next token is and.
			while (true) {
				String s = getToken();
				// A field name already in the map ends compilation with an error instead of
				// replacing the earlier definition.
				if (h.containsKey(s)) {
					throw new LLError(DLErrors.alreadyGotField(s));
				}
				// Type codes: 0 int, 1 long, 2 char, 3 varchar
				int type = 0, size = 1;
				skip("type");
				if (tokenIs("int")) {
					type = 0;
				}
				if (tokenIs("long")) {
					type = 1;
				} else if (tokenIs("char")) {
					type = 2;
					getNextToken();
					// The size expression is evaluated now and truncated to an int, so char size
					// 20 stores type 2 with size 20.
					if (tokenIs("size")) {
						getNextToken();
						size = (int)evaluate();
					} else {
						// Without size the token goes back, so the check for and below still sees
						// it.
						unGetToken();
					}
				} else if (tokenIs("varchar")) {
					type = 3;
					getNextToken();
					if (tokenIs("size")) {
						getNextToken();
						size = (int)evaluate();
					} else {
						unGetToken();
					}
				}
				h.put(s, new LDBFieldSpec(s, type, size));
				// One token of lookahead decides whether another field follows; if it is not and,
				// it is pushed back for the next statement.
				getNextToken();
				if (tokenIs("and")) {
					getNextToken();
				} else {
					unGetToken();
					break;
				}
			} 
			// The field map must include one named id, for example id type int and name type
			// varchar size 30.
			if (!h.containsKey("id")) {
				throw new LLError(DLErrors.noIDField());
			}
			return new DHSet(line, spec, h);
		} else {
			warning(this, DLErrors.specificationExpected(getToken()));
		}
	} else if (tokenIs("table")) {
		getNextToken();
		if (tokenIs("name")) {
			skip("of");
			if (isSymbol() && getHandler() instanceof DHSpecification) {
				skip("to");
				return new DHSet(line, (DHSpecification)getHandler(), getString());
			} else {
				warning(this, DLErrors.specificationExpected(getToken()));
			}
		} 
	} else if (tokenIs("specification")) {
		getNextToken();
		skip("of");
		if (isSymbol() && getHandler() instanceof DHRecord) {
			DHRecord rec = (DHRecord)getHandler();
			skip("to");
			if (isSymbol() && getHandler() instanceof DHSpecification) {
				return new DHSet(line, rec, (DHSpecification)getHandler());
			} else {
				warning(this, DLErrors.specificationExpected(getToken()));
			}
		} else {
			warning(this, DLErrors.recordExpected(getToken()));
		}
	} else if (tokenIs("field")) {
		LVValue fiel = getNextValue();
		skip("of");
		if (isSymbol()) {
			if (getHandler() instanceof DHRecord) {
				skip("to");
				return new DHSet(line, (DHRecord)getHandler(), fiel, getValue());
			} else {
				warning(this, DLErrors.recordExpected(getToken()));
			}
		}
	}
	return null;
}
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "set";
	}
	public String[] getOtherWords() {
		return new String[] { "the", "fields", "of", "to", "type",  "int", "char", "size", "and", "specification" };
	}
	public String getSummary() {
		return "Set something.";
	}
}

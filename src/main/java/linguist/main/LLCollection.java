/*
 * Groups the handlers declared as a collection's fields and copies one collection's field data
 * into another. getType builds a type string from the fields. duplicate walks the fields by
 * position and deep-copies each variable's element array.
 */
package linguist.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import linguist.handler.LHCollection;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * A collection declared with "collection NAME is FIELD and FIELD ...": its type is the list of
 * its fields' types, and a put copies every field's elements.
 */
public class LLCollection extends LHHandler implements LHCollection {
	private Vector fields = new Vector();

	public LLCollection(int line) {
		this.line = line;
	}

	void addField(LHHandler field) {
		fields.addElement(field);
	}

	public String getType() {
		String type = "";
		for (int i = 0; i < fields.size(); i++) {
			Object f = fields.elementAt(i);
			// Example: two variable fields of types a and b give "a b " with a trailing space; a
			// field that is not a variable adds its class name.
			type += (f instanceof LHVariableHandler ? ((LHVariableHandler) f).getType() : f.getClass().getName()) + " ";
		}
		return type;
	}

	public void duplicate(LHCollection from) throws LRError {
		// The source is cast to LLCollection, and its fields must line up with these by position.
		Vector source = ((LLCollection) from).fields;
		try {
			for (int i = 0; i < fields.size(); i++) {
				if (!(fields.elementAt(i) instanceof LHVariableHandler))
					continue;
				LHVariableHandler a = (LHVariableHandler) source.elementAt(i);
				LHVariableHandler b = (LHVariableHandler) fields.elementAt(i);
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bytes);
				out.writeObject(a.getDataArray());
				out.close();
				// Writing the array to an object stream and reading it back gives b its own copy
				// of a's elements, so later changes to either do not reach the other.
				b.setDataArray((Object[]) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
				b.setElements(a.getElements());
			}
		} catch (Exception e) {
			throw new LRError(e);
		}
	}
}

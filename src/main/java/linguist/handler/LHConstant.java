package linguist.handler;

/**
 * A named constant: a number, a string or other data fixed at compile time.
 */
public class LHConstant extends LHHandler {
	private String name;
	private Object value;
	private boolean numeric;

	public LHConstant() {
	}

	public LHConstant(int line, String name, Object value) {
		this(line, name, value, false);
	}

	public LHConstant(int line, String name, Object value, boolean numeric) {
		this.line = line;
		this.name = name;
		this.value = value;
		this.numeric = numeric;
	}

	public Object getValue() { return value; }
	public void setValue(Object value) { this.value = value; }
	public String getName() { return name; }
	public boolean isNumeric() { return numeric; }
}

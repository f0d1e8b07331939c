package linguist.value;

/**
 * A number fixed at compile time.
 */
public class LVConstant extends LVValue {
	private long value;

	public LVConstant(long value) {
		this.value = value;
	}

	public long getNumericValue() {
		return value;
	}
}

package ice.htmlbrowser;

/**
 * Stand-in for the browser bean of the third-party HTML browser (package ice.htmlbrowser),
 * which no registry serves. The code here uses only its no-argument constructor and what
 * Document offers.
 */
public class Browser extends Document {

	public Browser() {
		super();
	}
}

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

// Example applet host: shows LS as an applet in a Frame. The applet's "script" parameter is the
// script named on the command line, and its code base is the working directory.


public class LSAppletFrame implements AppletStub {


	private String script;


	public static void main(String[] args) {
		new LSAppletFrame(args[0]);
	}


	public LSAppletFrame(String script) {
		this.script = script;
		LS applet = new LS();
		applet.setStub(this);
		Frame frame = new Frame(script);
		frame.add(applet);
		frame.setSize(640 , 480);
		frame.setVisible(true);
		applet.init();
		applet.start();
	}


	public boolean isActive() {
		return true;
	}


	public URL getDocumentBase() {
		return getCodeBase();
	}


	public URL getCodeBase() {
		try {
			return new File(System.getProperty("user.dir")).toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}


	public String getParameter(String name) {
		return name.equals("script") ? script : null;
	}


	public AppletContext getAppletContext() {
		return null;
	}


	public void appletResize(int width , int height) {
	}


}

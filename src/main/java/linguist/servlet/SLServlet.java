package linguist.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import linguist.handler.LHSystemOut;
import linguist.main.LLMain;
import linguist.runtime.LRProgram;
import linguist.servlet.runtime.SRServletParams;

/**
 * The servlet a container calls. init() compiles and runs the script named by the init
 * parameter "script" (or the system property linguist.script), with the packages named by
 * "packages" (default "basic servlet"). Each GET or POST then runs the script's "on http"
 * callback, which writes the page. Messages from the script go to the servlet log.
 */
public class SLServlet extends HttpServlet implements LHSystemOut {

	private LRProgram program;

	public void init() throws ServletException {
		String script = System.getProperty("linguist.script", getInitParameter("script"));
		String packages = getInitParameter("packages");
		if (packages == null) packages = "basic servlet";
		LLMain main = new LLMain(null, new String[] { script, "-r" }, packages.split("[ ,]+"), false, this, "lrun");
		program = main.getProgram();
		if (program == null) throw new ServletException("Can't start " + script);
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		serve(request, response, false);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		serve(request, response, true);
	}

	// The page state lives in the program, so one request at a time.
	private synchronized void serve(HttpServletRequest request, HttpServletResponse response, boolean isPost) {
		response.setContentType("text/html");
		program.handleExternalEvent(new SRServletParams(request, response, isPost));
	}

	public void systemOut(String s) {
		log(s);
	}
}

package linguist.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Test;

import linguist.LTScript;

/**
 * Runs scripts in SLServlet under Jetty on 127.0.0.1 and checks the pages, and runs the offline
 * "do get" path through LLMain.
 */
public class SLServletTest {

	private Server server;
	/**
	 * Holds the name=value part of the last Set-Cookie header received, or null before any.
	 */
	private String cookie;

	private String start(String script) throws Exception {
		File f = File.createTempFile("slt", ".ls");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(script);
		w.close();
		// The connector sets no port, so the actual port is read back with getLocalPort once the
		// server has started.
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		// SESSIONS gives the context session support, which the session commands in the scripts
		// rely on.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		ServletHolder holder = new ServletHolder(SLServlet.class);
		holder.setInitParameter("script", f.getPath());
		// A positive init order makes Jetty initialise the servlet at startup rather than on the
		// first request.
		holder.setInitOrder(1);
		context.addServlet(holder, "/app/*");
		server.setHandler(context);
		server.start();
		return "http://127.0.0.1:" + connector.getLocalPort() + "/app";
	}

	// A POST when body is given; keeps the session cookie between calls.
	private String fetch(String url, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Every request carries X-Test: hello, which the form test reads back.
		c.setRequestProperty("X-Test", "hello");
		if (cookie != null) c.setRequestProperty("Cookie", cookie);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// Any status other than 200 fails the test before the body is read.
		assertEquals(200, c.getResponseCode());
		// Only the part before the first ';' is kept, so attributes such as Path are not sent
		// back.
		if (c.getHeaderField("Set-Cookie") != null) cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		InputStream in = c.getInputStream();
		String page = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return page;
	}

	@After
	public void stop() throws Exception {
		if (server != null) server.stop();
	}

	@Test
	public void pageHasTitleColoursAndElements() throws Exception {
		String url = start("element T\nelement L\nelement I\nelement Tb\nelement R\nelement C\nelement P\n"
				+ "on http begin\n"
				+ " clear document\n"
				+ " set the title to \"Colours\"\n"
				+ " set the background color to color 255 255 0\n"
				+ " set the text color to color 0 0 128\n"
				+ " set the type of T to text\n set the text of T to \"Hello\"\n"
				+ " set the style of T to bold italic\n set the color of T to color 255 0 0\n"
				+ " add T\n add break\n"
				+ " set the type of L to text\n set the text of L to \"Home\"\n set the target of L to \"/home\"\n"
				+ " add L to document\n"
				+ " set the type of I to image\n set the icon of I to \"logo.png\"\n"
				+ " set the width of I to 40\n set the height of I to 20\n set the alignment of I to right\n"
				+ " add I\n"
				+ " set the type of R to row\n set the type of C to cell\n"
				+ " set the alignment of C to center\n set the valign of C to top\n"
				+ " set the text of C to \"A1\"\n add C to R\n"
				+ " set the text of C to \"B1\"\n add C to R\n"
				+ " set the type of Tb to table\n set the border of Tb to 1\n set the width of Tb to 50 percent\n"
				+ " add R to Tb\n add Tb\n"
				+ " set the type of P to paragraph\n set the alignment of P to center\n set the text of P to \"End\"\n"
				+ " add P\n"
				+ " write document\n"
				+ "end\n");
		String page = fetch(url, null);
		// The title and each tag are written on their own lines.
		assertTrue(page, page.contains("<TITLE>\nColours\n</TITLE>"));
		// 255 255 0 is #ffff00 and 0 0 128 is #000080.
		assertTrue(page, page.contains("<BODY BGCOLOR=\"#ffff00\" TEXT=\"#000080\">"));
		assertTrue(page, page.contains("<FONT COLOR=\"#ff0000\"><B><I>Hello</I></B></FONT>\n<BR>"));
		assertTrue(page, page.contains("<A HREF=\"/home\">Home</A>"));
		assertTrue(page, page.contains("<IMG SRC=\"logo.png\" ALIGN=RIGHT HEIGHT=20 WIDTH=\"40\">"));
		// C is added to R twice with different text, and both cells appear, so each add keeps the
		// text that C had at that moment.
		assertTrue(page, page.contains("<TABLE BORDER=1 WIDTH=\"50%\"><TR><TD ALIGN=CENTER VALIGN=TOP>A1</TD>\n"
				+ "<TD ALIGN=CENTER VALIGN=TOP>B1</TD>\n</TR>\n</TABLE>"));
		assertTrue(page, page.contains("<P ALIGN=CENTER>End</P>"));
	}

	@Test
	public void formPostRequestValuesAndSession() throws Exception {
		String url = start("element F\nelement Box\nelement Area\nelement Go\nelement No\n"
				+ "on http begin\n"
				+ " clear document\n"
				+ " get session\n"
				+ " add \"name=\"\n add parameter \"name\"\n"
				+ " add \"who=\"\n add session value \"who\"\n"
				+ " set session value \"who\" to parameter \"name\"\n"
				+ " add \"test=\"\n add header \"X-Test\"\n"
				+ " add \"server=\"\n add server name\n"
				+ " add \"sid=\"\n add session id\n"
				+ " add \"encoded=\"\n add encoded \"a b&c\"\n"
				+ " add \"all=\"\n add header\n"
				+ " set the type of F to form\n set the action of F to \"/app\"\n set the method of F to post\n"
				+ " add F\n"
				+ " set the type of Box to textfield\n set the name of Box to \"name\"\n set the value of Box to \"Ann\"\n"
				+ " add Box\n"
				+ " set the type of Area to textarea\n set the name of Area to \"note\"\n"
				+ " set the width of Area to 30\n set the height of Area to 4\n add Area\n"
				+ " set the type of Go to submit\n set the value of Go to \"Send\"\n add Go\n"
				+ " set the type of No to reset\n add No\n"
				+ " write document\n"
				+ "end\n");
		String page = fetch(url, "name=Ann&note=hi");
		// On the first POST, name is Ann. who is still empty, because it is read before it is set
		// from name.
		assertTrue(page, page.contains("name=\nAnn\n"));
		assertTrue(page, page.contains("who=\n\n"));
		assertTrue(page, page.contains("test=\nhello\n"));
		assertTrue(page, page.contains("server=\n127.0.0.1\n"));
		// The session id must be 10 to 26 characters of digits and the letters a to v.
		assertTrue(page, page.matches("(?s).*sid=\n[0-9a-v]{10,26}\n.*"));
		// Form URL encoding turns the space into + and the & into %26.
		assertTrue(page, page.contains("encoded=\na+b%26c\n"));
		// add header with no name writes every request header as a "Name: value" line.
		assertTrue(page, page.contains("X-Test: hello\n"));
		assertTrue(page, page.contains("<FORM ACTION=\"/app\" METHOD=\"POST\">\n"
				+ "<INPUT TYPE=TEXT NAME=\"name\" VALUE=\"Ann\">\n"
				+ "<TEXTAREA NAME=\"note\" COLS=30 ROWS=4></TEXTAREA>\n"
				+ "<INPUT TYPE=SUBMIT VALUE=\"Send\">\n<INPUT TYPE=RESET>\n</FORM>\n</BODY></HTML>"));
		// The second request is a GET with the same cookie. name is now empty, but the session
		// still holds Ann from the first call.
		page = fetch(url, null);
		assertTrue(page, page.contains("name=\n\n"));
		assertTrue(page, page.contains("who=\nAnn\n"));
	}

	@Test
	public void offlinePageAndNestedStyles() throws Exception {
		File top = File.createTempFile("slt", ".html");
		File got = File.createTempFile("slt", ".html");
		top.deleteOnExit();
		got.deleteOnExit();
		// The first page is written outside any callback, where there is no queue data.
		String out = LTScript.run("element P\nelement T\n"
				+ "get session\n"
				+ "set the type of P to paragraph\nset the text of P to \"x\"\nset the style of P to bold\n"
				+ "set the type of T to text\nset the text of T to \"y\"\nset the style of T to bold\n"
				+ "add T to P\nadd P\n"
				+ "write document to \"" + top.getPath() + "\"\n"
				+ "on http begin\n clear document\n add parameter \"name\"\n"
				+ " write document to \"" + got.getPath() + "\"\nend\n"
				+ "parameter \"name\" \"Ann\"\n"
				+ "do get\n"
				+ "prompt \"done\"\n", "done", "basic", "servlet");
		// Fails only if "done" is missing; LTScript.run is given done as its marker.
		assertTrue(out, out.contains("done"));
		String page = new String(Files.readAllBytes(top.toPath()), "UTF-8");
		// T is added inside P, and both are bold, yet the paragraph holds a single B around xy.
		assertTrue(page, page.contains("<P><B>xy\n</B></P>"));
		// Splitting on </B> and subtracting one counts the closing tags, and there must be exactly
		// one.
		assertEquals(page, 1, page.split("</B>").length - 1);
		page = new String(Files.readAllBytes(got.toPath()), "UTF-8");
		// "do get" runs the http handler with the parameter name set to Ann, and the handler
		// writes it into the body.
		assertTrue(page, page.contains("<BODY>\nAnn\n</BODY>"));
	}
}

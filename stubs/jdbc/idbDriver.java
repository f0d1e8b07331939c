package jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC driver class jdbc.idbDriver, which no registry serves.
 * It accepts the URL jdbc:idb:NAME.prp and hands the work on to the H2 database NAME
 * (file NAME.mv.db) in the directory named by the system property idb.dir, or else in
 * the working directory. H2 runs in its regular mode; NON_KEYWORDS lets common words
 * such as value, key or year be field names.
 */
public class idbDriver implements Driver {

	private static final String PREFIX = "jdbc:idb:";

	static {
		try {
			DriverManager.registerDriver(new idbDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX) && url.endsWith(".prp");
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String name = url.substring(PREFIX.length(), url.length() - ".prp".length());
		File file = new File(System.getProperty("idb.dir", "."), name);
		return new org.h2.Driver().connect("jdbc:h2:" + file.getAbsolutePath()
			+ ";NON_KEYWORDS=VALUE,KEY,YEAR,MONTH,DAY,HOUR,MINUTE,SECOND,USER,ROW,LIMIT,END,INTERVAL",
			info);
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public boolean jdbcCompliant() {
		return false;
	}
}

/*
 * Holds database state for the run: one LDBClient that initBackground connects to MainDB, plus the
 * last LDBException seen. commit records a failure as the status instead of throwing, so getStatus
 * reports its text or OK until clearStatus resets it.
 */
package linguist.data.runtime;

import linguist.persist.LDBClient;
import linguist.persist.LDBException;
import linguist.runtime.LRBackground;
import linguist.runtime.LRError;

public class DRBackground extends LRBackground {

	private LDBClient client = new LDBClient();
	private LDBException status;
	
public void clearStatus() {
	status = null;
}
public void commit() throws LRError {
	try {
		client.commit();
	} catch (LDBException e) {
		setStatus(e);
	}
}
public LDBClient getClient() {
	return client;
}
public String getStatus() {
	if (status != null) {
		return status.toString();
	} else {
		return "OK";
	}
}
public void initBackground() throws LRError {
	try {
		client.connect("MainDB");
	} catch (LDBException e) {
		e.printStackTrace();
		throw new LRError(e);
	}
	client.clear();
}
public void newTransaction() throws LRError {
	client.clear();
}
public void setStatus(LDBException e) {
	status = e;
}
}

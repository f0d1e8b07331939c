package linguist.quickshow;

/**
 * The ActorSync interface may be used by the Actor class to
 * handle sync() calls, bypassing the need to subclass an actor
 * object in order to handle the sync() method.
 * The sync() method must be implemented by the client
 * as desired to replace calls to Actor.sync().
 */
public interface ActorSync
{
	/**
	 * Must be implemented to handle Actor syncing outside class.
	 *
	 * @param A The actor being synced.
	 */
	public void sync (Actor A);
}

/*
 * Runtime step that moves a player's panel; the constructor used decides which field is set, and
 * execute checks them in order to choose location, size or distance.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.media.value.MVLocation;
import linguist.media.value.MVScreenCenter;
import linguist.media.value.MVSize;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Moves a player to a location or the screen centre, by a width and height, or by a distance in
 * a direction (1 left, 2 right, 3 up, 4 down).
 */
public class MHMove extends LHHandler {
	private MHPlayer player;
	private MVLocation location;
	private MVSize size;
	private LVValue distance;
	private int direction;

	public MHMove(int line, MHPlayer player, MVLocation location) {
		this.line = line;
		this.player = player;
		this.location = location;
	}

	public MHMove(int line, MHPlayer player, MVSize size) {
		this.line = line;
		this.player = player;
		this.size = size;
	}

	public MHMove(int line, MHPlayer player, LVValue distance, int direction) {
		this.line = line;
		this.player = player;
		this.distance = distance;
		this.direction = direction;
	}

	public int execute() throws LRError {
		// MVScreenCenter is held in the MVLocation field, so it must be tested before the plain
		// location branch.
		if (location instanceof MVScreenCenter)
			player.moveToScreenCenter();
		else if (location != null)
			player.moveTo(location.getLeft(), location.getTop());
		else if (size != null)
			player.moveBy(size.getWidth(), size.getHeight());
		else {
			int d = distance.getIntegerValue();
			// Direction 1 or 2 changes only x and 3 or 4 only y; direction 3 with distance 10
			// gives moveBy(0, -10), and any other number moves nothing.
			player.moveBy(direction == 1 ? -d : direction == 2 ? d : 0, direction == 3 ? -d : direction == 4 ? d : 0);
		}
		return pc + 1;
	}
}

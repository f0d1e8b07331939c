package linguist.media.handler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.Manager;
import javax.media.Player;
import javax.media.Time;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.media.runtime.MRErrors;
import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHWindow;
import linguist.value.LVValue;

/**
 * A player variable. Each element is a panel in a swing container that holds the visual and the
 * control component of a Java Media Framework player. Times are in milliseconds.
 */
public class MHPlayer extends LHVariableHandler {

	static class MHPlayerData extends LHData {
		JPanel panel;
		boolean sized;
		String file;
		transient Player player;
		transient Component visual;
		transient MHControl control;
	}

	/**
	 * The control component. JMF's own control panel calls Component.getPeer(), which Java 9
	 * removed, so it cannot be shown on Java 17; this bar takes its place: a start/stop button
	 * and a slider that shows and sets the media time.
	 */
	static class MHControl extends JPanel implements ActionListener, ChangeListener {
		private Player player;
		private JButton button = new JButton("Play");
		private JSlider slider;
		private Timer timer = new Timer(200, this);
		private boolean updating;

		MHControl(Player player) {
			super(new BorderLayout());
			this.player = player;
			slider = new JSlider(0, (int) (player.getDuration().getNanoseconds() / 1000000L), 0);
			button.addActionListener(this);
			slider.addChangeListener(this);
			add(button, BorderLayout.WEST);
			add(slider, BorderLayout.CENTER);
			timer.start();
		}

		public void actionPerformed(ActionEvent e) {
			boolean started = player.getState() == Controller.Started;
			if (e.getSource() == button) {
				if (started)
					player.stop();
				else
					player.start();
				return;
			}
			button.setText(started ? "Stop" : "Play");
			updating = true;
			slider.setValue((int) (player.getMediaNanoseconds() / 1000000L));
			updating = false;
		}

		public void stateChanged(ChangeEvent e) {
			if (!updating && !slider.getValueIsAdjusting())
				player.setMediaTime(new Time(slider.getValue() * 1000000L));
		}
	}

	public Object newElement(Object old) {
		return new MHPlayerData();
	}

	private MHPlayerData getPlayerData() throws LRError {
		return (MHPlayerData) getData();
	}

	private JPanel getPanel() throws LRError {
		JPanel panel = getPlayerData().panel;
		if (panel == null)
			throw new LRError(LRError.notCreated(getName()));
		return panel;
	}

	private Player getPlayer() throws LRError {
		MHPlayerData d = getPlayerData();
		if (d.player == null)
			throw new LRError(MRErrors.notRealized(d.file == null ? getName() : d.file));
		return d.player;
	}

	/**
	 * Places an empty panel in the container; without a size it takes that of the media loaded.
	 */
	public void create(SHComponent container, LVValue left, LVValue top, LVValue width,
		LVValue height) throws LRError {
		MHPlayerData d = getPlayerData();
		d.panel = new JPanel(new BorderLayout());
		d.panel.setOpaque(false);
		d.panel.setLocation(left == null ? 0 : left.getIntegerValue(), top == null ? 0 : top.getIntegerValue());
		d.sized = width != null;
		if (d.sized)
			d.panel.setSize(width.getIntegerValue(), height.getIntegerValue());
		Container c = container instanceof SHWindow ? ((SHWindow) container).getBackground() : container.getContentPane();
		c.add(d.panel, 0);
		c.repaint();
	}

	/**
	 * Makes a realized player for the file (or URL); its components start hidden.
	 */
	public void load(String file) throws LRError {
		MHPlayerData d = getPlayerData();
		JPanel panel = getPanel();
		if (d.player != null) {
			d.player.close();
			d.player = null;
			d.control.timer.stop();
			panel.removeAll();
		}
		d.file = file;
		try {
			URL url = file.indexOf(':') > 1 ? new URL(file) : new File(file).toURI().toURL();
			d.player = Manager.createRealizedPlayer(url);
		} catch (Exception e) {
			throw new LRError(MRErrors.cantLoadMedia(file));
		}
		d.visual = d.player.getVisualComponent();
		d.control = new MHControl(d.player);
		Dimension size = new Dimension();
		if (d.visual != null) {
			size = d.visual.getPreferredSize();
			d.visual.setVisible(false);
			panel.add(d.visual, BorderLayout.CENTER);
		}
		size.width = Math.max(size.width, d.control.getPreferredSize().width);
		size.height += d.control.getPreferredSize().height;
		d.control.setVisible(false);
		panel.add(d.control, BorderLayout.SOUTH);
		if (!d.sized)
			panel.setSize(size);
		panel.validate();
	}

	/**
	 * Plays from the start time, or on from where it is (from the beginning once at the end),
	 * until the finish time or the end.
	 */
	public void play(LVValue start, LVValue finish) throws LRError {
		Player p = getPlayer();
		p.stop();
		if (start != null)
			p.setMediaTime(new Time(start.getNumericValue() * 1000000L));
		else if (p.getMediaNanoseconds() >= p.getDuration().getNanoseconds())
			p.setMediaTime(new Time(0L));
		p.setStopTime(finish == null ? Clock.RESET : new Time(finish.getNumericValue() * 1000000L));
		p.start();
	}

	public void stop() throws LRError {
		getPlayer().stop();
	}

	/**
	 * Seeks to the time, or by it from where the player is.
	 */
	public void seek(long time, boolean to) throws LRError {
		Player p = getPlayer();
		p.setMediaTime(new Time((to ? 0 : p.getMediaNanoseconds()) + time * 1000000L));
	}

	public long getDuration() throws LRError {
		return getPlayer().getDuration().getNanoseconds() / 1000000L;
	}

	public long getMediaTime() throws LRError {
		return getPlayer().getMediaNanoseconds() / 1000000L;
	}

	/**
	 * The size of the video itself; 0 for media that has none.
	 */
	public int getOriginalWidth() throws LRError {
		getPlayer();
		Component v = getPlayerData().visual;
		return v == null ? 0 : v.getPreferredSize().width;
	}

	public int getOriginalHeight() throws LRError {
		getPlayer();
		Component v = getPlayerData().visual;
		return v == null ? 0 : v.getPreferredSize().height;
	}

	public int getLeft() throws LRError {
		return getPanel().getX();
	}

	public int getTop() throws LRError {
		return getPanel().getY();
	}

	/**
	 * Shows or hides the visual component (or else the control component).
	 */
	public void setVisible(boolean visual, boolean visible) throws LRError {
		getPlayer();
		MHPlayerData d = getPlayerData();
		Component c = visual ? d.visual : d.control;
		if (c != null) {
			c.setVisible(visible);
			d.panel.validate();
			d.panel.repaint();
		}
	}

	public void moveTo(int left, int top) throws LRError {
		getPanel().setLocation(left, top);
	}

	public void moveBy(int dx, int dy) throws LRError {
		JPanel panel = getPanel();
		panel.setLocation(panel.getX() + dx, panel.getY() + dy);
	}

	/**
	 * Moves the panel so that its centre lies at the centre of the screen.
	 */
	public void moveToScreenCenter() throws LRError {
		JPanel panel = getPanel();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Point p = new Point(screen.width / 2, screen.height / 2);
		SwingUtilities.convertPointFromScreen(p, panel.getParent());
		panel.setLocation(p.x - panel.getWidth() / 2, p.y - panel.getHeight() / 2);
	}

	public void setCursor(Cursor cursor) throws LRError {
		getPanel().setCursor(cursor);
	}
}

package linguist.basic.handler;

import java.io.Serializable;

/**
 * Plays a sound on its own thread through native code loaded when the class initialises.
 */
class BHAudioClip implements Runnable, Serializable {
	private String name;
	private boolean playing;
	private boolean looped;
	
	static {
		// linguist/lib/libAudio.so (or Audio.dll) is found beside the classes on the class path.
		System.load(BHAudioClip.class.getResource("/linguist/lib/"+System.mapLibraryName("Audio")).getPath());
	}
				
	BHAudioClip() {
		playing = false;
	}
	
	void setSound(String name) {
		this.name = name;
	}
	
	void playSound(boolean looped) {
		this.looped = looped;
		new Thread(this).start();
	}
	
	void stop() {
		looped = false;
		stopSound();
	}
	
	public void run() {
		// playing is true only while the native calls run on this thread; a looped clip plays until
		// stopped, unless it plays for no time (a missing or empty file).
		playing = true;
		long start;
		do {
			start = System.currentTimeMillis();
			playSound(name);
		} while (looped && System.currentTimeMillis() > start);
		playing = false;
	}

	boolean isPlaying() {
		return playing;
	}

	native void playSound(String name);
	native void stopSound();
}

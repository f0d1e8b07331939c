package linguist.basic.handler;

import java.io.Serializable;

/**
 * Plays a sound on its own thread through native code loaded when the class initialises.
 */
class BHAudioClip implements Runnable, Serializable {
	private String name;
	private boolean playing;
	
	static {
		Runtime.getRuntime().loadLibrary("linguist/lib/Audio");
	}
				
	BHAudioClip() {
		playing = false;
	}
	
	void setSound(String name) {
		this.name = name;
	}
	
	void playSound() {
		new Thread(this).start();
	}
	
	public void run() {
		// playing is true only while the native call runs on this thread.
		playing = true;
		playSound(name);
		playing = false;
	}

	boolean isPlaying() {
		return playing;
	}

	native void playSound(String name);
	native void stopSound();
}

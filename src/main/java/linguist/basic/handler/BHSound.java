/*
 * Gives the language a sound variable whose elements are BHAudioClip objects: load sets the clip's
 * sound from a file name, play passes a repeat flag to the clip, and stop stops it.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSound extends LHVariableHandler {
	class AudioClip {
		void create(String soundFile){}
		void play() {}
		void loop(){}
		void stop() {}
	}
	
	public BHSound() {}
	
	public Object newElement(Object element) {
		return new BHAudioClip();
	}
	
	public void load(LVValue file) throws LRError {
		BHAudioClip audioClip=(BHAudioClip)getData();
		audioClip.setSound(file.getStringValue());
	}
	
	public void play(boolean repeat) throws LRError {
		BHAudioClip audioClip=(BHAudioClip)getData();
		// Playing is ignored while the clip already plays, so a second play neither restarts nor
		// stacks it.
		if (!audioClip.isPlaying()) audioClip.playSound(repeat);
	}
	
	public void stop() throws LRError {
		BHAudioClip audioClip=(BHAudioClip)getData();
		audioClip.stop();
	}
	
	public String getOneLineDescription() {
		return("");
	}
	
	/**
	 * Draws element indices one per 12-pixel line and keeps displayStart within the last full
	 * view.
	 */
	public void drawContent(Graphics g,Component component) {
		int top=14;
		int height=component.getSize().height;
		g.setFont(new Font("Courier",Font.PLAIN,12));
		g.setColor(Color.black);
		for(int i=displayStart;i<elements;i++) {
			g.drawString(String.valueOf(i),10,top);
			top+=12;
			if (top>=height) break;
		}
		int lines=height/12;
		if (displayStart>(elements-lines)) displayStart=elements-lines;
		if (displayStart<0) displayStart=0;
	}

}

/*
 * Sets one textbox attribute per instruction: text position, border, text or background color,
 * font, text or scrolling text, or a numeric attribute. Each constructor fills only the fields for
 * its own case, and execute tests those fields in a fixed order to choose the action. Color, font
 * and attribute fall back to the token in the queue data when no textbox was given.
 */
package linguist.graphics.handler;

import java.awt.Font;

import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetTextboxAttribute extends LHHandler {

	private GHTextbox textbox;
	private GVPosition position;
	private LVValue value;
	private boolean flag;
	private LVValue red;
	private LVValue green;
	private LVValue blue;
	private boolean textColor;
	
	public GHSetTextboxAttribute(int line,GHTextbox textbox,GVPosition position){

		this.line = line;
		this.textbox = textbox;
		this.position = position;
	}

	public GHSetTextboxAttribute(int line,GHTextbox textbox,LVValue value,boolean flag){

		this.line = line;
		this.textbox = textbox;
		this.value = value;
		this.flag = flag;
	}
	
	/**
	 * Marks the color constructor, because red, green and blue are shared with the border
	 * constructor.
	 */
	private boolean setColor = false;
	
	public GHSetTextboxAttribute(int line,GHTextbox textbox,LVValue red,LVValue green,LVValue blue,boolean textColor){

		this.line = line;
		this.textbox = textbox;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.textColor = textColor;

		setColor = true;
	}

/**
 * -1 means this is not a border instruction, so any round of 0 or more selects setBorder.
 */
private int round = -1;

public GHSetTextboxAttribute(int line,GHTextbox textbox,LVValue red,LVValue green,LVValue blue,int round){

	this.line = line;
	this.textbox = textbox;
	this.red = red;
	this.green = green;
	this.blue = blue;
	this.round = round;
}

private Font font;

public GHSetTextboxAttribute(int line,GHTextbox textbox,Font font){

	this.line = line;
	this.textbox = textbox;
	this.font = font;
}

/**
 * -1 means unset, so only codes of 0 or more are applied.
 */
private int attribute = -1;

public GHSetTextboxAttribute(int line,GHTextbox textbox,int attribute){

	this.line = line;
	this.textbox = textbox;
	this.attribute = attribute;
}


	public int execute()throws LRError{

		if(position != null){

			textbox.setTextPosition(position);
			
		}else if(round >= 0){
			
			textbox.setBorder(red,green,blue,round);
			
		}else if(setColor){

			if(textbox != null){
				
				if(textColor){

					textbox.setTextColor(red,green,blue);

				}else{
                
					textbox.setBackgroundColor(red,green,blue);
				}
			}else{
				
				// With no textbox, the queue-data token receives the color. The cast fails for
				// other types, and a null token is ignored.
				GHToken token = (GHToken)getQueueData();

				if(token != null){
					
					token.setColor(red,green,blue);
				}
			}
		}else if(font != null){

			if(textbox != null){

				textbox.setFont(font);
				
			}else{
				GHToken token = (GHToken)getQueueData();

				if(token != null){
					
					token.setFont(font);
				}
			}
			
		}else if(value != null){
		
			// True replaces the text, and false goes to setTextScroll.
			if(flag){
			
				textbox.setText(value);
		
			}else{
			
				textbox.setTextScroll(value);
			}
		
		}else if(attribute >= 0){
			
			if(textbox != null){

				textbox.setAttribute(attribute);
				
			}else{
			
				GHToken token = (GHToken)getQueueData();

				if(token != null){
				
					token.setAttribute(attribute);
				}
			}
		}
		return pc+1;
	}
}

/*
 * Wraps an actor in a speech bubble that a script can show, hide, restyle, offset and read back,
 * and reports its state to a variable viewer. create stores the bubble in the current slot, and
 * the other methods fetch it with getActor and cast it, so they expect create to have run for that
 * slot. show and hide swallow LRError, while the setters and getText pass it on.
 */
package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import linguist.graphics.value.GVPosition;
import linguist.quickshow.Actor;
import linguist.quickshow.SpeechBubble;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSpeechBubble extends GHActor {

  public void create(GHActor actor, GVPosition position) throws LRError {
    // The bubble is built around the given handler's Actor, and the result replaces whatever the
    // current slot held.
    SpeechBubble speechBubble = new SpeechBubble(actor.getActor());
    speechBubble.setReady();
    setActor(getTheIndex(), speechBubble);
  }

  public void show(GVPosition position, int style, LVValue message, LVValue statusWindow) {
    try {
    // Any LRError raised while fetching or showing is dropped, so a failed show leaves nothing on
    // screen and the script carries on.
    SpeechBubble sbubble = (SpeechBubble) getActor();
    sbubble.setOrientation(style);
    sbubble.display(message.getStringValue(),position.getLeft(), position.getTop(),statusWindow.getIntegerValue());
    } catch (LRError e) {
      //ignore
    }
  }

  public void hide() {
    try {
      super.hide();
    } catch (LRError e) {
      //ignore
    }
  }

  public void setOffset(LVValue offset, boolean x) throws LRError {
    SpeechBubble sbubble = (SpeechBubble) getActor();
    sbubble.setOffset(offset.getIntegerValue(), x);
  }

  public void setStyle(int style) throws LRError {
    SpeechBubble sbubble = (SpeechBubble) getActor();
    sbubble.setStyle(style);
  }

  public String getText() throws LRError {
    SpeechBubble sbubble = (SpeechBubble) getActor();
    return sbubble.getText();
  }

  /**
   * This method is used by the variable tree viewer to display the present state of a variable in a single line.
   * @return A displayable description of the object.
   */
 public String getOneLineDescription() {
    Actor actor = null;

    try {
      actor = getActor();
    } catch (LRError e) {
      //ignore
    }
    // An LRError from getActor leaves actor null, so a missing bubble reads as undefined instead
    // of failing.
    if (actor == null) {
      return "undefined";
    } else {
      try {
        // Builds text like 10,20 "Hello" (visible); if getText throws, the whole line becomes ???.
        String description = new StringBuffer(String.valueOf(actor.getLeft()))
            .append(",")
            .append(actor.getTop())
            .append(" \"")
            .append(getText())
            .append("\"")
             .toString();

        if (actor.isVisible()) {
          return description + " (visible)";
        } else {
          return description + " (hidden)";
        }
      } catch (LRError e) {
        return "???";
      }
    }
  }

  /**
   * Display all the available attributes
   * on the component.
   * @param componentToDraw The component the data should be displayed on.
   */
  public void drawContent(Graphics graphics, Component componentToDraw) {
    final Font font = new Font("Courier", Font.PLAIN, 12);
    
    graphics.setFont(font);
    graphics.setColor(Color.black);
    final int extraDistance = 14;
    final int fontHeight = 12;
    final int indent = 50;
    final int space = 10;
    final int atscreen = 120;
    // displayStart counts viewer lines, four per slot: displayStart / 4 picks the first slot and
    // displayStart % 4 the lines of it scrolled off the top. For displayStart 6, drawing starts at
    // slot 1 with yoffset 14 - 2*12 = -10, so left (-10) and top (2) are skipped and width lands
    // at 14.
    int yoffset = extraDistance - (displayStart % 4) * fontHeight;
    final int maxHeight = componentToDraw.getSize().height;
    final int lineCount = maxHeight / fontHeight;

    int widthOfHeight = graphics.getFontMetrics(font).stringWidth("height");
    // Values sit 120% of the width of the word height to the right of the labels; if that word
    // measured 40 pixels, atScreenX would be 50 + 48 = 98.
    int atScreenX = indent + (widthOfHeight * atscreen) / 100;

    for (int i = displayStart / 4; i < elements; ++i) {
      Actor actor = null;
      try {
        actor = getActor(i);
      } catch (LRError e) {
        //ignore
      }

      if (yoffset >= extraDistance) {
        graphics.drawString(String.valueOf(i), space, yoffset);

        graphics.drawString("left", indent, yoffset); //$NON-NLS-1$
        if (actor == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(actor.getLeft()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }
      if (yoffset >= extraDistance) {
        graphics.drawString("top", indent, yoffset); //$NON-NLS-1$
        if (actor == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(actor.getTop()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }
      if (yoffset >= extraDistance) {
        graphics.drawString("width", indent, yoffset); //$NON-NLS-1$
        if (actor == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(actor.getWidth()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }
      if (yoffset >= extraDistance) {
        graphics.drawString("height", indent, yoffset); //$NON-NLS-1$
        if (actor == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(actor.getHeight()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }

    }
    final int lineLength = 4;
    // Clamps displayStart so the last page ends on the final line: 3 slots in a 120-pixel
    // component give lineCount 10 and limit 12 - 10 = 2. A negative limit is then lifted to 0 by
    // the second check.
    int limit = elements * lineLength - lineCount;
    if (displayStart > limit) {
      displayStart = limit;
    }
    if (displayStart < 0) {
      displayStart = 0;
    }
  }

}

/*
 * Manages stage components for a script. create builds a GHQueueingStage at a position with events
 * off, stores it in the current slot and remembers an optional size and the next program counter.
 * notifyPlacement later sizes the stage from that size or, if none was given, from the target
 * container. The other methods fetch the Stage and forward moves, visibility, events, cursor,
 * refresh and redraw to it; getStage turns an empty slot into an LRError, while the direct getData
 * casts do no such check.
 */
package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import linguist.graphics.runtime.GRErrors;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHComponent;
import linguist.handler.LHContainer;
import linguist.handler.LHVariableHandler;
import linguist.quickshow.Stage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHStage extends LHVariableHandler implements LHComponent {

  /**
   * Size from the latest create; null makes notifyPlacement fall back to the container's size.
   */
  private GVSize stageSize;
  /**
   * Read by GHQueueingStage.setupStage, which queues it on the program; there is one value per
   * handler, so it holds the nextPC of the latest create.
   */
  protected int ghsNextPC;

  public Object newElement(Object par) {
    return null;
  }

  /**
  Creates a stage.
  @param position The position of the new stage. If null, stage is positioned at
                  (0,0)
  @throws LRError if no stage could be created.
   */
  public void create(GVSize size, GVPosition position, int nextPC)
    throws LRError {
    int slot = getTheIndex();
    stageSize=size;
    int left = 0;
    int top = 0;

    if (position != null) {
      left = position.getLeft();
      top = position.getTop();
    }

    // Set before the GHQueueingStage is built, because its constructor calls Stage.init, after
    // which setupStage can read this field through the owner.
    ghsNextPC = nextPC;

    GHQueueingStage stage = new GHQueueingStage(this);
    stage.setLocation(left, top);
    stage.disableEvents(); //events stay off until enabled
    setData(slot, stage);
  }

  public void notifyPlacement(LHContainer target) throws LRError {
    int width;
    int height;
    // With no size from create, the stage takes the container's size, so a 400 by 300 container
    // gives a 400 by 300 stage.
    if(stageSize==null) {
      width=target.getContainer().getSize().width;
      height=target.getContainer().getSize().height;
    } else {
      width=stageSize.getWidth();
      height=stageSize.getHeight();
    }
    ((Stage)getData()).setStageSize(width,height);
  }

  /**
  Returns the stage handled by this handler
  @return The wrapped stage object - never null
  @throws LRError if the stage was null
   */
  public Stage getStage() throws LRError {
    Stage stage = (Stage)getData() ;

    // Turns an empty slot into an LRError naming this variable and slot, so stop and the getters
    // never see null.
    if (stage == null) {
      throw new LRError(GRErrors.nullStage(getName(), getTheIndex()));
    }

    return stage;
  }

  /**
  Returns the stage handled by this handler
  @param slot The slot of the stage.
  @return The wrapped stage object - never null
  @throws LRError if the stage was null
   */
  public Stage getStage(int slot) throws LRError {
    Stage stage = (Stage) getData(slot) ;

    if (stage == null) {
      throw new LRError(GRErrors.nullStage(getName(), slot));
    }

    return stage;
  }

  /**
  Stops the current stage.
  @throws LRError if the stage was null
   */
  public void stop() throws LRError {
    getStage().stop();
  }

  /**
  Sets the visibility of this stage.
  @param visible whether this stage should be visible.
   */
  public void setVisible(boolean visible) throws LRError {
       ((Stage)getData()).setVisible(visible);
  }

  public void enableEvents() throws LRError {
     ((Stage)getData()).enableEvents();
  }

  public void disableEvents() throws LRError {
     ((Stage)getData()).disableEvents();
  }

  public void update() throws LRError {
     ((Stage)getData()).updateCursorEvents();
  }

  public void redraw(boolean drawOnlyNeeded) throws LRError {
    Stage stage=(Stage)getData();
    // true redraws only what the stage reports as needed, false forces redrawAll.
    if(drawOnlyNeeded) {
      stage.redraw();
    } else {
      stage.redrawAll();
    }
  }

  public void setRefresh(LVValue refresh) throws LRError {
     ((Stage) getData()).setRefreshDelay(refresh.getIntegerValue());
  }

  public void setCursor(Cursor cursor) throws LRError {
       ((Stage) getData()).setCursor(cursor);
  }

  public void moveTo(GVPosition position) throws LRError {
    Stage stage = (Stage) getData();
    // Adds the parent's insets so the position is measured from inside its border; insets of left
    // 4 and top 20 put position 10,10 at 14,30.
    Insets insets = stage.getParent().getInsets();

    stage.setLocation(position.getLeft() + insets.left,position.getTop() + insets.top);
  }

  public void moveBy(GVSize offset) throws LRError {
    Stage stage = (Stage) getData();
    // Relative move: the GVSize width and height act as x and y deltas, so negative values move
    // left or up.
    stage.setLocation(stage.getLocation().x + offset.getWidth(), stage.getLocation().y + offset.getHeight());
    }

  public void moveLeft(LVValue offset) throws LRError {
     Stage stage = (Stage) getData();
     int left = (stage.getLocation()).x;
     int top = (stage.getLocation()).y;

     stage.setLocation(left - offset.getIntegerValue(), top);
  }

  public void moveRight(LVValue offset) throws LRError {
      Stage stage = (Stage) getData();
      int left = (stage.getLocation()).x;
      int top = (stage.getLocation()).y;

      stage.setLocation(left + offset.getIntegerValue(), top);
  }

  public void moveUp(LVValue offset) throws LRError {
      Stage stage = (Stage) getData();
      int left = (stage.getLocation()).x;
      int top = (stage.getLocation()).y;

      // Screen y grows downward, so moving up subtracts the offset from top.
      stage.setLocation(left, top - offset.getIntegerValue());
  }

 public void moveDown(LVValue offset) throws LRError {
    Stage stage = (Stage) getData();
    int left = (stage.getLocation()).x;
    int top = (stage.getLocation()).y;

    stage.setLocation(left, top + offset.getIntegerValue());
  }

 public int getLeft() throws LRError {
    return getStage().getLeft();
  }

 public int getRight() throws LRError {
    return getStage().getRight();
  }

 public int getTop() throws LRError {
    return getStage().getTop();
  }

 public int getBottom() throws LRError {
    return getStage().getBottom();
  }

 public int getWidth() throws LRError {
    return getStage().getWidth();
  }

 public int getHeight() throws LRError {
    return getStage().getHeight();
  }

  public Component getComponent() throws LRError {
    return getStage();
  }

  /**
   * This method is used by the variable tree viewer to display the present state of a variable in a single line.
   * @return A displayable description of the object.
   */
  public String getOneLineDescription() {
    Stage stage = null;

    try {
      stage = getStage();
    } catch (LRError e) {
      //ignore
    }
    // An LRError from getStage leaves stage null, giving undefined instead of an exception.
    if (stage == null) {
      return "undefined";
    } else {
      String description = new StringBuffer(String.valueOf(stage.getLeft())).append(",").append(stage.getTop()).toString();

      if (stage.isVisible()) {
        return description + " (visible)";
      } else {
        return description + " (hidden)";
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
    // Four lines per slot: displayStart / 4 is the first slot and displayStart % 4 of its lines
    // are scrolled above the top. displayStart 5 starts slot 1 at yoffset 14 - 12 = 2, so its left
    // line is skipped and top is drawn at 14.
    int yoffset = extraDistance - (displayStart % 4) * fontHeight;
    final int maxHeight = componentToDraw.getSize().height;
    final int lineCount = maxHeight / fontHeight;

    int widthOfHeight = graphics.getFontMetrics(font).stringWidth("height"); //$NON-NLS-1$
    int atScreenX = indent + (widthOfHeight * atscreen) / 100;

    for (int i = displayStart / 4; i < elements; ++i) {
      Stage stage = null;
      try {
        stage = getStage(i);
      } catch (LRError e) {
        //ignore
      }

      // Only the left line carries the slot number; a slot whose getStage fails shows undefined on
      // all four lines.
      if (yoffset >= extraDistance) {
        graphics.drawString(String.valueOf(i), space, yoffset);

        graphics.drawString("left", indent, yoffset); //$NON-NLS-1$
        if (stage == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(stage.getLeft()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      // Stops once the next line would start at or below the component's bottom edge.
      if (yoffset >= maxHeight) {
        break;
      }
      if (yoffset >= extraDistance) {
        graphics.drawString("top", indent, yoffset); //$NON-NLS-1$
        if (stage == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(stage.getTop()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }
      if (yoffset >= extraDistance) {
        graphics.drawString("width", indent, yoffset); //$NON-NLS-1$
        if (stage == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(stage.getWidth()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }
      if (yoffset >= extraDistance) {
        graphics.drawString("height", indent, yoffset); //$NON-NLS-1$
        if (stage == null) {
          graphics.drawString("undefined", atScreenX, yoffset);
        } else {
          graphics.drawString(String.valueOf(stage.getHeight()), atScreenX, yoffset);
        }
      }

      yoffset += fontHeight;
      if (yoffset >= maxHeight) {
        break;
      }

    }
    final int lineLength = 4;
    // Keeps displayStart between 0 and elements*4 - lineCount; 5 slots in a 144-pixel view give
    // lineCount 12 and limit 8.
    int limit = elements * lineLength - lineCount;
    if (displayStart > limit) {
      displayStart = limit;
    }
    if (displayStart < 0) {
      displayStart = 0;
    }
  }

}

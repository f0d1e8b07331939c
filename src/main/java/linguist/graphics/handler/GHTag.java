/*
 * Groups int fields for draw and six mouse events with a name prefix.
 */
package linguist.graphics.handler;

public class GHTag {

  int onDraw;
  int onMouseEnter;
  int onMouseExit;
  int onMouseDown;
  int onMouseUp;
  int onMouseMove;
  int onMouseDrag;
  
  final public static String PREFIX = "_tag_";

  GHTag() {
  }

}

package linguist.debug;

/**
  *'Marker' interface: after a step, the debugger executes nodes of this type
  * instead of pausing on them.
  */
public interface LDNoStep {
}

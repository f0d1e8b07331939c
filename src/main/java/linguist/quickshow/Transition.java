/*
 * Supplies a still image to AWT image consumers. The constructor copies the source and target
 * actors' images into int pixel arrays sized by the source actor's width and height.
 * startProduction then sends the target pixels to every registered consumer as one finished frame
 * and unregisters each one. Consumers are kept in a Vector with no duplicates.
 */
package linguist.quickshow;

import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;
import java.util.Hashtable;
import java.util.Vector;

public class Transition implements ImageProducer, Runnable
{
  // >> Private Members
  private Actor source;
  private Actor target;
  private int transition;
  private int direction;
  private Vector consumers = new Vector();
  private Hashtable properties = new Hashtable();
  private ColorModel model = Toolkit.getDefaultToolkit().getColorModel();
  private int[] sourcePixels;
  private int[] targetPixels;
  /**
   * Stays -1 until the constructor replaces it with the source actor's width or height.
   */
  private int width = -1;
  private int height = -1;

  // >> Public Constructor
  public Transition(Actor source, Actor target, int transition, int direction)
  {
    this.source = source;
    this.target = target;
    this.transition = transition;
    this.direction = direction;
    new Thread(this).start();

    // Fill Source Pixels
    width = source.getWidth();
    height = source.getHeight();
    sourcePixels = new int[width * height];
    // With offset 0 and scansize width, the grabber fills the array row by row. grabPixels blocks
    // until it finishes, and an interrupt is swallowed, so any entries not yet written stay zero.
    PixelGrabber grabber = new PixelGrabber(source.getImage(), 0, 0, width, height, sourcePixels, 0, width);
    try { grabber.grabPixels(); } catch (InterruptedException e) { }

    // Fill Target Pixels
    targetPixels = new int[width * height];
    // The target is grabbed over the source's rectangle, so both arrays share one width-by-height
    // layout.
    grabber = new PixelGrabber(target.getImage(), 0, 0, width, height, targetPixels, 0, width);
    try { grabber.grabPixels(); } catch (InterruptedException e) {  }
  }

  // >> Run
  public void run()
  {
  }

  // >> Add Consumer
  public void addConsumer(ImageConsumer consumer)
  {
    // A consumer that is already registered is ignored, so each one receives each frame once.
    if (!consumers.contains(consumer)) consumers.addElement(consumer);
  }

  // >> Is Consumer?
  public boolean isConsumer(ImageConsumer consumer)
  {
    return consumers.contains(consumer);
  }

  // >> Remove Consumer
  public void removeConsumer(ImageConsumer consumer)
  {
    consumers.removeElement(consumer);
  }

  // >> Request top-Down Left-Right Resend
  public void requestTopDownLeftRightResend(ImageConsumer consumer)
  {
    consumer.setDimensions(width, height);
    consumer.setProperties(properties);
    consumer.setColorModel(model);
    consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT | ImageConsumer.SINGLEPASS | ImageConsumer.SINGLEFRAME);
    // This resend delivers the target pixels but never calls imageComplete.
    consumer.setPixels(0, 0, width, height, model, targetPixels, 0, width);
  }

  // >> Start Production
  public void startProduction(ImageConsumer consumer)
  {
    if (consumer != null)
    {
      addConsumer(consumer);

      // Produce the image for every registered consumer, then drop it
      for (int i = 0; i < consumers.size(); i++)
      {
        ImageConsumer consumer1 = (ImageConsumer)consumers.elementAt(i);
        produce(consumer1);
        consumers.removeElement(consumer1);
        i--;
      }
    }
  }

  // >> Produce
  private void produce(ImageConsumer consumer)
  {
    consumer.setDimensions(width, height);
    consumer.setProperties(properties);
    consumer.setColorModel(model);
    consumer.setHints(ImageConsumer.SINGLEPASS | ImageConsumer.SINGLEFRAME);
    consumer.setPixels(0, 0, width, height, model, targetPixels, 0, width);
    // STATICIMAGEDONE, after the SINGLEFRAME hint, tells the consumer that no more pixels will
    // follow.
    consumer.imageComplete(ImageConsumer.STATICIMAGEDONE);
  }
}

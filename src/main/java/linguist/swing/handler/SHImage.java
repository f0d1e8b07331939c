package linguist.swing.handler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import linguist.debug.LDNoStep;
import linguist.handler.LHConstant;
import linguist.runtime.LRError;

/**
 * A constant image read from a file on pass 2; its value stays null when the file holds no image.
 * With "at" or "size" the icon is the part of the image from ax, ay, of size sx by sy (-1 meaning
 * up to the edge).
 */
public class SHImage extends LHConstant implements LDNoStep {
  private int ax, ay, sx, sy;
  private boolean hasat;

  public SHImage(int line, String name, String path, int ax, int ay, int sx, int sy,
      boolean hasat, int pass) {
    super(line, name, null);
    this.ax = ax;
    this.ay = ay;
    this.sx = sx;
    this.sy = sy;
    this.hasat = hasat;
    if (pass == 2) {
      try {
        byte[] data = Files.readAllBytes(Paths.get(path));
        if (ImageIO.read(new ByteArrayInputStream(data)) != null) {
          setValue(data);
        }
      } catch (IOException e) {
      }
    }
  }

  public Icon getIcon() throws LRError {
    try {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream((byte[]) getValue()));
      if (hasat) {
        image = image.getSubimage(ax, ay, sx < 0 ? image.getWidth() - ax : sx,
            sy < 0 ? image.getHeight() - ay : sy);
      }
      return new ImageIcon(image);
    } catch (IOException e) {
      throw new LRError(e);
    }
  }

  public int execute() {
    return pc + 1;
  }
}

package breakout;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

/**
 * Bilder und Geraeusche des Spiels.
 */
public class BMedia {
  private Spiel spiel;
  private Sound sound = new Sound();

  public BMedia(Spiel spiel) {
    this.spiel = spiel;
  }

  /**
   * Laedt ein Bild und wartet, bis es fertig geladen ist.
   *
   * @param loc Pfad des Bildes, relativ zum Arbeitsverzeichnis
   */
  public Image getImage(String loc) {
    Image bild = Toolkit.getDefaultToolkit().getImage(loc);
    MediaTracker tracker = new MediaTracker(spiel);
    tracker.addImage(bild, 0);
    try {
      // Blocks until the image is fully loaded, so it can be drawn at full size at once; after an
      // interrupt the image may still be incomplete.
      tracker.waitForID(0);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return bild;
  }

  /**
   * Spielt das Geraeusch, das xml/sound.xml der soundId zuordnet.
   */
  public void spieleSound(String soundId) {
    sound.spieleSound(soundId);
  }
}

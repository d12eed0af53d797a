/*
 * Holds one level as Brett.nextLevel reads it: a name passed to listeners, an optional picture
 * path and a grid of cell codes, one per block position.
 */
package breakout;

/**
 * Beschreibung eines Levels: Name, Bild und Block-Feld.
 */
public class Level {
  private String name;
  private String image;
  private String[][] feld;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String[][] getFeld() {
    return feld;
  }

  public void setFeld(String[][] feld) {
    this.feld = feld;
  }
}

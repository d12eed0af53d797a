package breakout;

import java.io.IOException;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

/**
 * Lädt Level aus einer XML (mit JDOM)
 */
public class LevelLoader {
  
  /** 
   * Lädt level mit der hier übergebenen Id, gibt Level zurück
   * 
   * @return Level oder null falls die level-id nicht existiert
   */
  public Level loadLevel(int id) {
    Level levelDescription = new Level(); //Name und Block-Feld
    SAXBuilder saxbuild = new SAXBuilder();
    // Resolved as a path relative to the working directory, so the game has to be started from the
    // folder containing xml/.
    InputSource is = new InputSource("xml/level.xml"); //xml nicht im klassenpfad
    int izeile = 0, ispalte = 0; //String Array Index
    String[][] feld = null;
    
    try {
      Document doc = saxbuild.build(is);
      Element root = doc.getRootElement();

      List<Element> levels = root.getChildren("level");
      Element level = null;

      String intxt = id + "";
      for (Element l : levels) {
        // Every level element must have an id attribute, or this throws a NullPointerException.
        // The first matching id wins.
        if (l.getAttribute("id").getValue().equals(intxt)) {
          level = l;
          break;
        }
      }
      if (level == null) {
        return null; //id nicht gefunden;
      }
      
      Element bild = level.getChild("bild"); //optional
      if (bild != null) {
        // If bild exists, loc is required; without it getValue throws.
        Attribute loc = bild.getAttribute("loc"); //required, String
        levelDescription.setImage(loc.getValue());
      }
      
      Element name = level.getChild("name"); //optional
      if (name != null) {
        levelDescription.setName(name.getValue());
      }

      List<Element> rows = level.getChildren("row"); //alle rows auslesen
      for (Element e : rows) {
        ispalte = 0;
        List<Element> zellen = e.getChildren("zelle"); //alle zellen der row
        if (izeile == 0) { //jetzt erkennen wir wie gross das Feld ist
          // The field size comes from the row count and the cell count of the first row. A later
          // row with more cells overflows the array, and fewer cells leave nulls.
          feld = new String[rows.size()][zellen.size()];
        }

        for (Element z : zellen) {
          feld[izeile][ispalte] = z.getAttribute("type").getValue();
          ispalte++;
        }
        izeile++;
      }
      // Stays null when the level has no rows. After a parse error the returned Level can be
      // partly filled rather than null.
      levelDescription.setFeld(feld);
      
    } catch (JDOMException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return levelDescription;
  }

  /**
   * Hauptmethode zum direkten Testen
   */
  public static void main(String[] args) {
    new LevelLoader().loadLevel(0); 
  }

}

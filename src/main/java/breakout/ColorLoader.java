package breakout;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * Liest und speichert die Farbsaetze in xml/color.xml (mit JDOM).
 */
public class ColorLoader {
  private static final String DATEI = "xml/color.xml";

  private static Document laden() throws JDOMException, IOException {
    // The file is read afresh on every call, so a set saved by saveColorset shows at once.
    return new SAXBuilder().build(new InputSource(DATEI));
  }

  /**
   * @return der aktive Farbsatz ("0" oder "1")
   */
  public static String getColorset() throws JDOMException, IOException {
    // The root attribute aktiv holds the id of the active farbsatz.
    return laden().getRootElement().getAttributeValue("aktiv");
  }

  /**
   * Speichert den aktiven Farbsatz.
   *
   * @param colorset Farbsatz ("0" oder "1")
   */
  public static void saveColorset(String colorset) {
    try {
      Document doc = laden();
      doc.getRootElement().setAttribute("aktiv", colorset);
      // Writes the whole document back, so the other sets are kept and only aktiv changes.
      FileOutputStream output = new FileOutputStream(DATEI);
      new XMLOutputter(Format.getPrettyFormat()).output(doc, output);
      output.close();
    } catch (JDOMException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Liefert eine Farbe des aktiven Farbsatzes.
   *
   * @param name Element der Farbe im Farbsatz, z.B. "ball"
   */
  public static Color getColor(String name) throws JDOMException, IOException {
    Element root = laden().getRootElement();
    for (Element satz : (List<Element>) root.getChildren("farbsatz")) {
      if (satz.getAttributeValue("id").equals(root.getAttributeValue("aktiv"))) {
        // Color.decode reads the element text as a number, for example "#FF0000" is red.
        return Color.decode(satz.getChildText(name));
      }
    }
    // Null when no farbsatz has the active id.
    return null;
  }
}

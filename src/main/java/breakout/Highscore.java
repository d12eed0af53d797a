package breakout;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.ProcessingInstruction;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * <p>
 * Klasse zum Anzeigen und Speichern der Highscoreliste
 * </p>
 * 
 */
public class Highscore {
  private String highscore; // Highscoretext
  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
  Document docxml;
  Element root = new Element("StartElement");
  Document doc = new Document(root);

  // Vector für Highscore
  Vector<Spieler> spielerVector = new Vector<Spieler>();
  // Vector für spielerliste
  Vector<Spieler> spielerVectorListe = new Vector<Spieler>();
  private String spielername; // Spielername
  // xml
  private String spielerNameXml; // Spielername für xml
  private int spielerPunkteXml; // Spielerpunkte für xml
  // liste
  private String spielerNameListe; // Spielername für spielerliste
  private int spielerPunkteListe; // Spielerpunkte für spieleliste

  // XML Highscore lesen
  // ID und Punkte
  // Eine fehlende Datei gilt als leere Liste; eine fehlerhafte wird als JDOMException
  // weitergegeben, damit writeHighscore sie nicht mit der neuen Liste ueberschreibt.
  private void loadHighscore() throws JDOMException {
    // Vector leeren
    spielerVector.clear();
    // neues SAXBuilder-Objekt
    SAXBuilder sxbuild = new SAXBuilder();
    // InputSource erzeugen
    InputSource is = new InputSource("xml/highscore.xml");
    try {
      // Document aus der InputSource
      Document doc = sxbuild.build(is);
      // Rootelement
      Element root = doc.getRootElement();
      // Liste mit allen spieler
      List list = root.getChildren("spieler");
      // Iterator
      Iterator iterator = list.iterator();
      // Counts the entries in file order, only to be passed along to readSpieler.
      int i = 0;
      // solange es weitere Elemente in der Liste gibt
      while (iterator.hasNext()) {
        // 1. Element wird gelesen und weiter gegeben
        readSpieler((Element) iterator.next(), i);
        i++;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    showHighscore();

  }

  // Liest aus dem Element
  public void readSpieler(Element element, int i) {
    // Expects every spieler element to have name and punkte children; a missing child or
    // non-numeric punkte throws from here and stops loading the whole list. The index i is not
    // used.
    spielerVector.addElement(new Spieler(element.getChild("name").getText(),
        Integer.parseInt(element.getChild("punkte").getText())));
  }

  // Beim Erstellen der Spielerliste wird Namen auf gleichheit überprüft und
  // bei einem vorhandenen Namen keine Ausgabe erstellt
  public int ueberpruefeName(Element element, String s) {
    // Returns 1 for an exact, case-sensitive match and 0 otherwise, so the caller can use the
    // result as a loop stop flag.
    if (element.getChild("name").getText().equals(s)) {
      return 1;
    }
    return 0;
  }

  // Ausgabe der Highscoreliste
  private void showHighscore() {
    // Rebuilt from scratch on each load; a missing file gives an empty list.
    highscore = "Die Highscoreliste:\n";
    // Sortieren
    Collections.sort(spielerVector);
    // Shows at most the first five entries after sorting, highest score first; with fewer than
    // five, all of them are shown.
    if (spielerVector.size() < 5) {
      for (int i = 0; i < spielerVector.size(); i++) {
        highscore = highscore + spielerVector.elementAt(i).getName() + ": "
            + spielerVector.elementAt(i).getPunkte() + "\n";
      }
    } else {
      for (int i = 0; i < 5; i++) {
        highscore = highscore + spielerVector.elementAt(i).getName() + ": "
            + spielerVector.elementAt(i).getPunkte() + "\n";
      }
    }
  }

  // Schreibt alle Spieler und Punkte in die Spielerliste
  // Name und Punkte
  public void schreibeSpielerListe(Vector<Spieler> spielerVectorListe)
      throws IOException, JDOMException {
    // neues SAXBuilder-Objekt
    SAXBuilder builder = new SAXBuilder();
    // Document erzeugen durch Einlesen aus der XML-Datei
    Document doc = builder.build("xml/spielerliste.xml");
    // Rootelement aus der Datei einlesen
    Element root = doc.getRootElement();

    // DocType auf spielerliste.dtd setzen
    DocType testType = doc.getDocType();
    DocType doctype = new DocType("spielerliste", "spielerliste.dtd");
    // A doctype is only set when none exists or it already equals this one; a different existing
    // doctype is left unchanged.
    if (testType == null || testType.equals(doctype)) {
      doc.setDocType(doctype);
    }

    // Stylesheet xsl einbinden

    if (!doc.getContent(0).toString().equals(
        "[ProcessingInstruction: <?xml-stylesheet type=\"text/xsl\" "
            + "href=\"spielerliste.xsl\"?>]")) {
      // The stylesheet instruction is put in first position unless the first node's toString text
      // already matches it exactly. Any other formatting of an existing instruction adds a second
      // one.
      HashMap piMap = new HashMap(2);
      piMap.put("type", "text/xsl");
      piMap.put("href", "spielerliste.xsl");
      ProcessingInstruction procIns = new ProcessingInstruction(
          "xml-stylesheet", piMap);
      doc.getContent().add(0, procIns);
    }

    for (int i = 0; i < spielerVectorListe.size(); i++) {
      spielerNameListe = spielerVectorListe.elementAt(i).getName();
      spielerPunkteListe = spielerVectorListe.elementAt(i).getPunkte();

      // Elemente für spielerliste erzeugen

      Element spielstand = new Element("spielstand");
      spielstand.addContent(
          new Element("spieler-ref").setAttribute("ref", spielerNameListe))
          .addContent(
              new Element("punkte").addContent(String
                  .valueOf(spielerPunkteListe)));

      // Kinder von spieler
      Element spielername = new Element("spielername");
      // Built for every entry, but attached below only when no spielername with the same name text
      // exists yet.
      spielername.setAttribute("id", spielerNameListe).addContent(
          new Element("name").addContent(spielerNameListe));

      // Neue Elemente in Eltern spielstand einfügen
      root.getChild("spielstaende").addContent(spielstand);

      // Überprüfen ob es schon einen Eintrag mit diesem Namen in der XML gibt
      // Liste mit allen spielern
      List list = root.getChild("spieler").getChildren("spielername");
      // Iterator
      Iterator iterator = list.iterator();
      int vorhanden = 0;
      // solange es weitere Elemente in der Liste gibt
      while (iterator.hasNext() && vorhanden == 0) {
        // 1. Element wird gelesen und weiter gegeben
        vorhanden = ueberpruefeName((Element) iterator.next(), spielerNameListe);
      }
      // A score entry is always appended, while the player entry appears only once per name, so
      // repeated games by one name add scores but no duplicate players.
      if (vorhanden == 0) {
        root.getChild("spieler").addContent(spielername);
      }
      // Empties the passed list inside the loop, so size() becomes 0 and only the first element is
      // ever written.
      spielerVectorListe.removeAllElements();
    }

    XMLOutputter outputter = new XMLOutputter(Format
        .getPrettyFormat());

    // The stream is closed after writing; an IOException from output propagates to the caller.
    try (FileOutputStream output = new FileOutputStream("xml/spielerliste.xml")) {
      // alles in die xml schreiben
      outputter.output(doc, output);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

  }

  // XML Highscore schreiben
  // ID und Punkte
  public void writeHighscore(int score) throws IOException, JDOMException {
    // Reloads the file first, so the new score is ranked against the stored entries rather than
    // stale ones; a file that can't be parsed ends here and is left as it is.
    loadHighscore();
    // Spielernamen über einen Input Dialog einlesen
    spielername = JOptionPane.showInputDialog("Bitte Namen eingeben:");

    if (spielername == null || spielername.equals("")) {
      spielername = "";
      // Cancelling or entering an empty name exits the whole program without saving either file.
      System.exit(0);
    }
    // neue Elemente an den Vector anhängen
    spielerVector.addElement(new Spieler(spielername, score));

    // This list is a field, so entries left over from earlier calls would also be written.
    // schreibeSpielerListe clears it each time.
    spielerVectorListe.addElement(new Spieler(spielername, score));
    schreibeSpielerListe(spielerVectorListe);

    // Sortieren
    Collections.sort(spielerVector);
    // Wenn Vektor größer 5 ist wird der letzte Spieler gelöscht
    if (spielerVector.size() > 5) {
      // One new entry is added to at most five loaded ones, so removing index 5 after sorting
      // keeps the top five. If the file already held more than five, the extras remain.
      spielerVector.remove(5);
    }

    // Eltern erzeugen und einhängen
    Element root = new Element("highscore");
    // Document für highscore
    Document dokument = new Document(root);

    // DocType auf highscore.dtd setzen
    DocType doctype = new DocType("highscore", "highscore.dtd");
    dokument.setDocType(doctype);

    // Stylesheet xsl einbinden
    HashMap piMap = new HashMap(2);
    piMap.put("type", "text/xsl");
    piMap.put("href", "highscore.xsl");
    ProcessingInstruction procIns = new ProcessingInstruction("xml-stylesheet",
        piMap);
    // Index 0 places the stylesheet instruction before the root element, where processing
    // instructions of this kind are expected.
    dokument.getContent().add(0, procIns);

    // for schleife für alle Eltern
    for (int i = 0; i < spielerVector.size(); i++) {
      // Spielername und Punkte
      spielerNameXml = spielerVector.elementAt(i).getName();
      spielerPunkteXml = spielerVector.elementAt(i).getPunkte();
      // Elemente spieler, name und punkte erzeugen
      Element spieler = new Element("spieler");
      spieler.setAttribute("id", spielerNameXml);
      spieler.addContent(new Element("name").addContent(spielerNameXml))
          .addContent(
              new Element("punkte").addContent(String.valueOf(spielerPunkteXml)));
      // Elemente spieler, name und punkte einhängen
      root.addContent(spieler);
    }

    XMLOutputter outputter = new XMLOutputter(Format
        .getPrettyFormat());

    // Overwrites highscore.xml completely with the freshly built document, then closes it.
    try (FileOutputStream output = new FileOutputStream("xml/highscore.xml")) {
      // alles in die xml schreiben
      outputter.output(dokument, output);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  public String getHighscore() {
    // Rereads the file on every call, so the text always reflects the last saved state.
    try {
      loadHighscore();
    } catch (JDOMException e) {
      e.printStackTrace();
      highscore = "Die Highscoreliste ist nicht lesbar:\n" + e.getMessage();
    }
    return highscore;
  }
}

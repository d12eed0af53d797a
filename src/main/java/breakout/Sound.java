package breakout;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Panel;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

/**
 * Diese Klasse spielt Geraeuschdateien ab.
 */
public class Sound extends Panel {

	AudioClip soundHit;

	/**
	 * Spielt die uebergebene Geraeuschdatei ab falls im xml file ein entsprechender
	 *  soundId eintrag existiert. Im xml File sind zu der soundId die entsprechenden
	 *  soundNamen hinterlegt. 
	 * 
	 * @param soundId eintrag um auf den xml eintrag zuzugreifen
	 */

	public void spieleSound(String soundId) {
		// Parses sound.xml again on each call; an unknown id or a read error leaves this empty, so
		// nothing is played.
		String sound = "";

				// neues SAXBuilder-Objekt
			SAXBuilder sxbuild = new SAXBuilder();
			// InputSource erzeugen
			InputSource is = new InputSource("xml/sound.xml");
			try {
				// Document aus der InputSource
				Document doc = sxbuild.build(is);
				
				// Rootelement
				Element root = doc.getRootElement();
				// Every soundTyp needs an id attribute. If several match, the last one's name
				// wins.
				Iterator<Element> soundListe = root.getChildren("soundTyp").iterator();
			
				while (soundListe.hasNext()) {
					Element soundTyp = soundListe.next();
					if (soundId.equals(soundTyp.getAttribute("id").getValue())) {
						sound = soundTyp.getChild("name").getValue();
					}
				}
							
			} catch (JDOMException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

	
	if ("".equals(sound)) return;
		
	// The name is resolved relative to the working directory, with .wav appended.
	File f = new File("sound/" + sound + ".wav");

		try {
			soundHit = Applet.newAudioClip(f.toURI().toURL());
			soundHit.play();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}

}

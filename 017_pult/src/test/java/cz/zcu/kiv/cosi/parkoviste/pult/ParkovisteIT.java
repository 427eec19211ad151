/*
 * Boots the parking lot, gate, display and desk bundles in an embedded Felix with a three-place
 * lot, then checks the printed output: the lot must fill up and every free-place count must stay
 * between 0 and the capacity.
 */
package cz.zcu.kiv.cosi.parkoviste.pult;

import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.felix.EmbeddedFelix;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ParkovisteIT {

	@Test
	public void simulaceZaplniParkovisteAHlasiVolnaMista() throws Exception {
		// These properties are set before the framework starts because components read them as
		// they are built; PultComponent reads pult.pracovniDoba in its constructor.
		System.setProperty("parkoviste.kapacita", "3");
		System.setProperty("parkoviste.frekvence", "600");
		System.setProperty("pult.pracovniDoba", "1000");
		try (EmbeddedFelix felix = EmbeddedFelix.withHost("parkoviste_konfigurace", "016_parkoviste", "015_brana",
				"018_tabule", "017_pult")) {
			assertTrue(felix.awaitPrinted("Pult: Parkoviste plne!", 30000));
			assertTrue(felix.awaitPrinted("Na parkovisti zustalo: ", 3000));
			String vypis = felix.printed();
			assertTrue(vypis.contains("Parkoviste started..."));
			assertTrue(vypis.contains("Tabule: Zapnuto"));
			assertTrue(vypis.contains("Brana: Prijezd "));

			// volna mista klesnou az na 0 (plne), nikdy pod 0 ani nad kapacitu
			assertTrue(vypis.contains("Pult: Zbyva mist : 0"));
			// The optional minus sign lets a negative count match the pattern, so the range check
			// below catches it.
			Matcher zbyva = Pattern.compile("Pult: Zbyva mist : (-?\\d+)").matcher(vypis);
			while (zbyva.find()) {
				int mist = Integer.parseInt(zbyva.group(1));
				assertTrue(vypis, mist >= 0 && mist <= 3);
			}
		}
	}
}

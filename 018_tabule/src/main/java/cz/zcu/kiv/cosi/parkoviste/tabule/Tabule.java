/*
 * Prints parking-lot board messages to standard output from OSGi events, but only while switched
 * on through zap and vyp, whose flag gates every call to handleEvent.
 */
package cz.zcu.kiv.cosi.parkoviste.tabule;

import cz.zcu.kiv.cosi.parkoviste.konfigurace.IZapVyp;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class Tabule implements IZapVyp, EventHandler {

	private boolean zapnuto = false;

	@Override
	public void vyp() {
		zapnuto = false;
		println("Vypnuto");

	}

	@Override
	public void zap() {
		zapnuto = true;
		println("Zapnuto");
	}

	private void println(String output) {
		System.out.println("Tabule: " + output);
	}

	@Override
	public void handleEvent(Event event) {
		if (zapnuto) {

			if ("parkoviste/zbyva".equals(event.getTopic())) {
				println("Zbyva mist : " + event.getProperty("volnaMista"));
			} else {
				println("Parkoviste plne!");
			}
		}
	}

}

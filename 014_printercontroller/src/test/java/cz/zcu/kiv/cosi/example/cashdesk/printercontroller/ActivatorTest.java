package cz.zcu.kiv.cosi.example.cashdesk.printercontroller;

import cz.zcu.kiv.cosi.core.Host;

import org.junit.Test;

public class ActivatorTest {

	@Test
	public void startsAndStopsInCosiHost() throws Exception {
		Host.main(new String[] { Activator.class.getName() });
	}
}

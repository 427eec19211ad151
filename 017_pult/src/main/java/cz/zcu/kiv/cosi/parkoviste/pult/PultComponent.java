package cz.zcu.kiv.cosi.parkoviste.pult;

/**
 * Pult jako komponenta (OSGI-INF/pult.xml): pracovni doba v ms ze systemove vlastnosti pult.pracovniDoba,
 * start() bezi ve vlastnim vlakne, protoze se nevraci.
 */
public class PultComponent extends Pult {

	public PultComponent() {
		super(Integer.getInteger("pult.pracovniDoba", 2000));
	}

	protected void activate() throws Exception {
		Thread vlakno = new Thread(() -> {
			try {
				start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, "pult");
		vlakno.setDaemon(true);
		vlakno.start();
	}

	protected void deactivate() throws Exception {
		stop();
	}
}

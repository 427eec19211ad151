package cz.zcu.kiv.cosi.core;

/**
 * Stand-in for the CoSi framework's part: starts the bundle controls named on the command line, in order,
 * and stops them in reverse order.
 */
public final class Host {

	private Host() {
	}

	public static void main(String[] args) throws Exception {
		BundleContext context = new BundleContext() {
		};
		BundleControl[] controls = new BundleControl[args.length];
		for (int i = 0; i < args.length; i++) {
			controls[i] = (BundleControl) Class.forName(args[i]).getDeclaredConstructor().newInstance();
			controls[i].start(context);
			System.out.println("started " + args[i]);
		}
		for (int i = args.length - 1; i >= 0; i--) {
			controls[i].stop(context);
			System.out.println("stopped " + args[i]);
		}
	}
}

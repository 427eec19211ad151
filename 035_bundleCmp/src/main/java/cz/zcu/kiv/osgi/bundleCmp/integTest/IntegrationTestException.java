/*
 * Checked exception that carries only a message; the integration test entry point declares it in
 * its signature.
 */
package cz.zcu.kiv.osgi.bundleCmp.integTest;

/**
 * Base exception for integration test.
 */
public class IntegrationTestException extends Exception {

	private static final long serialVersionUID = 2964945231648535935L;
	
	public IntegrationTestException( String message ) {
		super(message);
   }

}

package cz.zcu.kiv.rondik.mp;

/**
 * This class contains application's constants.
 */
public class Const {
	
	/**
	 * Default name of the application.
	 */
	public static String APP_NAME = "Mathing pursuit ERPs detection";
	
	/**
	 * Length of a time window in samples.
	 */
	public static int DEFAULT_EPOCH_LENGTH = 1024;
	
	/**
	 * Number of a registration channel. Channels are counted from 0. 
	 */
	public static int DEFAULT_CHANNEL_INDEX = 0;
	
	/**
	 * Default number of iterations which will perform the mathing pursuit algorithm.
	 */
	public static int DEFAULT_NUMBER_OF_ITERATIONS = 5;
}

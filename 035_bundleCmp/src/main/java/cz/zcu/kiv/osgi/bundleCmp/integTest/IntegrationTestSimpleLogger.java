package cz.zcu.kiv.osgi.bundleCmp.integTest;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;

/**
 * Simple logger. Singleton.
 */
public class IntegrationTestSimpleLogger {

	public static final String INFO = "I";
	public static final String WARNING = "W";
	public static final String ERROR = "E";
	
	private String logFilePath;
	private BufferedWriter writer;
	private File file;
	private FileOutputStream outputStream;
	private OutputStreamWriter outputStreamWriter;
	
	private static final IntegrationTestSimpleLogger INSTANCE = new IntegrationTestSimpleLogger();
	
	/**
	 * Private constructor
	 */
	private IntegrationTestSimpleLogger() {}
	
	/**
	 * Inits logger 
	 */
	private void init() {
		
		try {
		
			file = new File(logFilePath);
			// Opened in append mode, so entries from earlier runs stay in the file.
			outputStream = new FileOutputStream(file, true);
			outputStreamWriter = new OutputStreamWriter(outputStream,"utf-8");
			writer = new BufferedWriter(outputStreamWriter);
			
		} catch (Exception e) {
			
			System.out.println("Log init error: " + e.getMessage());
			
		}
	}
	
	/**
	 * Checks whether log file has been initialized. If not, inits log.
	 */
	private void checkLogFile() {
		
		// Also re-inits when the log file has been deleted, recreating it at the current path. A
		// null path makes init fail, so every print retries.
		if (file == null || !file.exists()) {
			init();
		} 
		
	}
	
	/**
	 * Singleton's getInstance
	 */
	public static IntegrationTestSimpleLogger getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Sets path to log file
	 * 
	 * @param path - path to log file
	 */
	public void setLogFile(String path) {
		// Takes effect only at the next init, which runs when no file is open yet or the open file
		// no longer exists on disk.
		logFilePath = path;		
	}
	
	/**
	 * Prints info message to log file 
	 * 
	 * @param message - message to print
	 */
	public void print(String message) {
		
		checkLogFile();
		
		try {
			// If init failed, the message is dropped and nothing is printed.
			if (writer == null) {
				return;
			}
			writer.write(new Date() + " " + "[" + IntegrationTestSimpleLogger.INFO + "]"  + " " + message);
			writer.newLine();
			// Flushed per line so entries reach disk even though the writer is never closed.
			writer.flush();
		} catch (IOException e) {
			System.out.println("Cannot write to log file!");
		}
		
	}
	
	/**
	 * Prints message to log file.
	 * 
	 * @param type - type of log message (INFO / WARNING / ERROR)
	 * @param message - message to print
	 */
	public void print(String type, String message) {
		
		checkLogFile();
		
		try {
			if (writer == null) {
				return;
			}
			// Type is written as given, not checked against the constants.
			writer.write(new Date() + " " + "[" + type + "]"  + " " + message);
			writer.newLine();
			writer.flush();
		} catch (IOException e) {
			System.out.println("Cannot write to log file!");
		}
		
	}

}

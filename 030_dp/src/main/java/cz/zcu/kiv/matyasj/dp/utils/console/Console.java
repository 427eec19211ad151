package cz.zcu.kiv.matyasj.dp.utils.console;

import java.io.Flushable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A Java console handling interface.
 * 
 *
 */
public interface Console extends Flushable {
	
	/**
	 * Write a single byte to the console.
	 * @param b - a byte represented by an integer to write
	 * @throws IOException - if an I/O error occurs
	 */
	public void write(int b) throws IOException;
	
	/**
	 * Flush the output stream. This may be called if needed or when closing the application.
	 */
	@Override
	public void flush();
	
	/**
	 * Get the stream into which the output will be printed to.
	 * @return a stream into which the output will be printed to
	 */
	public OutputStream getOutputStream();
	
}

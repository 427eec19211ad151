package cz.zcu.kiv.rondik.mp.data;

import cz.zcu.kiv.jerpstudio.data.BufferCreator;
import cz.zcu.kiv.jerpstudio.data.formats.CorruptedFileException;

import java.io.File;
import java.io.IOException;

/**
 * Loads a user function from a text file.
 */
public class RawDataLoader {

	/**
	 * Reads the values of a function: numbers separated by white space.
	 * 
	 * @param file the text file
	 * @return the values
	 * @throws IOException if the file cannot be read, is empty or holds something else than numbers
	 */
	public static double[] loadAtom(File file) throws IOException {
		try {
			return BufferCreator.readValues(file);
		} catch (CorruptedFileException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	private RawDataLoader() {
	}
}

package cz.zcu.kiv.rondik.mp.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
		String[] words = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).trim().split("\\s+");
		if (words[0].isEmpty()) {
			throw new IOException("The file " + file.getName() + " holds no values.");
		}
		double[] values = new double[words.length];
		for (int i = 0; i < words.length; i++) {
			try {
				values[i] = Double.parseDouble(words[i]);
			} catch (NumberFormatException e) {
				throw new IOException("The file " + file.getName() + " holds \"" + words[i] + "\", which is not a number.");
			}
		}
		return values;
	}

	private RawDataLoader() {
	}
}

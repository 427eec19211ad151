package cz.zcu.kiv.jerpstudio.data;

import cz.zcu.kiv.jerpstudio.data.formats.CorruptedFileException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads a signal file into a buffer, a header and a list of epochs. Readable formats:
 * <ul>
 * <li>*.txt - one channel and one epoch, the values as numbers separated by white space,</li>
 * <li>*.vhdr - Brain Vision Data Exchange (binary INT_16, INT_32 or IEEE_FLOAT_32 data, little
 * endian, multiplexed or vectorized); every marker but "New Segment" starts an epoch.</li>
 * </ul>
 */
public class BufferCreator {

	private Buffer buffer;
	private Header header;
	private List<Epoch> epochs = new ArrayList<Epoch>();

	/**
	 * Reads the file.
	 * 
	 * @param file the signal file
	 * @throws IOException if the file cannot be read
	 * @throws CorruptedFileException if the format is not supported or the content is broken
	 */
	public BufferCreator(File file) throws IOException, CorruptedFileException {
		String name = file.getName().toLowerCase(Locale.ROOT);
		if (name.endsWith(".txt")) {
			double[] values = readValues(file);
			List<Channel> channels = new ArrayList<Channel>();
			channels.add(new Channel("Channel 1"));
			buffer = new Buffer(new double[][] { values });
			header = new Header(channels, values.length);
		}
		else if (name.endsWith(".vhdr")) {
			readBrainVision(file);
		}
		else {
			throw new CorruptedFileException("The format of " + file.getName()
					+ " is not supported. Open a signal in txt (*.txt) or Brain Vision (*.vhdr) format.");
		}
		if (epochs.isEmpty()) {
			epochs.add(new Epoch(0, "", ""));
		}
	}

	/**
	 * @param file a text file of numbers separated by white space
	 * @return the numbers
	 * @throws IOException if the file cannot be read
	 * @throws CorruptedFileException if the file is empty or holds something else than numbers
	 */
	public static double[] readValues(File file) throws IOException, CorruptedFileException {
		String[] words = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).trim().split("\\s+");
		if (words[0].isEmpty()) {
			throw new CorruptedFileException("The file " + file.getName() + " holds no values.");
		}
		double[] values = new double[words.length];
		for (int i = 0; i < words.length; i++) {
			try {
				values[i] = Double.parseDouble(words[i]);
			} catch (NumberFormatException e) {
				throw new CorruptedFileException("The file " + file.getName() + " holds \"" + words[i] + "\", which is not a number.");
			}
		}
		return values;
	}

	private void readBrainVision(File file) throws IOException, CorruptedFileException {
		Map<String, String> vhdr = readIni(file);
		String dataFile = vhdr.get("Common Infos.DataFile");
		String channelCount = vhdr.get("Common Infos.NumberOfChannels");
		if (dataFile == null || channelCount == null) {
			throw new CorruptedFileException(file.getName() + " is not a Brain Vision header: DataFile or NumberOfChannels is missing.");
		}
		if (!"BINARY".equalsIgnoreCase(vhdr.getOrDefault("Common Infos.DataFormat", "BINARY"))) {
			throw new CorruptedFileException("Only binary Brain Vision data can be read.");
		}
		String format = vhdr.getOrDefault("Binary Infos.BinaryFormat", "INT_16").toUpperCase(Locale.ROOT);
		int size = format.equals("INT_16") ? 2 : 4;
		if (!format.equals("INT_16") && !format.equals("INT_32") && !format.equals("IEEE_FLOAT_32")) {
			throw new CorruptedFileException("Binary format " + format + " is not supported.");
		}
		boolean vectorized = "VECTORIZED".equalsIgnoreCase(vhdr.get("Common Infos.DataOrientation"));

		int count;
		try {
			count = Integer.parseInt(channelCount.trim());
		} catch (NumberFormatException e) {
			throw new CorruptedFileException("Wrong number of channels: " + channelCount);
		}
		List<Channel> channels = new ArrayList<Channel>();
		double[] resolution = new double[count];
		for (int c = 0; c < count; c++) {
			// Ch<n>=<name>,<reference>,<resolution>,<unit>
			String[] info = vhdr.getOrDefault("Channel Infos.Ch" + (c + 1), "").split(",", -1);
			channels.add(new Channel(info[0].isEmpty() ? "Ch" + (c + 1) : info[0]));
			resolution[c] = (info.length > 2 && !info[2].trim().isEmpty()) ? Double.parseDouble(info[2].trim()) : 1;
		}

		ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(new File(file.getParentFile(), dataFile).toPath()))
				.order(ByteOrder.LITTLE_ENDIAN);
		int frames = data.capacity() / (size * count);
		double[][] values = new double[count][frames];
		for (int f = 0; f < frames; f++) {
			for (int c = 0; c < count; c++) {
				int index = size * (vectorized ? c * frames + f : f * count + c);
				double value = format.equals("INT_16") ? data.getShort(index)
						: format.equals("INT_32") ? data.getInt(index) : data.getFloat(index);
				values[c][f] = value * resolution[c];
			}
		}
		buffer = new Buffer(values);
		header = new Header(channels, frames);

		String markerFile = vhdr.get("Common Infos.MarkerFile");
		if (markerFile != null) {
			for (Map.Entry<String, String> marker : readIni(new File(file.getParentFile(), markerFile)).entrySet()) {
				// Mk<n>=<type>,<description>,<position from 1>,<points>,<channel>[,<date>]
				String[] info = marker.getValue().split(",", -1);
				if (marker.getKey().startsWith("Marker Infos.") && info.length > 2 && !info[0].equals("New Segment")) {
					epochs.add(new Epoch(Long.parseLong(info[2].trim()) - 1, info[0], info[1]));
				}
			}
			epochs.sort((a, b) -> Long.compare(a.getPosition(), b.getPosition()));
		}
	}

	/**
	 * Reads an ini-like file of Brain Vision into a map of "section.key" to value.
	 */
	private static Map<String, String> readIni(File file) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		String section = "";
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1)) {
			line = line.trim();
			if (line.startsWith("[") && line.endsWith("]")) {
				section = line.substring(1, line.length() - 1);
			}
			else if (!line.startsWith(";") && line.indexOf('=') > 0) {
				values.put(section + "." + line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1));
			}
		}
		return values;
	}

	/**
	 * @return values of all channels
	 */
	public Buffer getBuffer() {
		return buffer;
	}

	/**
	 * @return channels and length of the signal
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * @return epochs of the signal, at least one
	 */
	public List<Epoch> getEpochs() {
		return epochs;
	}
}

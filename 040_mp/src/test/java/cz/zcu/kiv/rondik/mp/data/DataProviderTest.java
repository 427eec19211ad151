/*
 * Tests DataProvider and RawDataLoader on files written to a temporary folder: a text file of
 * numbers gives one channel and one zero-padded epoch, a BrainVision header with its marker and
 * binary files gives named channels and epochs at the markers, the bundled sample recording has
 * its expected size, and wrong files raise CorruptedFileException.
 */
package cz.zcu.kiv.rondik.mp.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cz.zcu.kiv.jerpstudio.data.formats.CorruptedFileException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataProviderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String name, byte[] content) throws IOException {
		File file = folder.newFile(name);
		Files.write(file.toPath(), content);
		return file;
	}

	@Test
	public void txtSignalIsOneChannelAndOneEpochPaddedWithZeros() throws Exception {
		DataProvider data = new DataProvider(write("s.txt", "1.5 -2\n3e1\n".getBytes()));
		// Epoch length 4 exceeds the three values, so a trailing zero is expected.
		data.setEpochLength(4);
		assertArrayEquals(new double[] { 1.5, -2, 30, 0 }, data.getCurrentEpoch().getValues(), 0);
		assertEquals(1, data.getHeader().getChannels().size());
		assertEquals(1, data.getNumberOfEpochs());
	}

	@Test
	public void brainVisionChannelsAndMarkersGiveChannelsAndEpochs() throws Exception {
		write("b.vhdr", ("[Common Infos]\nDataFile=b.eeg\nMarkerFile=b.vmrk\nDataOrientation=VECTORIZED\nNumberOfChannels=2\n"
				+ "[Binary Infos]\nBinaryFormat=INT_16\n[Channel Infos]\nCh1=A,,0.5,uV\nCh2=B,,,uV\n").getBytes());
		write("b.vmrk", "[Marker Infos]\nMk1=New Segment,,1,1,0\nMk2=Stimulus,S  2,3,1,0\nMk3=Stimulus,S  1,2,1,0\n".getBytes());
		// channel A: 2 4 6, channel B: -1 -2 -3
		File vhdr = new File(folder.getRoot(), "b.vhdr");
		// Little-endian 16-bit values, one channel after the other; with A's resolution 0.5 the
		// test expects A read as 1,2,3.
		write("b.eeg", new byte[] { 2, 0, 4, 0, 6, 0, -1, -1, -2, -1, -3, -1 });
		DataProvider data = new DataProvider(vhdr);
		data.setEpochLength(2);
		assertEquals("B", data.getHeader().getChannels().get(1).getName());
		assertEquals(2, data.getNumberOfEpochs());
		// S 1 at position 2 comes before S 2 at 3, so epochs are expected in position order,
		// starting from the second sample.
		assertEquals("S  1", data.getCurrentEpoch().getDescription());
		assertArrayEquals(new double[] { 2, 3 }, data.getCurrentEpoch().getValues(), 0);
		data.setCurrentChannelIndex(1);
		// The epoch at position 3 has one sample left in channel B, then zero padding.
		assertArrayEquals(new double[] { -3, 0 }, data.getNextEpoch().getValues(), 0);
		assertEquals("Stimulus", data.getCurrentEpoch().getType());
	}

	@Test
	public void sampleRecordingHasThreeChannelsAndFourEpochs() throws Exception {
		DataProvider data = new DataProvider(new File("src/main/resources/samples/erp.vhdr"));
		assertEquals("Pz", data.getHeader().getChannels().get(2).getName());
		assertEquals(4, data.getNumberOfEpochs());
		assertEquals(4096, data.getHeader().getNumberOfSamples());
	}

	@Test
	public void wrongFilesAreRefused() throws Exception {
		// An unknown extension, a non-number, an empty text and a header without file names must
		// all be refused.
		for (File file : new File[] { write("s.edf", new byte[256]), write("bad.txt", "1 2 x".getBytes()),
				write("empty.txt", new byte[0]), write("h.vhdr", "[Common Infos]\n".getBytes()) }) {
			try {
				new DataProvider(file);
				fail(file.getName() + " was read");
			} catch (CorruptedFileException e) {
				// expected
			}
		}
	}

	@Test
	public void userFunctionIsReadFromTxt() throws Exception {
		assertArrayEquals(new double[] { 0, 0.5, -1 }, RawDataLoader.loadAtom(write("f.txt", " 0\t0.5\n-1 ".getBytes())), 0);
		try {
			// RawDataLoader turns the CorruptedFileException into an IOException.
			RawDataLoader.loadAtom(write("g.txt", "1 one".getBytes()));
			fail();
		} catch (IOException e) {
			// expected
		}
	}
}

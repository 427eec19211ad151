package cz.zcu.kiv.rondik.mp.data;

import cz.zcu.kiv.jerpstudio.data.Buffer;
import cz.zcu.kiv.jerpstudio.data.BufferCreator;
import cz.zcu.kiv.jerpstudio.data.Epoch;
import cz.zcu.kiv.jerpstudio.data.Header;
import cz.zcu.kiv.jerpstudio.data.InvalidFrameIndexException;
import cz.zcu.kiv.jerpstudio.data.formats.CorruptedFileException;
import cz.zcu.kiv.rondik.mp.Const;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * This class provides signal data for application.
 * 
 */
public class DataProvider {

	private Buffer buffer;
	private Header header;
	private List<Epoch> epochs;

	private int currentEpochIndex;
	private int epochLength;
	private int currentChannelIndex;

	/**
	 * Constructor - loads a file
	 */
	public DataProvider(File file) throws IOException, CorruptedFileException {
		loadFile(file);
	}

	/**
	 * Loads a file
	 * 
	 * @param file
	 *            input file to load
	 */
	public void loadFile(File file) throws IOException, CorruptedFileException {
		BufferCreator loader = new BufferCreator(file);

		this.buffer = loader.getBuffer();
		this.header = loader.getHeader();
		this.epochs = loader.getEpochs();

		loader = null;

		currentEpochIndex = 0;
		epochLength = Const.DEFAULT_EPOCH_LENGTH;
		currentChannelIndex = Const.DEFAULT_CHANNEL_INDEX;
	}

	/**
	 * Gets the epochs type
	 */
	public String getEpochType() {
		return epochs.get(currentEpochIndex).getDescription();
	}

	/**
	 * Gets another epoch and returns it. If the next epoch does not exists,
	 * return current epoch.
	 * 
	 * @return the next epoch signal values
	 */
	public CurrentEpochDataSet getNextEpoch() {
		if (currentEpochIndex < epochs.size() - 1) {
			currentEpochIndex++;
		}
		return getCurrentEpoch();
	}

	/**
	 * Gets another epoch and returns it. If the previous epoch does not exists,
	 * return current epoch.
	 * 
	 * @return the previous epoch signal values
	 */
	public CurrentEpochDataSet getPreviousEpoch() {
		if (currentEpochIndex > 0) {
			currentEpochIndex--;
		}
		return getCurrentEpoch();
	}

	/**
	 * Gets signal values of current epoch
	 * 
	 * @return the current epoch signal values
	 */
	public CurrentEpochDataSet getCurrentEpoch() {
		double[] values = new double[epochLength];
		if (epochs.size() > 0) {
			long begin = epochs.get(currentEpochIndex).getPosition();
			int i = 0;
			while (i < epochLength && begin + i < header.getNumberOfSamples()) {
				try {
					values[i] = buffer.getValue(currentChannelIndex, begin + i);
				} catch (InvalidFrameIndexException e) {
					e.printStackTrace();
				}
				i++;
			}
			if (i < values.length) { // not enough samples
				Arrays.fill(values, i, values.length, 0.0); // fill to the end
															// with zeros
			}
			return new CurrentEpochDataSet(values, currentEpochIndex, epochs.get(currentEpochIndex).getDescription(), epochs.get(currentEpochIndex).getType());
		} else {
			// no epoch - get whole signal (until epoch length reached)
			for (int i = 0; i < values.length; i++) {
				try {
					values[i] = buffer.getValue(currentChannelIndex, i);
				} catch (InvalidFrameIndexException e) {
					e.printStackTrace();
				}
			}
			return new CurrentEpochDataSet(values, currentEpochIndex, "", "");
		}

	}

	/**
	 * Gets header of loaded file
	 * 
	 * @return the header of loaded file
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * Gets index of actual epoch
	 * 
	 * @return index of actually selected epoch
	 */
	public int getCurrentEpochIndex() {
		return currentEpochIndex;
	}

	/**
	 * Sets index of epoch to be obtained
	 */
	public void setCurrentEpochIndex(int currentEpochIndex) {
		this.currentEpochIndex = currentEpochIndex;
	}

	/**
	 * Returns epoch length
	 * 
	 * @return the length of current epoch
	 */
	public int getEpochLength() {
		return epochLength;
	}

	/**
	 * Sets epoch length to be obtained
	 */
	public void setEpochLength(int epochLength) {
		this.epochLength = epochLength;
	}

	/**
	 * Returns current channel index
	 * 
	 * @return current channel index
	 */
	public int getCurrentChannelIndex() {
		return currentChannelIndex;
	}

	/**
	 * Selects the channel, which will be selected
	 * 
	 * @param currentChannelIndex
	 *            next channel (indexed from zero)
	 */
	public void setCurrentChannelIndex(int currentChannelIndex) {
		this.currentChannelIndex = currentChannelIndex;
	}

	/**
	 * Returns epoch count
	 * 
	 * @return count of epochs
	 */
	public int getNumberOfEpochs() {
		return epochs.size();
	}
}

/*
 * Toolbar that forwards user actions to the Provider. Channel changes and epoch-length changes go
 * through only after a yes/no confirmation, alongside previous/next stepping and direct jumps
 * through a 1-based epoch spinner that maps to the provider's 0-based index. setHeader fills the
 * channel list, sizes the spinner from the provider's epoch count and enables the controls. reset
 * clears them and disables the controls again, which is also their state after construction.
 */
package cz.zcu.kiv.rondik.mp.gui;

import cz.zcu.kiv.jerpstudio.data.Channel;
import cz.zcu.kiv.jerpstudio.data.Header;
import cz.zcu.kiv.rondik.mp.Const;
import cz.zcu.kiv.rondik.mp.Provider;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Toolbar pro volbu kanalu, prochazeni epoch a zmenu delky epochy.
 */
public class EpochsToolBar extends JToolBar {

	private Provider provider;

	/**
	 * Converts a 0-based epoch index to the 1-based spinner value, so index 4 shows as 5. When the
	 * value actually changes, the spinner's change listener fires and calls provider.jumpToEpoch
	 * with the 0-based index again.
	 */
	public void setEpochNumber(int epochNumber) {
		indexOfEpochJS.setValue(epochNumber + 1);
	}

	private static Dimension BUTTON_DIMENSION = new Dimension(130, 20);

	private JComboBox channelsJCB;
	private JButton changeChannelJB;
	private JButton previousJB;
	private JButton nextJB;
	private JSpinner indexOfEpochJS;
	private JComboBox epochLengthJCB;
	private JButton changeEpochLengthJB;
	private JTextField epochDescriptionJTF;
	private JLabel numberOfEpochsJL;


	public void setEpochDescription(String description){
		epochDescriptionJTF.setText(description);
	}


	/**
	 * If the spinner held another value, setting it to 1 fires the jump listener with index 0. The
	 * controls are then disabled through the overridden setEnabled.
	 */
	public void reset() {
		indexOfEpochJS.setValue(1);
		channelsJCB.setModel(new DefaultComboBoxModel<String>());
		epochDescriptionJTF.setText("");
		numberOfEpochsJL.setText("/ 0");
		setEnabled(false);
	}

	/**
	 * @param header 
	 */
	public void setHeader(Header header) {
		
		List<Channel> channels = header.getChannels();
		
		
		
		// Names are copied in header order, so combo index i matches channel i, and that index is
		// what changeElectrode receives.
		String namesOfElectrodes [] = new String[channels.size()];
		
		for(int i = 0; i < namesOfElectrodes.length; i++){
			namesOfElectrodes[i] = channels.get(i).getName();
		}
		
		channelsJCB.setModel(new DefaultComboBoxModel<String>(namesOfElectrodes));
		// The provider must already report at least one epoch. With a count of 0, the range 1..0
		// excludes the value 1 and the model constructor throws IllegalArgumentException. The
		// change listener keeps working because it is registered on the spinner, not on the
		// replaced model.
		indexOfEpochJS.setModel(new SpinnerNumberModel(1, 1, provider.getNumberOfEpochs(), 1));
		numberOfEpochsJL.setText("/ " + provider.getNumberOfEpochs());
		// The header must contain more channels than Const.DEFAULT_CHANNEL_INDEX, otherwise
		// setSelectedIndex throws IllegalArgumentException.
		channelsJCB.setSelectedIndex(Const.DEFAULT_CHANNEL_INDEX);
		setEnabled(true);
	}

	public EpochsToolBar(final Provider provider) {
		super();
		this.provider = provider;
		setLayout(new FlowLayout(FlowLayout.LEFT));

		changeChannelJB = new JButton("Change channel");
		changeChannelJB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				int n = JOptionPane.showConfirmDialog(provider.getMainFrame(), "Are you sure that you want change the channel?", "Change of channel", JOptionPane.YES_NO_OPTION);
				if (n == JOptionPane.YES_OPTION) {
					provider.changeElectrode(channelsJCB.getSelectedIndex());
				}
			}
		});

		previousJB = new JButton("Previous");
		previousJB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				provider.previousEpoch();
			}
		});

		channelsJCB = new JComboBox<String>();

		// The upper bound of 8096 only applies until setHeader replaces this model with one
		// bounded by the epoch count.
		indexOfEpochJS = new JSpinner(new SpinnerNumberModel(1, 1, 8096, 1));
		indexOfEpochJS.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent event) {
				provider.jumpToEpoch((Integer) indexOfEpochJS.getValue() - 1);
			}
		});

		nextJB = new JButton("Next");
		nextJB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				provider.nextEpoch();
			}
		});

		// The items are autoboxed Integers, which lets the length handler cast getSelectedItem to
		// Integer. Index 3 preselects 1024.
		Object[] lengths = new Object[]{128, 256, 512, 1024, 2048, 4096};

		epochLengthJCB = new JComboBox<Object>(lengths);
		epochLengthJCB.setSelectedIndex(3);

		changeEpochLengthJB = new JButton("Change length");
		changeEpochLengthJB.setPreferredSize(BUTTON_DIMENSION);
		changeEpochLengthJB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				int n = JOptionPane.showConfirmDialog(provider.getMainFrame(), "Are you sure thath you want change length of epoch?", "Change of epoch length", JOptionPane.YES_NO_OPTION);
				if (n == JOptionPane.YES_OPTION) {
					provider.changeEpochLenght((Integer) epochLengthJCB.getSelectedItem());
				}
			}
		});

		epochDescriptionJTF = new JTextField();
		epochDescriptionJTF.setEditable(false);
		epochDescriptionJTF.setPreferredSize(BUTTON_DIMENSION);

		channelsJCB.setPreferredSize(BUTTON_DIMENSION);
		changeChannelJB.setPreferredSize(BUTTON_DIMENSION);
		previousJB.setPreferredSize(BUTTON_DIMENSION);
		indexOfEpochJS.setPreferredSize(BUTTON_DIMENSION);
		nextJB.setPreferredSize(BUTTON_DIMENSION);

		numberOfEpochsJL = new JLabel("/ 0");

		add(channelsJCB);
		add(changeChannelJB);
		add(previousJB);
		add(indexOfEpochJS);
		add(numberOfEpochsJL);
		add(nextJB);
		add(new JLabel("Epoch lenght: "));
		add(epochLengthJCB);
		add(changeEpochLengthJB);
		add(new JLabel("Epoch description: "));
		add(epochDescriptionJTF);

//		 disabled at the start

		setEnabled(false);
		setFloatable(false);
	}

	/**
	 * Toggles only the seven input controls and does not call super, so the description field and
	 * the labels keep their state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		channelsJCB.setEnabled(enabled);
		changeChannelJB.setEnabled(enabled);
		previousJB.setEnabled(enabled);
		indexOfEpochJS.setEnabled(enabled);
		nextJB.setEnabled(enabled);
		epochLengthJCB.setEnabled(enabled);
		changeEpochLengthJB.setEnabled(enabled);
	}
}

/*
 * Swing panel that lists the user's loaded functions beside a signal plot, with Add and Remove
 * buttons above the list. The buttons never edit the list themselves: Add hands a chosen file to
 * the provider and Remove hands it the selected index. The list is rebuilt only in update, when an
 * observed object sends a UserBase. That keeps list position i equal to atom i of the provider's
 * user base, which the selection listener relies on when it sends that atom's values to the
 * viewer.
 */
package cz.zcu.kiv.rondik.mp.gui.tabs;

import cz.zcu.kiv.rondik.mp.Provider;
import cz.zcu.kiv.rondik.mp.algorithm.UserAtomDefinition;
import cz.zcu.kiv.rondik.mp.algorithm.UserBase;
import cz.zcu.kiv.rondik.mp.gui.SignalViewer2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UsersFunctionsTab extends JPanel implements Observer {

	private Provider provider;
	private JList functionsJL;
	private SignalViewer2 signalViewer;
	private JButton addFunctionJB;
	private JButton removeFunctionJB;
	private DefaultListModel functionsNamesDLM;

	/**
	 * Switches only the two buttons; super.setEnabled is not called, so the list and viewer keep
	 * reacting.
	 */
	@Override
	public void setEnabled(boolean x) {
		addFunctionJB.setEnabled(x);
		removeFunctionJB.setEnabled(x);
	}

	public void reset() {
		repaint();
	}

	public UsersFunctionsTab(Provider provider) {
		this.provider = provider;
		setLayout(new BorderLayout());
		createInside();
	}

	private void createInside() {
		functionsNamesDLM = new DefaultListModel();
		functionsJL = new JList(functionsNamesDLM);
		functionsJL.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		functionsJL.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		// With HORIZONTAL_WRAP, a row count of -1 lets Swing wrap the names to fill the space it
		// is given.
		functionsJL.setVisibleRowCount(-1);
		functionsJL.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				// The index is -1 when nothing is selected, and the viewer is then cleared with
				// null.
				int index = functionsJL.getSelectedIndex();
				if (index > -1) {
					// Uses the list index directly as the atom index in the user base and asks for
					// the atom's values at its original length.
					signalViewer.setValues(provider.getUserBase().getAtom(index).getValues(provider.getUserBase().getAtom(index).getOriginalLength()));
				}
				else {
					signalViewer.setValues(null);
				}
			}
		});

		JScrollPane listScroller = new JScrollPane(functionsJL);
		listScroller.setPreferredSize(new Dimension(100, 80));

		JPanel signalViewerJP = new JPanel(new GridLayout(1, 1));
		signalViewer = new SignalViewer2(signalViewerJP);
		signalViewerJP.add(signalViewer);

		addFunctionJB = new JButton("Add");
		addFunctionJB.setPreferredSize(TabConst.BUTTON_DIMENSION);
		addFunctionJB.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				loadAtom();
			}
		});

		removeFunctionJB = new JButton("Remove");
		removeFunctionJB.setPreferredSize(TabConst.BUTTON_DIMENSION);
		removeFunctionJB.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				removeAtom();
			}
		});

		JPanel addRemoveJP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		addRemoveJP.add(addFunctionJB);
		addRemoveJP.add(removeFunctionJB);

		add(addRemoveJP, BorderLayout.NORTH);
		add(listScroller, BorderLayout.WEST);
		add(signalViewerJP, BorderLayout.CENTER);
	}

	/**
	 * Loads function from file chosen using UsersFunctionsFileChooser.
	 */
	private void loadAtom() {
		UsersFunctionsFileChooser uffc = new UsersFunctionsFileChooser();
		int returnVal = uffc.showOpenDialog(this);
		// A cancelled dialog does nothing; after a load the list only changes when update receives
		// the new UserBase.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			provider.addFunction(uffc.getSelectedFile());
		}
	}

	/**
	 * Remove selected item from the list.
	 */
	private void removeAtom() {
		// With no selection, the message depends on the list: an error if it is empty, otherwise a
		// hint to select an entry first.
		int index = functionsJL.getSelectedIndex();
		if (index > -1) {
			provider.removeFunction(index);
		}
		else {
			if (functionsNamesDLM.isEmpty()) {
				JOptionPane.showMessageDialog(this, "No functions to remove.", "Error", JOptionPane.ERROR_MESSAGE);
			}
			else {
				JOptionPane.showMessageDialog(this, "Choose file with a function at first.", "Help", JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

	@Override
	public void update(Observable sender, Object msg) {
		if (msg instanceof UserBase) {
			UserBase ub = (UserBase)msg;
			// Rebuilds the whole list from the base instead of patching it, so removals and
			// reordering are picked up too.
			functionsNamesDLM.removeAllElements();
			for (UserAtomDefinition uad : ub) {
				functionsNamesDLM.addElement(uad.getName());
				// Each added name is selected in turn, and each selection fires valueChanged. With
				// three atoms the indices 0, 1 and 2 are selected, so the viewer ends on atom 2,
				// the newest entry.
				functionsJL.setSelectedIndex(functionsNamesDLM.size()-1);
			}
			repaint();
		}
	}
}

/*
 * Collects the host, path and port of a remote SOFA 2 repository, lets the user test a connection
 * to it, and combines the fields into an HTTP URL string. createControl builds the form, and key
 * listeners on host and path switch page completion. The test button and getLocation both read the
 * widget fields, so they work only after createControl has run.
 */
package cz.zcu.kiv.comav.loaders.sofa2.wizard;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.objectweb.dsrg.sofa.repository.ConfigurationHelper;
import org.objectweb.dsrg.sofa.repository.RepositoryAgent;
import org.objectweb.dsrg.sofa.repository.RepositoryQuery;
import org.objectweb.dsrg.sofa.repository.model.RepositoryData;

public class SelectRemoteProjectPage extends WizardPage {

	private Composite container;
	private Text hostTextField;
	private Text pathTextField;
	private Spinner portSpinner;
	private Label connectionLabel;

	protected SelectRemoteProjectPage() {
		super("Choose project source");
		setTitle("Choose remote repository");
		setDescription("You can choose any SOFA 2 repository.");
	}

	@Override
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		// Two columns pair each label with its field; the button and the status label then share
		// the last row.
		layout.numColumns = 2;
		Label label;
		Button button;
		GridData gd;

		label = new Label(container, SWT.NONE);
		label.setText("Host");

		hostTextField = new Text(container, SWT.BORDER | SWT.SINGLE);
		hostTextField.setText("localhost");
		hostTextField.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			// The page is complete only while both host and path are non-empty; only key releases
			// in either field re-evaluate this.
			public void keyReleased(KeyEvent e) {
				if (hostTextField.getText().isEmpty()
						|| pathTextField.getText().isEmpty()) {
					setPageComplete(false);
					return;
				}
				setPageComplete(true);
			}
		});

		gd = new GridData(GridData.FILL_HORIZONTAL);
		hostTextField.setLayoutData(gd);

		label = new Label(container, SWT.NONE);
		label.setText("Path");

		pathTextField = new Text(container, SWT.BORDER | SWT.SINGLE);
		pathTextField.setText("/SofaServlet");
		pathTextField.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {

				if (hostTextField.getText().isEmpty()
						|| pathTextField.getText().isEmpty()) {
					setPageComplete(false);
					return;
				}
				setPageComplete(true);
			}
		});

		gd = new GridData(GridData.FILL_HORIZONTAL);
		pathTextField.setLayoutData(gd);

		label = new Label(container, SWT.NONE);
		label.setText("Port");

		portSpinner = new Spinner(container, SWT.BORDER);
		// The port is limited to 1000–65535 and starts at 8173.
		portSpinner.setMinimum(1000);
		portSpinner.setMaximum(65535);
		portSpinner.setSelection(8173);
		portSpinner.setIncrement(1);

		button = new Button(container, SWT.NONE);
		button.setText("Test connection");
		button.addMouseListener(new MouseListener() {

			public void mouseDoubleClick(MouseEvent e) {
			}

			public void mouseDown(MouseEvent e) {
			}

			// Builds a repository agent from getLocation and asks it for repository data. Null
			// data and a MalformedURLException both show the failure text.
			public void mouseUp(MouseEvent e) {
				try {
					RepositoryAgent agent = new RepositoryAgent(ConfigurationHelper
							.createStandardConfiguration(getLocation()));
					RepositoryQuery query = agent.getQuery();
					RepositoryData data = query.getRepositoryDataObject();
					if (data != null) {
						connectionLabel.setText("Repository path verified.");
					} else {
						connectionLabel.setText("Connection to repository failed.");
					}
				} catch (MalformedURLException e1) {
					connectionLabel.setText("Connection to repository failed.");
				}
			}
		});

		// Created after the button's listener is attached; the listener reads this field only when
		// clicked, by which time it is set.
		connectionLabel = new Label(container, SWT.NONE);
		connectionLabel.setText("Connection was not tested yet...");

		setControl(container);
		// Starts complete because the default host and path are both non-empty.
		setPageComplete(true);
	}

	public String getLocation() {
		URL url;
		try {
			url = new URL("http", hostTextField.getText(), portSpinner
					.getSelection(), pathTextField.getText());
			return url.toString();
		} catch (MalformedURLException e) {
		}
		return null;
	}

}

package cz.zcu.kiv.comav.loaders.osgi.wizard;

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
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * ProjectnamePage is one page wizard, which let user to choose
 * name of their OSGi application and location, which will be scanned for 
 * OSGi bundles 
 */
public class ProjectNamePage extends WizardPage {
	private Text projectNameTextField;
	private Text projectLocationTextField;
	
	private Composite container;
	
		
	/**
	 * create ProjectNamePage
	 */
	public ProjectNamePage() {
		super("OSGi project");
		setTitle("OSGi project");
		setDescription("Insert name of this OSGi project and select bundles, you wish to visualize.");
	}

	
	/*
	 *  create grid layout for project name text field;
	 *  after changing text, refresh page complete button;
	 *  Create browse button for file choosing. Text next to button is modified
	 *  after choosing file directory
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 3;

		Label projectNameLabel= new Label(container, SWT.NONE);
		projectNameLabel.setText("Project name");
		
		projectNameTextField = new Text(container, SWT.BORDER | SWT.SINGLE);
		projectNameTextField.setText("");
		projectNameTextField.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
					if(projectLocationTextField.getText().isEmpty() || projectNameTextField.getText().isEmpty()) { 
						setPageComplete(false);
					} else {
						setPageComplete(true);
					}
				}
		});
		
		Label labelEmpty= new Label(container, SWT.NONE);
		labelEmpty.setText("");
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		projectNameTextField.setLayoutData(gd);
			
		setControl(container);
		setPageComplete(false);
		
		Label label1 = new Label(container, SWT.NONE);
		label1.setText("Insert path to bundle");
		
		projectLocationTextField = new Text(container, SWT.BORDER | SWT.SINGLE);
		projectLocationTextField.setText("");
		projectLocationTextField.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {				
			}

			public void keyReleased(KeyEvent e) {
					if(projectLocationTextField.getText().isEmpty() || projectNameTextField.getText().isEmpty()) { 
						setPageComplete(false);
					} else {
						setPageComplete(true);
					}
				}
		});
		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		projectLocationTextField.setLayoutData(gd);
		
		final Button button = new Button(container, SWT.NONE);
		button.setText("...");
		
		
		button.addMouseListener(new MouseListener() {
			
			public void mouseUp(MouseEvent e) {
				DirectoryDialog dlg = new DirectoryDialog(button.getShell());

				// Change the title bar text
				dlg.setText("Choose directory");

				// Customizable message displayed in the dialog
				dlg.setMessage("Bundles from this directory will by automatically loaded.");

				// Calling open() will open and run the dialog.
				// It will return the selected directory, or
				// null if user cancels
				String dir = dlg.open();
				if (dir == null) {
					return;
				} else {
					// Set the text box to the new selection
					projectLocationTextField.setText(dir);
					
					if(!projectLocationTextField.getText().isEmpty() && !projectNameTextField.getText().isEmpty()) {
						setPageComplete(true);
					}
				}
				
				
			}
			
			
			public void mouseDown(MouseEvent e) {
			}
			
			public void mouseDoubleClick(MouseEvent e) {
			}

		});
		
		
	}

	/**
	 * @return name of this project, which is simply take from whatever the user write to the text field
	 */
	public String getProjectName() {
		return projectNameTextField.getText();
	}


	public String getProjectLocation() {
		
		return projectLocationTextField.getText();
	}
	
	

}

/*
 * Builds the first wizard page, with a project-name field and two radio buttons choosing a local
 * directory or a SOFA directory as the source. The page is complete only while the name field is
 * non-empty, and this is re-checked after each key release. The radio choice drives getNextPage,
 * which branches to the local or remote page of the hosting LoaderWizard. It also drives
 * getRemote, which that wizard uses in canFinish and performFinish.
 */
package cz.zcu.kiv.comav.loaders.sofa2.wizard;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ProjectNamePage extends WizardPage {

    private Text projectNameTextField;
    
    private Composite container;
    
    private Button local, remote;
    
    public ProjectNamePage() {
        super("SOFA 2 project");
        setTitle("SOFA 2 project");
        setDescription("Please select name for your new project and type of source.");
    }

    @Override
    public void createControl(Composite parent) {
        container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        container.setLayout(layout);
        // GridLayout reads numColumns at layout time, so setting it after setLayout still gives
        // two columns: a label with the field, then a label with a radio button.
        layout.numColumns = 2;

        Label projectNameLabel = new Label(container, SWT.NONE);
        projectNameLabel.setText("Project name");
        projectNameTextField = new Text(container, SWT.BORDER | SWT.SINGLE);
        projectNameTextField.setText("");
        projectNameTextField.addKeyListener(new KeyListener() {

            @Override
            public void keyReleased(KeyEvent e) {
                // Clearing the field makes the page incomplete again, so Next and Finish stay
                // unavailable without a name.
                if (!(projectNameTextField.getText().isEmpty())) {
                    setPageComplete(true);
                } else {
                    setPageComplete(false);
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {                
            }
            
        });
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        projectNameTextField.setLayoutData(gd);        
        
        Button [] buttons = {local, remote};
        Label labelSelect = new Label(container, SWT.NONE);
        labelSelect.setText("Select the type of source data");

        local = new Button(container, SWT.RADIO);
        // Local is preselected, so getNextPage leads to the local page unless the user switches.
        local.setSelection(true);
        local.setText("Load from local directory");
        
        // empty label so that in the second row is second button
        Label labelEmpty = new Label(container, SWT.NONE);
        labelEmpty.setText("");
        
        remote = new Button(container, SWT.RADIO);
        remote.setText("Load from SOFA directory");
        
        setControl(container);
        // Starts incomplete because the name field begins empty.
        setPageComplete(false);
    }
    
    @Override
    public IWizardPage getNextPage() {
        // The cast requires the host to be a LoaderWizard, and the null return means there is no
        // next page.
        if (remote.getSelection()) return ((LoaderWizard)getWizard()).getRemotePage();
        else {
            if (local.getSelection()) {
                return ((LoaderWizard)getWizard()).getLocalPage();
            } else {
                return null;
            }
        }
    }

    public String getProjectName() {
        return projectNameTextField.getText();
    }
    
    public boolean getRemote() {
        if (remote.getSelection()) return true;
        return false;
    }
}

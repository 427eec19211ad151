/*
 * Builds the wizard page where the user gives a local directory, either by typing its path or by
 * picking it in a directory dialog. Both routes mark the page complete exactly when the path field
 * is non-empty. The page always leads on to the assembly page of the hosting LoaderWizard, which
 * reads the path through getProjectLocation when finishing.
 */
package cz.zcu.kiv.comav.loaders.sofa2.wizard;

import org.eclipse.jface.wizard.IWizardPage;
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

public class SelectLocalProjectPage extends WizardPage {
    
    private Text projectLocationTextField;
    
    private Composite container;
    
    protected SelectLocalProjectPage() {
        super("Choose project source");
        setTitle("Choose local directory");
        setDescription("You can choose any directory, that contains at least one assembly and all required architectures and frames.");
    }

    @Override
    public void createControl(Composite parent) {
        container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        container.setLayout(layout);
        // Three columns put the label, the stretching path field and the browse button on one row.
        layout.numColumns = 3;
        
        Label label1 = new Label(container, SWT.NONE);
        label1.setText("Insert path to bundle");
        projectLocationTextField = new Text(container, SWT.BORDER | SWT.SINGLE);
        projectLocationTextField.setText("");
        projectLocationTextField.addKeyListener(new KeyListener() {
            
            @Override
            public void keyReleased(KeyEvent e) {
                // Typing or deleting re-evaluates completion, and an empty path keeps this page
                // from counting toward Next or Finish.
                if (!(projectLocationTextField.getText().isEmpty())) {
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
        projectLocationTextField.setLayoutData(gd);
        
        final Button button = new Button(container, SWT.NONE);
        button.setText("...");
        button.addMouseListener(new MouseListener() {
            
            @Override
            public void mouseUp(MouseEvent e) {
                // The dialog is modal, so open blocks until the user picks a directory or cancels.
                DirectoryDialog dlg = new DirectoryDialog(button.getShell());
                dlg.setText("Choose directory");
                dlg.setMessage("Directory should be SOFA workspace.");
                
                String dir = dlg.open();
                // A cancelled dialog returns null, and the field and the completion state are then
                // left unchanged.
                if (dir == null) return;
                
                projectLocationTextField.setText(dir);
                // Setting the text programmatically fires no key events, so completion has to be
                // re-checked here.
                if (!(projectLocationTextField.getText().isEmpty())) {
                    setPageComplete(true);
                } else {
                    setPageComplete(false);
                }
            }
            
            @Override
            public void mouseDown(MouseEvent e) {
            }
            
            @Override
            public void mouseDoubleClick(MouseEvent e) {
            }
        });
        
        setControl(container);
        // Starts incomplete since the path field begins empty.
        setPageComplete(false);
    }
    
    @Override
    public IWizardPage getNextPage() {
        // Goes straight to the assembly page, skipping the remote page that sits between them in
        // the wizard's page list.
        return ((LoaderWizard)getWizard()).getAssemblyPage();
    }
    
    public String getProjectLocation()  {
        // Returned exactly as entered, and performFinish stores this string as the project
        // location for a local source.
        return projectLocationTextField.getText();
    }

}

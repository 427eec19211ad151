/*
 * Wizard page that loads the assemblies found at the location chosen on an earlier page and lets
 * the user pick one. Pressing the button reads the wizard's remote flag, takes the location from
 * the local or the remote page, builds the matching component loader and fills a read-only combo
 * with assembly URIs. Choosing an item completes the page. The loader and the chosen URI are then
 * read through the two getters, which return null until a load and a choice have happened.
 */
package cz.zcu.kiv.comav.loaders.sofa2.wizard;

import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.loaders.sofa2.Sofa2LocalComponentLoader;
import cz.zcu.kiv.comav.loaders.sofa2.Sofa2RepositoryComponentLoader;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.objectweb.dsrg.sofa.repository.ConfigurationHelper;
import org.objectweb.dsrg.sofa.repository.RepositoryAgent;
import org.objectweb.dsrg.sofa.repository.RepositoryQuery;
import org.objectweb.dsrg.sofa.repository.model.AssemblyDescriptor;
import org.objectweb.dsrg.sofa.repository.model.RepositoryData;

public class SelectAssemblyPage extends WizardPage {
    
    private Composite container;
    
    private Combo assemblies;
    
    private ComponentLoader loader;
    
    protected SelectAssemblyPage() {
        super("Select assembly");
        setTitle("Select assembly");
        setDescription("Please select assembly, which will be analyzed for visualization.");
    }
    
    /**
     * Gives the anonymous listeners a short way to reach this page's message and completion
     * methods.
     */
    private WizardPage getThis(){
        return this;
    }
    
    @Override
    public void createControl(Composite parent) {
        container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        container.setLayout(layout);
        // Two columns put the button and the empty info label on the first row, and the caption
        // and combo on the second.
        layout.numColumns = 2;
        Button button = new Button(container, SWT.NONE);
        button.setText("Load assemblies");
        button.addMouseListener(new MouseListener() {
            
            @Override
            public void mouseUp(MouseEvent e) {
                try {
                    // Each load first clears the old error, the old items and the completion flag,
                    // so an earlier result cannot stay selectable.
                    getThis().setErrorMessage(null);
                    assemblies.removeAll();
                    getThis().setPageComplete(false);
                    ArrayList<URI> loadedAssemblies = new ArrayList<URI>();
                    // The casts require the wizard to be a LoaderWizard; a ClassCastException here
                    // ends up in the generic error below.
                    boolean isRemote = ((LoaderWizard)SelectAssemblyPage.this.getWizard()).getRemote();
                    SelectLocalProjectPage localPage = ((LoaderWizard)getWizard()).getLocalPage();
                    SelectRemoteProjectPage remotePage = ((LoaderWizard)getWizard()).getRemotePage();
                    if (!isRemote ) {
                        String location = localPage.getProjectLocation();
                        Sofa2LocalComponentLoader tempLoader = new Sofa2LocalComponentLoader(new File(location));
                        loadedAssemblies.addAll(tempLoader.getAssemblies());
                        // An empty result is not an error: it only sets a message, and the page
                        // stays incomplete because the combo has nothing to select.
                        loader = tempLoader;
                        if (loadedAssemblies.size() == 0) {
                            getThis().setMessage("There was no assembly in the given path, please return to the previous page.");
                        } else {
                            getThis().setMessage("Assemblies were loaded succesfully.");
                        }
                    } else {
                        String location = remotePage.getLocation();
                        // The repository loader is created from the same location string that the
                        // query below uses.
                        loader = new Sofa2RepositoryComponentLoader(location);
                        RepositoryAgent agent = new RepositoryAgent(ConfigurationHelper.createStandardConfiguration(location));
                        RepositoryQuery query = agent.getQuery();
                        
                        
                        RepositoryData data = query.getRepositoryDataObject();

                        // A null data object leaves the list empty, with no message shown.
                        if (data != null) {
                            EList<AssemblyDescriptor> assemblyDescriptors = data.getAssemblyDescriptor();
                            
                            for (AssemblyDescriptor desc: assemblyDescriptors) {
                                // Each entry becomes a name plus version query, e.g. name
                                // "demo.App" and version "2" give "demo.App?version=2"; malformed
                                // text makes URI.create throw, which the catch below handles.
                                loadedAssemblies.add(URI.create(desc.getName() + "?version=" + desc.getVersion()));
                            }
                        }
                    }
                    // The combo is filled only after all loading succeeds, so any failure leaves
                    // it empty.
                    for (URI assembly : loadedAssemblies) {
                        assemblies.add(assembly.toString());
                    }
                } catch (Exception ex) {
                    getThis().setErrorMessage("The given location was invalid, please return to the previous page.");
                }
            }
            
            @Override
            public void mouseDown(MouseEvent e) {
            }
            
            @Override
            public void mouseDoubleClick(MouseEvent e) {
            }
        });
        
        Label infoLabel = new Label(container, SWT.NONE);
        infoLabel.setText("");

        Label projectNameLabel = new Label(container, SWT.NONE);
        projectNameLabel.setText("Select from this list");
        assemblies = new Combo(container, SWT.READ_ONLY);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        assemblies.setLayoutData(gd);
        assemblies.addSelectionListener(new SelectionListener() {
            
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Since the combo is read-only, any selection is one of the loaded entries, so
                // selecting one is enough to finish the page.
                setPageComplete(true);
            }
            
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        
        setControl(container);
        setPageComplete(false);
        
    }
    
    /**
     * Holds the loader from the latest load attempt, or null if the button was never pressed.
     */
    public ComponentLoader getComponentLoader() {
        return loader; 
    }
    
    public URI getSelectedAssembly() {
        // Returns -1 when nothing is selected, and the method then returns null; otherwise the URI
        // is rebuilt from the entry text.
        int selectedItemIndex = assemblies.getSelectionIndex();
        if (selectedItemIndex != -1) {
            return URI.create(assemblies.getItem(selectedItemIndex));
        }
        return null;
    }
}

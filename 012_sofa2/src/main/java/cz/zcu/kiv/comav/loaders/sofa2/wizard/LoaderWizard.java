/*
 * Collects the settings for loading a SOFA 2 project through a wizard with a name page, then a
 * local or remote page, then an assembly page. The pages' own getNextPage overrides decide the
 * navigation, and canFinish checks only the pages on the chosen path. Finishing copies the chosen
 * values into fields for the getters.
 */
package cz.zcu.kiv.comav.loaders.sofa2.wizard;

import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;

import java.net.URI;

import org.eclipse.jface.wizard.Wizard;

public class LoaderWizard extends Wizard {

    private String projectName;

    private String projectLocation;

    private ComponentLoader loader;

    private URI assembly;

    /**
     * Page references are kept so canFinish, performFinish and the pages, through getWizard, can
     * reach each other.
     */
    private ProjectNamePage projectPage;
	
	private SelectLocalProjectPage localPage;
	
	private SelectRemoteProjectPage remotePage;
	
	private SelectAssemblyPage assemblyPage;
	
	public LoaderWizard() {
		super();
		setNeedsProgressMonitor(true);
	}
	
	@Override
	public void addPages() {
		projectPage = new ProjectNamePage();
		
	    localPage = new SelectLocalProjectPage();
	    assemblyPage = new SelectAssemblyPage();
	    remotePage = new SelectRemoteProjectPage();

		addPage(projectPage);
        addPage(localPage);
        addPage(remotePage);
        addPage(assemblyPage);
	}

	@Override
	public boolean canFinish() {
		boolean isRemote = projectPage.getRemote();
		// Reads as (local and project, local, assembly complete) or (remote and project, remote,
		// assembly complete), so the page off the chosen path never blocks Finish.
		if (!isRemote && (projectPage.isPageComplete() && localPage.isPageComplete() && assemblyPage.isPageComplete()) || (isRemote && projectPage.isPageComplete() && remotePage.isPageComplete() && assemblyPage.isPageComplete()) )
			return true;
		return false;
	}

	@Override
	public boolean performFinish() {
	    projectName = projectPage.getProjectName();
	    if (projectPage.getRemote()) {
	        projectLocation = remotePage.getLocation();
	    } else {
	        projectLocation = localPage.getProjectLocation();
	    }
	    loader = assemblyPage.getComponentLoader();
	    assembly = assemblyPage.getSelectedAssembly();
		return true;
	}
	
	/**
	 * Queries the radio button directly, unlike the getters below, which return values stored by
	 * performFinish.
	 */
	public boolean getRemote() {
        return projectPage.getRemote();
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public SelectLocalProjectPage getLocalPage() {
	    return localPage;
	}

	public SelectRemoteProjectPage getRemotePage() {
        return remotePage;
    }

    public SelectAssemblyPage getAssemblyPage() {
        return assemblyPage;
    }
	
    public ComponentLoader getLoader() {
        return loader;
    }

    public URI getAssembly() {
        return assembly;
    }

}

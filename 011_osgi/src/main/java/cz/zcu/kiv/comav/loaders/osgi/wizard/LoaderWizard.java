package cz.zcu.kiv.comav.loaders.osgi.wizard;

import org.eclipse.jface.wizard.Wizard;

/*
 * OSGi loader wizard - contains data from wizard page
 */
/**
 * Creates LoaderWizard implemented with ProjectNamePage
 *
 */
public class LoaderWizard extends Wizard {
	private String projectName;
	private String projectLocation;
	private ProjectNamePage projectPage;
	
	/**
	 * Creates LoaderWizard with a progress monitor
	 */
	public LoaderWizard() {
		setNeedsProgressMonitor(true);
	}
	
	/**
	 *  add pages to wizard
	 *  
	 */
	public void addPages() {
		projectPage = new ProjectNamePage();
		addPage(projectPage);
	}

	/**
	 * performFinish - get project name and it's location
	 */
	public boolean performFinish() {
		projectName = projectPage.getProjectName();
		projectLocation = projectPage.getProjectLocation();
		return true;
	}

	/**
	 * @return name of the project
	 */
	public String getProjectName() {
		return projectName;
	}

	public String getprojectLocation() {
		return projectLocation;
	}
	
	

}

/*
 * Keeps a static list of the projects found in the Eclipse instance (workspace) directory. Each
 * project is a subdirectory holding a project.conf XML file and two .entmm model files.
 * loadWorkspace scans those subdirectories and builds a CommonLoaderPlugin for each one through
 * loadProject, which reads the config and then the model and component list through
 * ProjectLoadSave. saveWorkspace takes its projects from the ProjectViewGroup singleton rather
 * than from the static list, and writes only those flagged as new. The lookup methods read the
 * list filled by loadWorkspace, and they return null until it has run.
 */
package cz.zcu.kiv.comav.core.utils;

import cz.zcu.kiv.comav.core.export.loaders.ProjectLoadSave;
import cz.zcu.kiv.comav.core.model.CommonLoaderPlugin;
import cz.zcu.kiv.comav.core.views.utils.AProjectViewItem;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;
import cz.zcu.kiv.comav.entmm.Component;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Workspace Manager - util tool for managing projects in workspace
 * 
 */
public class WorkspaceManager {

	/**
	 * The file-name constants begin with a slash because they are appended straight onto a project
	 * directory path, as in dir + "/project.conf".
	 */
	private static String PROJECT_ROOT_NODE = "ComavProject";
	private static String PROJECT_NAME = "name";
	private static String PROJECT_LOCATION = "location";
	private static String FILE_CONFIGURATION = "/project.conf";
	private static String FILE_COMPOMENT_MODEL = "/componentModel.entmm";
	private static String FILE_COMPONENT_LIST = "/componentList.entmm";
	private static String DIRECTORY_METADATA = ".metadata";

	// list of projects loaded from the workspace
	private static ArrayList<CommonLoaderPlugin> projectList;

	/**
	 * Rename Project.
	 * 
	 * @param project
	 * @param newName
	 */
	public static void renameProject(CommonLoaderPlugin project, String newName) {
		if (newName.equals(project.getName())) // copying the folder onto itself would empty it
			return;
		// Both paths join the workspace URL path with a project name, so a rename moves the whole
		// directory tree to a sibling folder.
		File olddir = new File(Platform.getInstanceLocation().getURL().getPath() + File.separator + project.getName());
		File newdir = new File(Platform.getInstanceLocation().getURL().getPath() + File.separator + newName);

		// Order matters here: deleteProject derives the folder from project.getName(), so it must
		// run before setName or it would remove the fresh copy. If copyFolder throws, the
		// exception propagates and the old folder is never deleted.
		copyFolder(olddir, newdir);
		deleteProject(project);
		
		project.setName(newName);
		
		try {
			// The copied project.conf still holds the old name, so the config is rewritten in the
			// new directory; a failure here is only printed.
			saveProjectConfig(project, newdir);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delete Project.
	 * 
	 * @param project
	 */
	public static void deleteProject(CommonLoaderPlugin project) {
		File projectdir = new File(Platform.getInstanceLocation().getURL().getPath() + "/" + project.getName());
		deleteDir(projectdir);
	}
	
	/**
	 * Deletes depth-first, children before their directory, because File.delete fails on a
	 * non-empty directory. A plain file skips the loop and is deleted directly, and the results of
	 * delete are not checked.
	 */
	private static void deleteDir(File dir) {
		if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i = 0; i < children.length; i++) {
	            deleteDir(new File(dir, children[i]));
	        }
	    }

	    dir.delete();
	}

	/**
	 * Copy source folder to destination.
	 * 
	 * @param src
	 * @param dest
	 */
	public static void copyFolder(File src, File dest) {
		// Directories are created at dest when missing, and each entry is copied under the same
		// name. Files are streamed in 1024-byte chunks, and any exception is wrapped in a
		// RuntimeException.
		try {
			if (src.isDirectory()) {
				if (!dest.exists()) {
					dest.mkdir();
				}
	 
				String files[] = src.list();
	 
				for (String file : files) {
					File srcFile = new File(src, file);
					File destFile = new File(dest, file);
					//recursive copy
					copyFolder(srcFile, destFile);
				}
	 
			} else {
				InputStream in = new FileInputStream(src);
				OutputStream out = new FileOutputStream(dest); 
	 
				byte[] buffer = new byte[1024];
	 
				int length;
				// read returns -1 at end of stream, and the > 0 test ends the loop there.
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
	 
				in.close();
				out.close();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Find all projects in workspace.
	 */
	public static void loadWorkspace() {
		// Each call replaces the previous list, so projects removed from disk drop out of later
		// lookups.
		projectList = new ArrayList<CommonLoaderPlugin>();		
		File projectDir = new File(Platform.getInstanceLocation().getURL().getPath());
		String projects[] = projectDir.list();

		for (int i = 0; i < projects.length; i++) {
			File project = new File((projectDir + "/" + projects[i]));
			
			// Only directories are considered, and .metadata is skipped because it holds the
			// Eclipse workspace metadata rather than a project. A project whose load fails yields
			// null and is left out.
			if (project.isDirectory() && !DIRECTORY_METADATA.equals(projects[i])) {
				CommonLoaderPlugin loadProject = loadProject(project.getPath());
				
				if (loadProject != null)
					projectList.add(loadProject);
			}
		}
	}

	/**
	 * Load project from configuration file.
	 * 
	 * @param projectPath
	 * @return
	 */
	private static CommonLoaderPlugin loadProject(String projectPath) {	
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so the configuration cannot pull in external entities
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(projectPath + FILE_CONFIGURATION);

			Element tree = doc.getDocumentElement();

			// Takes the text of the first name and location elements. A missing or empty element
			// throws, and the catch below turns that into a null result.
			String name = tree.getElementsByTagName(PROJECT_NAME).item(0).getFirstChild().getNodeValue();	
			String location = tree.getElementsByTagName(PROJECT_LOCATION).item(0).getFirstChild().getNodeValue();

			ProjectLoadSave pls = new ProjectLoadSave();
			pls.loadComponentModelFromXml(projectPath + FILE_COMPOMENT_MODEL);			
			pls.loadComponentListFromXml(projectPath + FILE_COMPONENT_LIST);

			CommonLoaderPlugin project = new CommonLoaderPlugin(name, location, pls.getModel(), pls.getComponents());	
			// Projects read from disk are marked as not new, so saveWorkspace will not write them
			// back.
			project.setNewProject(false);
			return project;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Save new projects to the workspace location.
	 */
	public static void saveWorkspace() {	
		URL rootPath = Platform.getInstanceLocation().getURL();		

		AProjectViewItem projects[] = ProjectViewGroup.getInstance().getProjects();
		
		for (int i = 0; i < projects.length; i++) {
			// Every view item is cast to CommonLoaderPlugin, and only projects flagged as new are
			// written.
			CommonLoaderPlugin project = (CommonLoaderPlugin) projects[i];		
			if (project.isNewProject()) {
				saveProject(project, rootPath.getPath());
			}
		}
	}

	/**
	 * Save project to specified location.
	 * 
	 * @param project
	 * @param rootPath
	 */
	private static void saveProject(CommonLoaderPlugin project, String rootPath) {
		try {
			// The directory is named after the project, and an existing directory of that name is
			// reused.
			File projectDir = new File(rootPath + "/" + project.getName());

			if (!projectDir.exists()) {
				projectDir.mkdir();
			}

			saveProjectConfig(project, projectDir);
			
			ProjectLoadSave pls = new ProjectLoadSave(project.getEntModel(), 
					project.getComponentList());	
			
			pls.saveComponentModel2Xml(projectDir + WorkspaceManager.FILE_COMPOMENT_MODEL);
			pls.saveComponentList2Xml(projectDir + WorkspaceManager.FILE_COMPONENT_LIST);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Save project configuration to file.
	 * 
	 * @param project
	 * @param projectDir
	 * @throws Exception
	 */
	private static void saveProjectConfig(CommonLoaderPlugin project, File projectDir) throws Exception {
		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
		Document doc = docBuilder.newDocument();

		// Builds <ComavProject><name>…</name><location>…</location></ComavProject>, which is the
		// layout loadProject reads back.
		Element rootElement = doc.createElement(PROJECT_ROOT_NODE);
		doc.appendChild(rootElement);

		Element name = doc.createElement(PROJECT_NAME);
		name.appendChild(doc.createTextNode(project.getName()));
		rootElement.appendChild(name);

		Element location = doc.createElement(PROJECT_LOCATION);	    
		location.appendChild(doc.createTextNode(project.getLocation()));
		rootElement.appendChild(location);

		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		DOMSource source = new DOMSource(doc);
		// A Transformer with default settings serialises the DOM into project.conf inside
		// projectDir.
		final StreamResult result = new StreamResult(new File(projectDir + FILE_CONFIGURATION));
		transformer.transform(source, result);
	}

	/**
	 * Return list of projects.
	 * 
	 * @return
	 */
	public static ArrayList<CommonLoaderPlugin> getProjectList() {
		return projectList;
	}

	/**
	 * Find project by name.
	 * 
	 * @param projectName
	 * @return
	 */
	public static CommonLoaderPlugin getProjectByProjectName(String projectName) {
		if (projectList != null) {
			for (CommonLoaderPlugin project : projectList) { 
				// The match is exact and case-sensitive, and the first matching project is
				// returned.
				if (project.getName().equals(projectName)) {				
					return project;
				}
			}
		}

		return null;
	}

	/**
	 * Find project by name.
	 * 
	 * @param projectName
	 * @param components
	 *        out parameter for specific component
	 * @return project
	 */
	public static CommonLoaderPlugin getProjectByProjectName(String projectName, List<Component> components) {
		if (projectList != null) {
			for (CommonLoaderPlugin project : projectList) { 
				// Accepts either a bare project name or the form "project - component". For "Shop
				// - Cart" and a project named "Shop", the text after the last " - " gives "Cart".
				// If a component with that name exists, its component set list is appended to the
				// caller's list. For a bare "Shop", lastIndexOf gives -1, so the substring starts
				// at index 2 and yields "op".
				if (projectName.equals(project.getName()) || projectName.startsWith(project.getName() + " - ")) {	
					String componentName = (projectName.substring(projectName.lastIndexOf(" - ") + 3, projectName.length()));

					for (Component component : project.getComponentList()) {
						if (component.getName().equals(componentName)) {
							components.addAll(component.getComponentSetList());
							return project;
						}
					}
									
					// The project is still returned when no component matches, and in that case
					// components is left unchanged.
					return project;
				}
			}
		}

		return null;
	}
}

/*
 * Tests CommonLoaderPlugin projects and the shared ProjectViewGroup. A project wraps each of its
 * components in a view child. The group reports additions, renames and removals to its listeners.
 * A project with an empty name is refused, and a name check skips the project that asks. Because
 * the group is a singleton, its projects are removed after every test.
 */
package cz.zcu.kiv.comav.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.comav.core.utils.Messages;
import cz.zcu.kiv.comav.core.views.utils.AProjectViewItem;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewComponent;
import cz.zcu.kiv.comav.core.views.utils.ProjectViewGroup;
import cz.zcu.kiv.comav.core.views.utils.ProjectsListenerAdapter;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The project model behind the Projects view: projects, their components and the group.
 */
public class ProjectTreeTest {

	/**
	 * getInstance gives one shared group, so its projects would carry over between tests without
	 * the cleanup below.
	 */
	private final ProjectViewGroup group = ProjectViewGroup.getInstance();

	@After
	public void emptyGroup() {
		// Runs after each test so that the next test starts with an empty group.
		for (AProjectViewItem project : group.getProjects()) {
			group.removeProject(project);
		}
	}

	private static CommonLoaderPlugin project(String name, String... componentNames) {
		ComponentModel model = ENTMMFactory.eINSTANCE.createComponentModel();
		model.setName("OSGi");
		List<Component> components = new ArrayList<Component>();
		for (String componentName : componentNames) {
			Component component = ENTMMFactory.eINSTANCE.createComponent();
			component.setName(componentName);
			components.add(component);
		}
		// Every project shares the location /bundles and a model named OSGi; only the name and the
		// components vary.
		return new CommonLoaderPlugin(name, "/bundles", model, components);
	}

	@Test
	public void projectShowsItsComponentsAndTellsTheTreeOfChanges() {
		final List<String> events = new ArrayList<String>();
		group.addProjectsListener(new ProjectsListenerAdapter() {
			@Override
			public void projectsChanged(AProjectViewItem changedProject) {
				events.add("changed " + changedProject.getName());
			}

			@Override
			public void projectsDeleted(AProjectViewItem deletedProject) {
				events.add("deleted " + deletedProject.getName());
			}
		});
		// The project gets one view child per component, in order, and each child has the project
		// as its parent.
		CommonLoaderPlugin project = project("bundles", "a", "b");
		List<ProjectViewComponent> children = project.getProjectViewList();
		assertEquals(2, children.size());
		assertEquals("b", children.get(1).getName());
		assertSame(project, children.get(1).getParent());
		assertTrue(project.isNewProject());

		// The events expected below show the order: adding fires changed with the old name,
		// renaming fires changed with the new one, and removing fires deleted.
		group.addProject(project);
		assertEquals(Arrays.asList(project), Arrays.asList(group.getProjects()));
		project.setName("renamed");
		group.removeProject(project);
		assertEquals(0, group.getProjects().length);
		assertEquals(Arrays.asList("changed bundles", "changed renamed", "deleted renamed"), events);
	}

	@Test
	public void projectNeedsAName() {
		try {
			// An empty name is refused with a NullPointerException that carries the
			// PROJECT_EMPTY_NAME message.
			project("", "a");
			fail("a project without a name");
		} catch (NullPointerException e) {
			assertEquals(Messages.PROJECT_EMPTY_NAME, e.getMessage());
		}
	}

	@Test
	public void anotherProjectsNameIsTaken() {
		CommonLoaderPlugin first = project("first", "a");
		CommonLoaderPlugin second = project("second", "b");
		group.addProject(first);
		group.addProject(second);
		// containsProject skips the project passed in, so second's own name does not count; with
		// null every project is compared.
		assertTrue(group.containsProject(second, "first"));
		assertFalse(group.containsProject(second, "second"));
		assertTrue(group.containsProject(null, "second"));
		assertFalse(group.containsProject(null, "third"));
	}
}

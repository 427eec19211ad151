/*
 * Builds a small component model and two components with the factory, saves the model and the
 * components to two separate files, and loads both into a new resource set. The assertions check
 * that attribute values survive. They also check that references crossing files or objects resolve
 * to the same loaded instances: trait and tag definitions, the component type, the nested
 * component and both bindings.
 */
package cz.zcu.kiv.comav.entmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cz.zcu.kiv.comav.entmm.util.ENTMMResourceFactoryImpl;

import java.io.File;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A model built with the factory, saved to a model file and a component list file and loaded back,
 * with the resource set prepared the way the core's ComponentLoader prepares it.
 */
public class EntmmRoundTripTest {

	/**
	 * JUnit gives each test a fresh directory and deletes it afterwards, so the two files never
	 * outlive the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Saving and loading each use a separate set from this method, so the loaded objects cannot be
	 * the in-memory originals.
	 */
	private static ResourceSet resourceSet() {
		ENTMMResourceFactoryImpl resFactory = new ENTMMResourceFactoryImpl();
		ResourceSet resSet = new ResourceSetImpl();
		// The namespace key lets loading find ENTMMPackage, and the extension entry makes
		// createResource give an XMI resource for the .entmm paths used below.
		resSet.getPackageRegistry().put("http:///ENTMM.ecore", ENTMMPackage.eINSTANCE);
		resSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("entmm", resFactory);
		return resSet;
	}

	@Test
	public void modelAndComponentsSurviveSaveAndLoad() throws Exception {
		ENTMMFactory f = ENTMMFactory.eINSTANCE;
		ComponentModel model = f.createComponentModel();
		model.setName("OSGi");
		TagDefinition version = f.createTagDefinition();
		version.setName("version");
		version.setValues(new String[] { "1.0", "2.0" });
		TraitDefinition exports = f.createTraitDefinition();
		exports.setName("export_packages");
		ENTClassification classification = f.createENTClassification();
		classification.setRole(Role.PROVIDED_AND_REQUIRED);
		classification.setArity(Arity.MULTIPLE);
		classification.getLifecycleList().add(Lifecycle.RUNTIME);
		exports.setTraitClassifier(classification);
		exports.getTagSetList().add(version);
		ComponentType bundle = f.createComponentType();
		bundle.setCtname("bundle");
		bundle.getTraitSetList().add(exports);
		model.getComponentSetList().add(bundle);
		model.getTagSetList().add(version);
		model.getTraitSetList().add(exports);

		// Both components share the bundle type and the exports definition, so their defs in the
		// list file must point into the model file.
		Component provider = component(f, bundle, exports, "provider", "org.a", List.class);
		Component user = component(f, bundle, exports, "user", "org.b", String.class);
		Tag tag = f.createTag();
		tag.setDef(version);
		tag.setValue("2.0");
		provider.getTagSetList().add(tag);
		ElementElementBinding binding = f.createElementElementBinding();
		binding.setLocal(user.getTraitSet(0).getElementSet(0));
		binding.setAlien(provider.getTraitSet(0).getElementSet(0));
		user.getBindingsList().add(binding);
		ComponentComponentBinding parent = f.createComponentComponentBinding();
		parent.setProvided(true);
		parent.setLocal(provider);
		parent.setAlien(user);
		provider.getBindingsList().add(parent);
		// The user component is reachable both as a root of the list file and through the
		// provider's component set; the assertion at 975 checks that both paths lead to one
		// object.
		provider.getComponentSetList().add(user);

		// save as ProjectLoadSave does: the model in one file, components and their elements in another
		String modelFile = new File(folder.getRoot(), "componentModel.entmm").getPath();
		String listFile = new File(folder.getRoot(), "componentList.entmm").getPath();
		ResourceSet out = resourceSet();
		Resource modelRes = out.createResource(URI.createFileURI(modelFile));
		modelRes.getContents().add(model);
		modelRes.save(null);
		Resource listRes = out.createResource(URI.createFileURI(listFile));
		// TraitImpl holds its elements in a plain reference list, so each element is added as a
		// root to give it somewhere to be stored. The roots come out as provider, provider's
		// element, user, user's element, which is why the user is read at index 2.
		for (Component c : new Component[] { provider, user }) {
			listRes.getContents().add(c);
			listRes.getContents().addAll(c.getTraitSet(0).getElementSetList());
		}
		listRes.save(null);

		// Nothing of the saved objects is reused here; proxies in the list file resolve through
		// getDef against the model loaded in this same set.
		ResourceSet in = resourceSet();
		Resource loadedModelRes = in.createResource(URI.createFileURI(modelFile));
		loadedModelRes.load(null);
		ComponentModel m = (ComponentModel) loadedModelRes.getContents().get(0);
		Resource loadedListRes = in.createResource(URI.createFileURI(listFile));
		loadedListRes.load(null);
		Component p = (Component) loadedListRes.getContents().get(0);
		Component u = (Component) loadedListRes.getContents().get(2);

		assertEquals("OSGi", m.getName());
		TraitDefinition td = m.getTraitSet(0);
		assertEquals(Role.PROVIDED_AND_REQUIRED, td.getTraitClassifier().getRole());
		assertEquals(Arity.MULTIPLE, td.getTraitClassifier().getArity());
		// Nature is never set above, so this checks the value a classification has when it is
		// loaded without one.
		assertEquals(Nature.SYNTAX, td.getTraitClassifier().getNature());
		assertEquals(Lifecycle.RUNTIME, td.getTraitClassifier().getLifecycle(0));
		// The trait definition's tag must be the model's own tag definition, not a copy.
		assertSame(m.getTagSet(0), td.getTagSet(0));
		assertEquals(2, m.getTagSet(0).getValuesLength());

		assertEquals("provider", p.getName());
		assertSame(m.getComponentSet(0), p.getDef());
		assertSame(td, p.getTraitSet(0).getDef());
		assertEquals("2.0", p.getTagSet(0).getValue());
		assertSame(m.getTagSet(0), p.getTagSet(0).getDef());
		assertEquals(List.class, p.getTraitSet(0).getElementSet(0).getType());
		assertEquals(String.class, u.getTraitSet(0).getElementSet(0).getType());
		assertSame(u, p.getComponentSet(0));

		ElementElementBinding b = (ElementElementBinding) u.getBindings(0);
		assertSame(u.getTraitSet(0).getElementSet(0), b.getLocal());
		assertSame(p.getTraitSet(0).getElementSet(0), b.getAlien());
		ComponentComponentBinding cb = (ComponentComponentBinding) p.getBindings(0);
		assertEquals(true, cb.isProvided());
		assertSame(p, cb.getLocal());
		assertSame(u, cb.getAlien());
	}

	/**
	 * Builds a component of the given type holding one trait with exactly one element, which index
	 * 0 reads back above.
	 */
	private static Component component(ENTMMFactory f, ComponentType type, TraitDefinition traitDef,
			String name, String elementName, Class<?> elementType) {
		Component c = f.createComponent();
		c.setName(name);
		c.setDef(type);
		Trait trait = f.createTrait();
		trait.setDef(traitDef);
		Element e = f.createElement();
		e.setName(elementName);
		e.setType(elementType);
		trait.getElementSetList().add(e);
		c.getTraitSetList().add(trait);
		return c;
	}
}

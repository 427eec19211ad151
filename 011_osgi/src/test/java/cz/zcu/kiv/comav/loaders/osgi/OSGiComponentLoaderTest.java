package cz.zcu.kiv.comav.loaders.osgi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.zcu.kiv.comav.entmm.Binding;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentElementBinding;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementComponentBinding;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.Trait;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * OSGiComponentLoader on real bundles from Maven Central (copied by the build to target/test-bundles)
 * and on small bundles the tests write.
 */
public class OSGiComponentLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Loads all jars in one call so that bindings can form between them. The components come back
	 * in the loader's order, which the index-based assertions below rely on.
	 */
	private static List<Component> load(File... jars) throws Exception {
		URI[] uris = new URI[jars.length];
		for (int i = 0; i < jars.length; i++) {
			uris[i] = jars[i].toURI();
		}
		OSGiComponentLoader loader = new OSGiComponentLoader();
		loader.load(uris);
		return loader.getComponents();
	}

	/**
	 * Throws instead of returning null, so a missing component fails with its name rather than
	 * with a NullPointerException further on.
	 */
	private static Component component(List<Component> components, String name) {
		for (Component c : components) {
			if (name.equals(c.getName())) {
				return c;
			}
		}
		throw new AssertionError("no component " + name);
	}

	/**
	 * Returns the first element with this name in any trait whose definition has the given name,
	 * or null. Tests assert presence with != null.
	 */
	private static Element element(Component c, String trait, String name) {
		for (Trait t : c.getTraitSet()) {
			if (t.getDef().getName().equals(trait)) {
				for (Element e : t.getElementSet()) {
					if (e.getName().equals(name)) {
						return e;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Null when no tag of that definition name is present.
	 */
	private static String tag(Tag[] tags, String name) {
		for (Tag t : tags) {
			if (t.getDef().getName().equals(name)) {
				return t.getValue();
			}
		}
		return null;
	}

	/**
	 * Matches the local end by identity, not by name. Only element-element and element-component
	 * bindings are collected; other binding kinds are skipped.
	 */
	private static List<Object> aliens(Component c, Object local) {
		List<Object> aliens = new ArrayList<Object>();
		for (Binding b : c.getBindings()) {
			if (b instanceof ElementElementBinding && ((ElementElementBinding) b).getLocal() == local) {
				aliens.add(((ElementElementBinding) b).getAlien());
			} else if (b instanceof ElementComponentBinding && ((ElementComponentBinding) b).getLocal() == local) {
				aliens.add(((ElementComponentBinding) b).getAlien());
			}
		}
		return aliens;
	}

	@Test
	public void realBundlesGiveComponentsTraitsAndBindings() throws Exception {
		// The build must copy the bundles here first, since listFiles gives null for a missing
		// folder. Sorting makes the load order, and with it the component and binding order, the
		// same on every file system.
		File[] jars = new File("target/test-bundles").listFiles();
		Arrays.sort(jars);
		List<Component> components = load(jars);
		// Every jar with a Bundle-Name in the folder gives one component, so changing the copied
		// set changes this count.
		assertEquals(5, components.size());

		Component scr = component(components, "Apache Felix Declarative Services");
		assertEquals("OSGi bundle", scr.getDef().getCtname());
		assertEquals("org.apache.felix.scr", tag(scr.getTagSet(), "symbolic_name"));
		assertEquals("2.2.14", tag(scr.getTagSet(), "version"));
		Element imported = element(scr, "import_packages", "org.osgi.service.component");
		assertEquals("[1.5,1.6)", tag(imported.getTagset(), "version"));
		assertEquals("static", tag(imported.getTagset(), "kind"));
		assertEquals("dynamic", tag(element(scr, "import_packages", "org.osgi.service.cm").getTagset(), "kind"));
		// bytecode: registerService
		assertTrue(element(scr, "provided_service", "org.osgi.service.component.runtime.ServiceComponentRuntime") != null);
		Component api = component(components, "org.osgi:org.osgi.service.component");
		// Exactly one alien: the exporting element of the API bundle.
		assertEquals(Arrays.asList(element(api, "export_packages", "org.osgi.service.component")), aliens(scr, imported));

		// localized Bundle-Name; bytecode: getServiceReference and ServiceTracker
		Component common = component(components, "Common Eclipse Runtime");
		assertEquals("1", tag(element(common, "required_service", "org.osgi.service.packageadmin.PackageAdmin").getTagset(), "service_arity"));
		assertEquals("0..N", tag(element(common, "required_service", "org.eclipse.core.runtime.IAdapterFactory").getTagset(), "service_arity"));
		// Depends on the loader's trait order: trait index 4, first element.
		assertEquals("JavaSE-17", common.getTraitSet(4).getElementSet(0).getName());
		// Require-Bundle binds to the singleton bundle by its symbolic name
		Component jobs = component(components, "Eclipse Jobs Mechanism");
		assertEquals(Arrays.asList(common), aliens(jobs, element(jobs, "require_bundles", "org.eclipse.equinox.common")));
		// Depends on the inverse binding being the first binding recorded at the required bundle.
		ComponentElementBinding back = (ComponentElementBinding) common.getBindings(0);
		assertTrue(back.isProvided());
		assertSame(element(jobs, "require_bundles", "org.eclipse.equinox.common"), back.getAlien());

		// Declarative Services XML
		Component event = component(components, "Event Admin");
		assertTrue(element(event, "provided_service", "org.osgi.service.event.EventAdmin") != null);
		assertEquals("0..N", tag(element(event, "required_service", "org.osgi.service.event.EventHandler").getTagset(), "service_arity"));
	}

	@Test
	public void writtenBundlesBindByVersionRangeServiceAndSymbolicName() throws Exception {
		List<Component> components = load(TestBundles.provider(folder.getRoot()), TestBundles.consumer(folder.getRoot()));
		Component provider = component(components, "Store provider");
		Component consumer = component(components, "Store user");

		// Spring-DM service with its properties as the filter
		Element store = element(provider, "provided_service", "test.api.Store");
		// The service properties are turned into an LDAP-style filter: kind=disk gives
		// "(kind=disk)".
		assertEquals("(kind=disk)", tag(store.getTagset(), "service_filter"));
		Element required = element(consumer, "required_service", "test.api.Store");
		assertEquals(Arrays.asList(store), aliens(consumer, required));

		// 1.5.0 is in [1.0,2.0), 1.0.0 is not in [2.0,3.0)
		assertEquals(Arrays.asList(element(provider, "export_packages", "test.api")),
				aliens(consumer, element(consumer, "import_packages", "test.api")));
		// test.old is exported at 1.0.0, outside [2.0,3.0), so it stays unbound.
		assertEquals(0, aliens(consumer, element(consumer, "import_packages", "test.old")).size());
		assertEquals("dynamic", tag(element(consumer, "import_packages", "test.dyn.*").getTagset(), "kind"));
		assertEquals(Arrays.asList(provider), aliens(consumer, element(consumer, "require_bundles", "test.provider")));
		// The provider has no Require-Bundle, so no required element may appear for the reverse
		// direction.
		assertNull(element(provider, "require_bundles", "test.consumer"));
		// each binding has its provided inverse at the provider
		assertEquals(3, consumer.getBindingsLength());
		assertEquals(3, provider.getBindingsLength());
		for (Binding b : provider.getBindings()) {
			assertTrue(b.isProvided());
		}
	}

	@Test
	public void requiredBundleOutsideTheVersionRangeIsNotBound() throws Exception {
		// The provider is 1.5.0, below the required [2.0,3.0).
		File newer = TestBundles.jar(folder.getRoot(), "newer.jar", new String[] { "Bundle-Name: Newer user",
				"Bundle-SymbolicName: test.newer", "Require-Bundle: test.provider;bundle-version=\"[2.0,3.0)\"" });
		List<Component> components = load(TestBundles.provider(folder.getRoot()), newer);
		Component user = component(components, "Newer user");
		assertEquals(0, aliens(user, element(user, "require_bundles", "test.provider")).size());
	}

	@Test
	public void servicesOfEveryComponentFileAreRead() throws Exception {
		// %s takes the provided interface name.
		String component = "<scr:component xmlns:scr=\"http://www.osgi.org/xmlns/scr/v1.1.0\"><service><provide interface=\"%s\"/></service></scr:component>";
		File jar = TestBundles.jar(folder.getRoot(), "two.jar", new String[] { "Bundle-Name: Two components",
				"Bundle-SymbolicName: test.two", "Service-Component: OSGI-INF/*.xml" },
				"OSGI-INF/a.xml", String.format(component, "test.A"), "OSGI-INF/b.xml", String.format(component, "test.B"));
		Component two = load(jar).get(0);
		assertTrue(element(two, "provided_service", "test.A") != null);
		assertTrue(element(two, "provided_service", "test.B") != null);
	}

	@Test
	public void bundleWithoutLocalizationHeaderUsesTheDefaultLocalization() throws Exception {
		File jar = TestBundles.jar(folder.getRoot(), "default.jar",
				new String[] { "Bundle-Name: %name", "Bundle-SymbolicName: test.default" },
				"OSGI-INF/l10n/bundle.properties", "name=Default named");
		// With no Bundle-Localization header, %name is looked up in
		// OSGI-INF/l10n/bundle.properties.
		assertEquals("Default named", load(jar).get(0).getName());
	}

	@Test
	public void jarsWithoutBundleNameGiveNoComponents() throws Exception {
		File plain = TestBundles.jar(folder.getRoot(), "plain.jar", new String[] { "Main-Class: a.Main" });
		File unnamed = TestBundles.jar(folder.getRoot(), "unnamed.jar",
				new String[] { "Bundle-SymbolicName: test.unnamed", "Export-Package: test.api" });
		// A jar without Bundle-Name is skipped even when it has a symbolic name and exports.
		assertEquals(0, load(plain, unnamed).size());
	}
}

/*
 * Writes a small SOFA 2 repository into a temporary folder once for the class, serves that folder
 * over loopback HTTP, and checks both loaders against it. The test renders the loaded components
 * as text and compares them with fixed strings. serveRepository must run before any test: it fills
 * the folder, starts the server, and sets the repository URL and the sofa.repository system
 * property. The folder, server and URL are static and shared by every test. describe turns a
 * component tree into one line per component, so a whole load is checked with one assertEquals.
 */
package cz.zcu.kiv.comav.loaders.sofa2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.entmm.Binding;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.Trait;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * Both loaders on a small repository written here; the remote one reads it from a loopback HTTP server
 * that answers a missing entity with 404 and a SOFA_ERROR_ line, as a SOFA 2 repository does.
 */
public class Sofa2LoadersTest {

	/**
	 * Static because both the HTTP handler and the local loader read files from its root; the rule
	 * creates the folder before serveRepository writes into it and removes it after the class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static HttpServer server;

	private static String repository;

	/**
	 * Expected rendering of ex.Shop as describe builds it: the assembly's architecture, then its
	 * two sub-components indented by one space. The second required IStore of ClientArch comes
	 * from other/IStore, so its type is ex.other.IStore. Its communication style prints as null
	 * because that requiredInterface has no communicationStyle attribute, and ClientArch gets a
	 * single binding.
	 */
	private static final String SHOP = "ex.ShopArch [Version=1]\n"
			+ " ex.StoreArch [frame=ex.StoreFrame, implementation=ex.StoreImpl, Version=1]"
			+ " Provided interface{IStore(ex.IStore, CSProcCall)} Properties{capacity}"
			+ " bindings{provided IStore-IStore}\n"
			+ " ex.ClientArch [frame=ex.ClientFrame, Version=2]"
			+ " Required interface{IStore(ex.IStore, CSProcCall), IStore(ex.other.IStore, null)} Properties{timeout}"
			+ " bindings{required IStore-IStore}\n";

	@BeforeClass
	public static void serveRepository() throws IOException {
		// Repository index: tag stable of ex.Shop stands for version 1, which
		// tagIsResolvedToItsVersion relies on.
		write("internal/repository.xml", "<repository><assembly name='ex.Shop' version='1' tag='stable'/>"
				+ "<entity name='ex.StoreArch' version='1'/></repository>");
		// Entity files sit at meta/<package path>/<name>/v<version>.xml, e.g. ex.Shop version 1 at
		// meta/ex/Shop/v1.xml; the relative hrefs inside name entities of the same package.
		write("meta/ex/Shop/v1.xml", "<assembly name='ex.Shop'><architecture href='ShopArch?version=1'/>"
				+ "<subcomponent><architecture href='StoreArch?version=1'/></subcomponent>"
				+ "<subcomponent><architecture href='ClientArch?version=2'/></subcomponent></assembly>");
		// Mall's first sub-component is itself ShopArch with two sub-components of its own; the
		// test expects those to stay under the nested one rather than move up to Mall's level.
		write("meta/ex/Mall/v1.xml", "<assembly name='ex.Mall'><architecture href='ShopArch?version=1'/>"
				+ "<subcomponent><architecture href='ShopArch?version=1'/>"
				+ "<subcomponent><architecture href='StoreArch?version=1'/></subcomponent>"
				+ "<subcomponent><architecture href='ClientArch?version=2'/></subcomponent></subcomponent></assembly>");
		write("meta/ex/ShopArch/v1.xml", "<architecture name='ex.ShopArch'><version version='1'/></architecture>");
		write("meta/ex/StoreArch/v1.xml", "<architecture name='ex.StoreArch' implementation='ex.StoreImpl'>"
				+ "<version version='1'/><implements href='StoreFrame?version=1'/>"
				+ "<property name='capacity' type='int'/></architecture>");
		write("meta/ex/StoreFrame/v1.xml", "<frame><providedInterface communicationStyle='CSProcCall'>"
				+ "<interfaceType href='IStore?version=1'/></providedInterface></frame>");
		// Uses an absolute href, /ex/ClientFrame, unlike the relative ones above, so both forms
		// are exercised.
		write("meta/ex/ClientArch/v2.xml", "<architecture name='ex.ClientArch'><version version='2'/>"
				+ "<implements href='/ex/ClientFrame?version=1'/></architecture>");
		// a second IStore of another package must not be bound to the store's IStore
		write("meta/ex/ClientFrame/v1.xml", "<frame><requiredInterface communicationStyle='CSProcCall'>"
				+ "<interfaceType href='IStore?version=1'/></requiredInterface>"
				+ "<requiredInterface><interfaceType href='other/IStore?version=1'/></requiredInterface>"
				+ "<property name='timeout' type='long'/></frame>");
		// References Missing, which has no file, so loading it makes the server answer 404.
		write("meta/ex/Broken/v1.xml", "<assembly><architecture href='Missing?version=1'/></assembly>");

		// Port 0 lets the system choose a free port; the real one is read back from getAddress
		// below.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/repo/", exchange -> {
			// Maps the URL path after /repo/ onto a file under the folder root, e.g.
			// /repo/meta/ex/Shop/v1.xml to meta/ex/Shop/v1.xml.
			String path = exchange.getRequestURI().getPath().substring("/repo/".length());
			File file = new File(folder.getRoot(), path);
			int status = file.isFile() ? 200 : 404;
			// A missing file gets an HTML page whose middle line is SOFA_ERROR_ENTITY_NOT_FOUND
			// followed by the requested path; the missing-entity test expects exactly that line as
			// the exception message.
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath())
					: ("<html><body>\nSOFA_ERROR_ENTITY_NOT_FOUND " + path + "\n</body></html>")
							.getBytes(StandardCharsets.UTF_8);
			// The length is sent up front since the whole body is already in memory, and headers
			// must go out before the body is written.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		// Built from the bound address, so the tests reach the port chosen at startup.
		repository = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/repo";
		// the SOFA configuration: tags are resolved in this repository
		System.setProperty("sofa.repository", repository);
	}

	@AfterClass
	public static void stopServer() {
		// Stops at once, without waiting for open exchanges to finish.
		server.stop(0);
	}

	private static void write(String path, String content) throws IOException {
		File file = new File(folder.getRoot(), path);
		// Creates directories such as meta/ex/Shop that the entity paths need.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void repositoryLoaderBuildsTheAssembly() throws IOException {
		ComponentLoader loader = new Sofa2RepositoryComponentLoader(repository);
		loader.load(new URI[] { URI.create("ex.Shop?version=1") });
		assertEquals(SHOP, describe(loader.getComponents()));
	}

	@Test
	public void localLoaderListsAndBuildsTheAssemblies() throws IOException {
		Sofa2LocalComponentLoader loader = new Sofa2LocalComponentLoader(folder.getRoot());
		// Only the three assembly files are expected, in name order; the architectures and frames
		// in the same tree are not listed, and Broken is listed although loading it fails.
		assertEquals(Arrays.asList(URI.create("ex.Broken?version=1"), URI.create("ex.Mall?version=1"), URI.create("ex.Shop?version=1")),
				loader.getAssemblies());
		loader.load(new URI[] { URI.create("ex.Shop?version=1") });
		assertEquals(SHOP, describe(loader.getComponents()));
	}

	@Test
	public void subcomponentsAfterANestedOneStayWithTheirParent() throws IOException {
		ComponentLoader loader = new Sofa2RepositoryComponentLoader(repository);
		// Mall holds a nested ShopArch that is followed by its own store and client; the expected
		// text is one top ShopArch line, then SHOP with one extra space before each line.
		loader.load(new URI[] { URI.create("ex.Mall?version=1") });
		// the shop's architecture again, holding the store and the client
		assertEquals("ex.ShopArch [Version=1]\n " + SHOP.replace("\n ", "\n  "), describe(loader.getComponents()));
	}

	@Test
	public void tagIsResolvedToItsVersion() throws IOException {
		ComponentLoader loader = new Sofa2RepositoryComponentLoader(repository);
		// stable is looked up in repository.xml and gives version 1, so the result equals the
		// plain version load.
		loader.load(new URI[] { URI.create("ex.Shop?tag=stable") });
		assertEquals(SHOP, describe(loader.getComponents()));
		// A tag combined with an explicit version, and a tag absent from the index, must both be
		// rejected with an IllegalArgumentException.
		for (String wrong : new String[] { "ex.Shop?tag=stable&version=2", "ex.Shop?tag=old" }) {
			try {
				loader.load(new URI[] { URI.create(wrong) });
				fail(wrong);
			} catch (IllegalArgumentException expected) {
				// The message doubles as the assertion message, so a failure shows what was
				// thrown.
				assertTrue(expected.getMessage(), expected.getMessage().startsWith("Tag"));
			}
		}
	}

	@Test
	public void missingEntityIsReportedWithTheRepositoryError() throws IOException {
		try {
			new Sofa2RepositoryComponentLoader(repository).load(new URI[] { URI.create("ex.Broken?version=1") });
			fail();
		} catch (FileNotFoundException e) {
			// Only the SOFA_ERROR_ line of the 404 page is expected, with the path relative to the
			// repository, not the surrounding HTML.
			assertEquals("SOFA_ERROR_ENTITY_NOT_FOUND meta/ex/Missing/v1.xml", e.getMessage());
		}
	}

	/**
	 * One line per component (sub-components indented): name, tags, traits with their elements, bindings.
	 */
	private static String describe(List<Component> components) {
		StringBuilder sb = new StringBuilder();
		for (Component component : components) {
			// Top-level components start with no indent.
			describe(component, "", sb);
		}
		return sb.toString();
	}

	private static void describe(Component component, String indent, StringBuilder sb) {
		sb.append(indent).append(component.getName()).append(" [");
		for (Tag tag : component.getTagSet()) {
			// No separator goes before the first tag, found by identity with the array's first
			// entry; e.g. frame=ex.StoreFrame, implementation=ex.StoreImpl, Version=1.
			sb.append(tag == component.getTagSet()[0] ? "" : ", ").append(tag.getDef().getName()).append('=')
					.append(tag.getValue());
		}
		sb.append(']');
		for (Trait trait : component.getTraitSet()) {
			sb.append(' ').append(trait.getDef().getName()).append('{');
			for (Element element : trait.getElementSet()) {
				sb.append(element == trait.getElementSet()[0] ? "" : ", ").append(element.getName());
				// Elements with tags show their first two tag values, the interface type and
				// communication style, e.g. IStore(ex.IStore, CSProcCall).
				if (element.getTagsetLength() > 0) {
					sb.append('(').append(element.getTagset(0).getValue()).append(", ")
							.append(element.getTagset(1).getValue()).append(')');
				}
			}
			sb.append('}');
		}
		if (component.getBindingsLength() > 0) {
			sb.append(" bindings{");
			for (Binding binding : component.getBindings()) {
				// Only element-to-element bindings can be rendered; any other binding type throws
				// ClassCastException here.
				ElementElementBinding b = (ElementElementBinding) binding;
				sb.append(b.isProvided() ? "provided " : "required ").append(b.getLocal().getName()).append('-')
						.append(b.getAlien().getName());
			}
			sb.append('}');
		}
		sb.append('\n');
		for (Component sub : component.getComponentSet()) {
			// Each nesting level adds one space, which is how the Mall test tells nested
			// sub-components apart.
			describe(sub, indent + " ", sb);
		}
	}
}

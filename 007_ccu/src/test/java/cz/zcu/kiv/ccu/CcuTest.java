/*
 * Tests four parts of the compatibility checker. It loads classes from jars through a loader built
 * by Guice, and spreads dependency states over an origin graph during a depth-first traversal. It
 * also renders type-model elements with DefaultToString at several levels, and round-trips a
 * comparison result tree through XML with JAXB. The test jars are built from Java source in a
 * temporary folder that the class rule shares across all tests.
 */
package cz.zcu.kiv.ccu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;

import cz.zcu.kiv.ccu.inter.graph.DependencyState;
import cz.zcu.kiv.ccu.inter.graph.DirectedOriginGraph;
import cz.zcu.kiv.ccu.inter.graph.DirectedOriginGraphImpl;
import cz.zcu.kiv.ccu.inter.graph.JOriginEdge;
import cz.zcu.kiv.ccu.inter.graph.JOriginGraphTraversalListener;
import cz.zcu.kiv.ccu.inter.graph.JOriginVertex;
import cz.zcu.kiv.ccu.io.generated.ObjectFactory;
import cz.zcu.kiv.ccu.io.generated.TCmpResultImpl;
import cz.zcu.kiv.ccu.io.generated.TCmpResultInfo;
import cz.zcu.kiv.ccu.io.generated.TResult;
import cz.zcu.kiv.ccu.loader.ApiLoaderModule;
import cz.zcu.kiv.ccu.loader.JClassApplicationData;
import cz.zcu.kiv.ccu.loader.JClassApplicationLoader;
import cz.zcu.kiv.ccu.tostring.DefaultToString;
import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.javatypes.JType;
import cz.zcu.kiv.jacc.javatypes.impl.JClassImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JConstructorImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JMethodImpl;
import cz.zcu.kiv.jacc.javatypes.impl.JModifierImpl;
import cz.zcu.kiv.jacc.loader.TestJars;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamSource;

import org.jgrapht.traverse.DepthFirstIterator;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CcuTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadsApplicationThroughGuice() throws Exception {
		// lib.jar holds a.Lib, and app.jar is built with lib.jar on its classpath; its b.User
		// extends a.Lib and has a String field.
		File lib = TestJars.jar(tmp.getRoot(), "lib.jar", null, "a/Lib.java", "package a; public class Lib { }");
		File app = TestJars.jar(tmp.getRoot(), "app.jar", lib.getPath(), "b/User.java",
				"package b; public class User extends a.Lib { String name; }");
		// The loader comes from an injector configured by ApiLoaderModule, and both jars are
		// loaded in one call.
		JClassApplicationData data = Guice.createInjector(new ApiLoaderModule())
				.getInstance(JClassApplicationLoader.class).load(lib, app);

		assertEquals("b.User", data.getClasses(app).get(0).getName());
		// A lookup by name finds exactly one a.Lib, whose origin is lib.jar and which is fully
		// represented.
		List<JClass> libs = data.getClasses("a.Lib");
		assertEquals(1, libs.size());
		assertEquals(lib.getPath(), libs.get(0).getOrigin());
		assertTrue(libs.get(0).isFullyRepresented());
		// app.jar imports a.Lib from lib.jar; the JRE classes are no imports
		JClass imported = data.getImportedClasses(app.getPath()).iterator().next();
		assertEquals(1, data.getImportedClasses(app.getPath()).size());
		assertEquals("a.Lib", imported.getName());
		assertFalse(imported.isFullyRepresented());
		// java.lang.String can still be found by name even though it is not counted as an import.
		assertEquals("java.lang.String", data.getClasses("java.lang.String").get(0).getName());
	}

	@Test
	public void traversalSpreadsDependencyStates() {
		// The graph has a start vertex and three jar vertices, and each edge carries a dependency
		// state.
		DirectedOriginGraph graph = new DirectedOriginGraphImpl(JOriginEdge.class);
		JOriginVertex start = DirectedOriginGraph.START_VERTEX;
		graph.addVertex(start);
		JOriginVertex app = graph.addVertex("app.jar");
		JOriginVertex lib = graph.addVertex("lib.jar");
		JOriginVertex unused = graph.addVertex("unused.jar");
		graph.addOrUpdateEdge(start, app, new JOriginEdge(DependencyState.getCompatibleInstance()));
		graph.addOrUpdateEdge(app, lib, new JOriginEdge(DependencyState.getCompatibleInstance()));
		// Adding a second app-to-lib edge with an incompatible state returns false; lib still ends
		// up incompatible, as asserted below.
		assertFalse(graph.addOrUpdateEdge(app, lib, new JOriginEdge(DependencyState.getIncompatibleInstance())));
		graph.addOrUpdateEdge(app, unused, new JOriginEdge(DependencyState.getRedundantInstance()));

		DepthFirstIterator<JOriginVertex, JOriginEdge> dfs = new DepthFirstIterator<JOriginVertex, JOriginEdge>(
				graph, start);
		// The listener sets the vertices' states during the traversal, and the iterator is drained
		// only for that effect.
		dfs.addTraversalListener(new JOriginGraphTraversalListener(graph));
		while (dfs.hasNext()) {
			dfs.next();
		}
		// app ends up both compatible and problematic, while its dependency lib is incompatible
		// and unused is redundant.
		assertTrue(app.getState().isCompatibleInstance());
		assertTrue(app.getState().isProblematic());
		assertTrue(lib.getState().isIncompatibleInstance());
		assertTrue(unused.getState().isRedundantInstance());
	}

	@Test
	public void rendersTypesAtEachLevel() {
		JClass owner = new JClassImpl(new JModifierImpl(Modifier.PUBLIC), "a.Lib");
		JMethodImpl put = new JMethodImpl(new JModifierImpl(Modifier.PUBLIC), "put", owner);
		put.setParameterTypes(List.<JType> of(new JClassImpl(new JModifierImpl(0), "java.lang.String"),
				new JClassImpl(new JModifierImpl(0), "int")));
		put.setReturnType(new JClassImpl(new JModifierImpl(0), "boolean"));
		JConstructorImpl init = new JConstructorImpl(new JModifierImpl(Modifier.PUBLIC), owner);
		TypeToString toString = new DefaultToString();

		// From the expected strings: with no level, which defaults to 1, only the owner prefix
		// a.Lib# appears; 2|8 gives the name with the parameter count, put(2); 1|2|4 gives the
		// full signature.
		assertEquals("a.Lib#boolean put(java.lang.String, int)", toString.toString(put, 1 | 2 | 4));
		assertEquals("put(2)", toString.toString(put, 2 | 8));
		assertEquals("a.Lib#", toString.toString(put));
		// A constructor is rendered with the simple class name Lib as its name.
		assertEquals("a.Lib#Lib()", toString.toString(init, 1 | 2 | 4));
		// A class with all four flags set, 15, still renders as just its qualified name.
		assertEquals("a.Lib", toString.toString(owner, 15));
		// The package of a.Lib renders as a.
		assertEquals("a", toString.toString(owner.getPackage()));
	}

	@Test
	public void resultsXmlRoundTrip() throws Exception {
		// Builds a two-level tree: an SPE result for a.Lib holding one INS child result for
		// a.Lib#put() under the content code methods.
		TCmpResultImpl child = new TCmpResultImpl();
		child.setCode("INS");
		child.setFirstObject("a.Lib#put()");
		TCmpResultInfo info = new TCmpResultInfo();
		info.setContentCode("methods");
		info.setResultImpl(child);
		TCmpResultImpl top = new TCmpResultImpl();
		top.setCode("SPE");
		top.setFirstObject("a.Lib");
		top.setSecondObject("a.Lib");
		top.setChildren(new ObjectFactory().createTChildren());
		top.getChildren().getResultInfo().add(info);
		TResult result = new TResult();
		result.setResultImpl(top);

		// The context is created from the generated ObjectFactory, so every element type that
		// factory declares is known.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		StringWriter xml = new StringWriter();
		// createResults wraps the result as the root element, and the check needs results,
		// resultImpl and code to appear in that order.
		context.createMarshaller().marshal(new ObjectFactory().createResults(result), xml);
		assertTrue(xml.toString(), xml.toString().contains("<results><resultImpl><code>SPE</code>"));

		// Unmarshalling with the declared type TResult returns a JAXBElement; the child's content
		// code and code are then read back through it.
		JAXBElement<TResult> read = context.createUnmarshaller().unmarshal(
				new StreamSource(new StringReader(xml.toString())), TResult.class);
		TCmpResultInfo readInfo = read.getValue().getResultImpl().getChildren().getResultInfo().get(0);
		assertEquals("methods", readInfo.getContentCode());
		assertEquals("INS", readInfo.getResultImpl().getCode());
	}
}

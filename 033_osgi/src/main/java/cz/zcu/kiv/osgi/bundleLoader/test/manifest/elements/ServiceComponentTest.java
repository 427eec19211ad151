/*
 * Checks ServiceComponent path handling: which strings the constructor rejects with
 * IllegalArgumentException, and how getFileName and getFilePath split a path into its last segment
 * and its parent. setUp builds a fresh component from "/dir/file.xml" before each test, so a
 * setValue call in one test does not carry into another.
 */
package cz.zcu.kiv.osgi.bundleLoader.test.manifest.elements;

import cz.zcu.kiv.osgi.bundleLoader.manifest.elements.ServiceComponent;
import cz.zcu.kiv.osgi.bundleLoader.test.BaseTest;

import org.junit.Test;

public class ServiceComponentTest extends BaseTest
{
	private ServiceComponent component;
	
	@Override
	public void setUp() throws Exception
	{
		super.setUp();
		component = new ServiceComponent("/dir/file.xml");
	}
	
	@Test
	public final void testConstrucotr()
	{
		// Rejected inputs are the empty string, a bare slash, a name without a leading slash, and
		// any path ending in a slash; reaching fail means no exception was thrown.
		try {
			component = new ServiceComponent("");
			fail("constructor");
		} catch (IllegalArgumentException e) { }
		
		try {
			component = new ServiceComponent("/");
			fail("constructor");
		} catch (IllegalArgumentException e) { }
		
		try {
			component = new ServiceComponent("f");
			fail("constructor");
		} catch (IllegalArgumentException e) { }
		
		try {
			component = new ServiceComponent("f/");
			fail("constructor");
		} catch (IllegalArgumentException e) { }
		
		try {
			component = new ServiceComponent("f/f/");
			fail("constructor");
		} catch (IllegalArgumentException e) { }
		
		try {
			component = new ServiceComponent("/f");
		} catch (IllegalArgumentException e) {
			fail("constructor");
		}
		
		try {
			component = new ServiceComponent("/f/f");
		} catch (IllegalArgumentException e) {
			fail("constructor");
		}
	}
	
	@Test
	public final void testGetFileName()
	{
		assertEquals("file.xml", component.getFileName());
		component.setValue("/dir");
		assertEquals("dir", component.getFileName()); 
	}
	
	@Test
	public final void testGetFilePath() 
	{
		assertEquals("/dir", component.getFilePath());
		// The parent of the one-segment path "/dir" is the root "/", not an empty string.
		component.setValue("/dir");
		assertEquals("/", component.getFilePath());
	}
}

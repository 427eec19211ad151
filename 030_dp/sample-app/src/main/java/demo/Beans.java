/*
 * Creates a bean by its id: reads BeanSeed.xml from the classpath, finds the bean element with
 * that id and instantiates its class.
 */
package demo;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Creates the beans that BeanSeed.xml (written by the Error-Seeder) names. */
public class Beans {
    public static Object get(String id) throws Exception {
        try (InputStream in = Beans.class.getResourceAsStream("/BeanSeed.xml")) {
            // The file is parsed anew on every call; nothing is cached between lookups.
            NodeList beans = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("bean");
            for (int i = 0; i < beans.getLength(); i++) {
                Element bean = (Element) beans.item(i);
                if (bean.getAttribute("id").equals(id)) {
                    // The first matching element wins; its class needs a no-argument constructor.
                    return Class.forName(bean.getAttribute("class")).getDeclaredConstructor().newInstance();
                }
            }
        }
        // Reached when no bean element carries the given id.
        throw new IllegalArgumentException("No bean " + id);
    }
}

package cz.zcu.kiv.comav.loaders.ejb3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.loaders.ejb3.shop.OrderEntity;
import cz.zcu.kiv.comav.loaders.ejb3.shop.OrderListener;
import cz.zcu.kiv.comav.loaders.ejb3.shop.Plain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The loader on an EJB3 jar built from the annotated classes of the package "shop".
 */
public class Ejb3ComponentLoaderTest {

    private static final String LISTENER = OrderListener.class.getName();
    private static final String EJB_JAR_XML = "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"3.0\">"
            + "<enterprise-beans><message-driven><ejb-name>Orders</ejb-name><ejb-class>" + LISTENER + "</ejb-class>"
            + "<env-entry><env-entry-name>" + LISTENER + "/maxRetries</env-entry-name>"
            + "<env-entry-type>java.lang.Integer</env-entry-type><env-entry-value>3</env-entry-value></env-entry>"
            + "</message-driven></enterprise-beans></ejb-jar>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void entitiesAndMessageDrivenBeansBecomeComponents() throws IOException {
        List<Component> components = load(EJB_JAR_XML);

        assertEquals(2, components.size()); // Plain is no component
        assertEquals("Order : Entities {table=ORDERS}\n"
                + " Entity properties: id {arity=OneToOne, id=true, persistency=persistent, column=ID}"
                + " customer {arity=OneToOne, id=false, persistency=persistent, column=CUST}"
                + " lines {arity=OneToMany, id=false, persistency=persistent, column=LINES}"
                + " note {arity=OneToOne, id=false, persistency=transient, column=NOTE}"
                + " owner {arity=ManyToOne, id=false, persistency=persistent, column=OWNER}\n",
                describe(components.get(0)));
        assertEquals("OrderListener : MessageDrivenBean {name=OrderListener, mappedName=jms/orders, description=Takes orders}\n"
                + " Resources: out {name=jms/out} maxRetries {}\n"
                + " Business references: java.lang.Runnable {}\n"
                + " Event publishers: jms/out {type=Topic}\n"
                + " Event listeners: jms/orders {type=Queue}\n"
                + " Security roles: admin {} clerk {}\n"
                + " Web service references:\n"
                + " Environment entries: " + LISTENER + "/maxRetries {value=3}\n",
                describe(components.get(1)));
    }

    @Test
    public void environmentEntriesComeFromTheDeploymentDescriptor() throws IOException {
        assertEquals(" Environment entries:\n", describe(load(null).get(1)).replaceAll("(?s).*\n(?= Env)", ""));
        // a descriptor with the EJB 2.0 doctype is read without its DTD
        assertEquals(" Environment entries: " + LISTENER + "/maxRetries {value=3}\n", describe(load("<!DOCTYPE ejb-jar PUBLIC "
                + "\"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\" \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\">"
                + EJB_JAR_XML).get(1)).replaceAll("(?s).*\n(?= Env)", ""));

        try {
            load("<ejb-jar>");
            fail("a broken ejb-jar.xml is read");
        } catch (IOException e) {
            assertEquals("The deployment descriptor cannot be read.", e.getMessage());
        }
    }

    private List<Component> load(String ejbJarXml) throws IOException {
        File jar = new File(folder.newFolder(), "shop.jar");

        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (Class<?> c : new Class<?>[] {OrderEntity.class, OrderListener.class, Plain.class}) {
                String name = c.getName().replace('.', '/') + ".class";
                out.putNextEntry(new JarEntry(name));

                try (InputStream in = c.getClassLoader().getResourceAsStream(name)) {
                    in.transferTo(out);
                }
            }

            if (ejbJarXml != null) {
                out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
                out.write(ejbJarXml.getBytes(StandardCharsets.UTF_8));
            }
        }

        Ejb3ComponentLoader loader = new Ejb3ComponentLoader();
        loader.load(new URI[] {jar.toURI()});

        return loader.getComponents();
    }

    private static String describe(Component component) {
        StringBuilder sb = new StringBuilder(component.getName() + " : " + component.getDef().getCtname() + " ");
        sb.append(tags(component.getTagSet())).append('\n');

        for (Trait trait : component.getTraitSet()) {
            sb.append(' ').append(trait.getDef().getName()).append(':');

            for (Element element : trait.getElementSet()) {
                sb.append(' ').append(element.getName()).append(' ').append(tags(element.getTagset()));
            }

            sb.append('\n');
        }

        return sb.toString();
    }

    private static String tags(Tag[] tags) {
        StringBuilder sb = new StringBuilder("{");

        for (Tag tag : tags) {
            sb.append(sb.length() > 1 ? ", " : "").append(tag.getDef().getName()).append('=').append(tag.getValue());
        }

        return sb.append('}').toString();
    }
}

package cz.zcu.kiv.comav.loaders.ejb3;

import cz.zcu.kiv.comav.core.export.loaders.Cast;
import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.loaders.ejb3.component.EntitiesComponent;
import cz.zcu.kiv.comav.loaders.ejb3.component.MessageDrivenBeanComponent;
import cz.zcu.kiv.comav.loaders.ejb3.descriptor.DeploymentDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * EJB3 component loader. Reads the classes of EJB3 jars and makes a component of each JPA entity
 * (<code>@Entity</code>) and each message-driven bean (<code>@MessageDriven</code>); the environment entries
 * of the beans come from the jar's deployment descriptor <code>META-INF/ejb-jar.xml</code>.
 */
public class Ejb3ComponentLoader extends ComponentLoader implements Ejb3Constants {
    private static final String DEPLOYMENT_DESCRIPTOR = "META-INF/ejb-jar.xml";
    private static final String ENTITY = "Ljavax/persistence/Entity;";
    private static final String MESSAGE_DRIVEN = "Ljavax/ejb/MessageDriven;";

    private DeploymentDescriptor deploymentDescriptor;

    /**
     * Creates the loader with the EJB3 component model.
     */
    public Ejb3ComponentLoader() {
        super(EJB3_MODEL_PATH);
    }

    /**
     * Loads the components of the given EJB3 jars.
     * @param components URIs of the jar files
     * @throws IOException if a jar or its deployment descriptor cannot be read
     */
    @Override
    public void load(URI[] components) throws IOException {
        for (URI uri : components) {
            try (JarFile jar = new JarFile(new File(uri))) {
                JarEntry descriptorEntry = jar.getJarEntry(DEPLOYMENT_DESCRIPTOR);
                deploymentDescriptor = null;

                if (descriptorEntry != null) {
                    try (InputStream in = jar.getInputStream(descriptorEntry)) {
                        deploymentDescriptor = new DeploymentDescriptor(in);
                    }
                }

                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                    JarEntry entry = entries.nextElement();

                    if (entry.getName().endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            loadClass(in);
                        }
                    }
                }
            }
        }
    }

    private void loadClass(InputStream in) throws IOException {
        ClassNode classNode = new ClassNode();
        new ClassReader(in).accept(classNode, ClassReader.SKIP_CODE);

        for (AnnotationNode annotation : Cast.toGeneric(classNode.visibleAnnotations)) {
            if (ENTITY.equals(annotation.desc)) {
                componentList.add(new EntitiesComponent(model, this, factory, classNode));
            } else if (MESSAGE_DRIVEN.equals(annotation.desc)) {
                componentList.add(new MessageDrivenBeanComponent(model, this, factory, classNode));
            }
        }
    }

    /**
     * @return the deployment descriptor of the jar being loaded, null if it has none
     */
    public DeploymentDescriptor getDeploymentDescriptor() {
        return deploymentDescriptor;
    }
}

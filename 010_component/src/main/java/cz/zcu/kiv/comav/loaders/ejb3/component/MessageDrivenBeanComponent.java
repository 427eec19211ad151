/*
 * Maps a message-driven bean class onto the "MessageDrivenBean" component type, filling seven
 * traits registered in init(). Class annotations run first: @MessageDriven sets component tags,
 * records the bean name and adds the destination it listens to, taken from mappedName or its
 * activation config, and @DeclareRoles adds security roles. Then every field and every getter or
 * setter is handled together with the type it carries, and its injection annotations add
 * resources, event publishers, business references and web service references. Resource names are
 * also looked up as environment entries in the loader's deployment descriptor. That lookup uses
 * the bean name recorded earlier, so class annotations must be processed before fields and
 * methods.
 */
package cz.zcu.kiv.comav.loaders.ejb3.component;

import cz.zcu.kiv.comav.core.export.loaders.Cast;
import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.TraitDefinition;
import cz.zcu.kiv.comav.loaders.ejb3.Ejb3ComponentLoader;
import cz.zcu.kiv.comav.loaders.ejb3.descriptor.DeploymentDescriptor;
import cz.zcu.kiv.comav.loaders.ejb3.descriptor.EnvEntryDescriptor;
import cz.zcu.kiv.comav.loaders.ejb3.descriptor.SessionBeanDescriptor;

import java.util.List;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

public class MessageDrivenBeanComponent extends Ejb3Component {

    /**
     * All seven definitions are assigned in init() while the superclass constructor runs; they
     * have no initializers, so those values survive.
     */
    private TraitDefinition resourcesDefinition;
    private TraitDefinition businessReferencesDefinition;
    private TraitDefinition eventPublishersDefinition;
    private TraitDefinition eventListenersDefinition;
    private TraitDefinition securityRolesDefinition;
    private TraitDefinition webServiceReferencesDefinition;
    private TraitDefinition environmentEntriesDefinition;
    private String beanName;

    public MessageDrivenBeanComponent(ComponentModel model, Ejb3ComponentLoader loader, ENTMMFactory factory, ClassNode classNode) {
        super(model, loader, factory, "MessageDrivenBean", classNode);
    }

    @Override
    protected void init() {
        resourcesDefinition = addAndGetTraitDefinition("Resources");
        businessReferencesDefinition = addAndGetTraitDefinition("Business references");
        eventPublishersDefinition = addAndGetTraitDefinition("Event publishers");
        eventListenersDefinition = addAndGetTraitDefinition("Event listeners");
        securityRolesDefinition = addAndGetTraitDefinition("Security roles");
        webServiceReferencesDefinition = addAndGetTraitDefinition("Web service references");
        environmentEntriesDefinition = addAndGetTraitDefinition("Environment entries");
    }

    @Override
    protected void process() {
        setName(getClassName());
        processClassAnnotations();
        processFields();
        processMethods();
    }

    private void processClassAnnotations() {
        // Shared by every attribute of every class annotation, so mappedName and an activation
        // config property both feed the same variable, and whichever is seen last wins.
        String destinationName = null;
        String destinationType = null;

        for (AnnotationNode annotation : Cast.toGeneric(classNode.visibleAnnotations)) {
            String classPath = convertTypeDescriptorToClassPath(annotation.desc);
            // ASM leaves values null for an annotation with no attributes; a count of zero skips
            // the pair loop.
            int valueCount = annotation.values != null ? annotation.values.size() : 0;

            if ("javax.ejb.MessageDriven".equals(classPath)) {
                // The class name is the default name tag; a name attribute later in the loop
                // replaces it, because handleAnnotationTag replaces old values.
                setComponentTagValue("name", String.valueOf(getClassName()));

                for (int i = 0; i < valueCount; i += 2) {
                    String annotationName = annotation.values.get(i).toString();
                    Object annotationValue = annotation.values.get(i + 1);

                    // Each call writes a component tag only when the attribute name equals that
                    // tag name, e.g. mappedName = "jms/Orders" sets the mappedName tag to
                    // jms/Orders.
                    handleAnnotationTag(annotationName, annotationValue, "description");
                    handleAnnotationTag(annotationName, annotationValue, "mappedName");
                    handleAnnotationTag(annotationName, annotationValue, "messageListener");
                    handleAnnotationTag(annotationName, annotationValue, "name");

                    if ("name".equals(annotationName)) {
                        beanName = String.valueOf(annotationValue);
                    }

                    if ("mappedName".equals(annotationName)) {
                        destinationName = String.valueOf(annotationValue);
                    }

                    if ("activationConfig".equals(annotationName) && annotationValue != null) {
                        // An array of nested annotations arrives from ASM as a List of
                        // AnnotationNode.
                        List<AnnotationNode> configList = (List) annotationValue;

                        for (AnnotationNode configNode : configList) {
                            String configClassPath = convertTypeDescriptorToClassPath(configNode.desc);

                            // Each ActivationConfigProperty has two attributes, stored as
                            // [propertyName, name, propertyValue, value], so index 1 holds the
                            // name and index 3 the value, e.g. destinationType with
                            // javax.jms.Queue.
                            if ("javax.ejb.ActivationConfigProperty".equals(configClassPath) && configNode.values != null && configNode.values.size() == 4) {
                                String configName = String.valueOf(configNode.values.get(1));
                                String configValue = String.valueOf(configNode.values.get(3));

                                if ("destinationName".equalsIgnoreCase(configName)) {
                                    destinationName = configValue;
                                } else if ("destinationType".equalsIgnoreCase(configName)) {
                                    destinationType = configValue;
                                }
                            }
                        }

                        // A listener is added only while handling an activationConfig attribute;
                        // its type tag holds the simple name, e.g. Queue. A mappedName listed
                        // after activationConfig therefore adds no listener.
                        if (destinationName != null) {
                            Element listenerEl = addTraitElement(eventListenersDefinition, destinationName);

                            if (destinationType != null) {
                                setTagValue(eventListenersDefinition, listenerEl, "type", getClassName(destinationType));
                            }
                        }
                    }
                }
            } else if ("javax.annotation.security.DeclareRoles".equals(classPath) && annotation.values != null && annotation.values.size() == 2 && annotation.values.get(1) instanceof List) {
                List<Object> roles = Cast.toGeneric((List) annotation.values.get(1));

                for (Object role : roles) {
                    addTraitElement(securityRolesDefinition, String.valueOf(role));
                }
            }
        }
    }

    private void handleAnnotationTag(String annotationName, Object annotationValue, String tagName) {
        if (tagName.equals(annotationName)) {
            setComponentTagValue(tagName, String.valueOf(annotationValue));
        }
    }

    /**
     * Static fields are included here; the value class is the field type in dotted form, e.g.
     * descriptor Ljavax/jms/Queue; gives javax.jms.Queue.
     */
    private void processFields() {
        for (FieldNode field : Cast.toGeneric(classNode.fields)) {
            processField(field.name, Cast.toGeneric(field.visibleAnnotations), Type.getType(field.desc).getClassName());
        }
    }

    private void processMethods() {
        for (MethodNode method : Cast.toGeneric(classNode.methods)) {
            String methodName = method.name;

            // A getter takes no arguments and its property type is the return type; a setter takes
            // exactly one argument, whose type is used. E.g. setQueue(Queue) becomes property
            // queue with class javax.jms.Queue.
            if (methodName.length() > 3 && methodName.startsWith("get")) {
                Type[] argumentTypes = Type.getArgumentTypes(method.desc);

                if (argumentTypes.length != 0) {
                    continue; //has argument so it is not getter
                }

                StringBuilder sb = new StringBuilder(methodName.substring(3));
                sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
                processField(sb.toString(), Cast.toGeneric(method.visibleAnnotations), Type.getReturnType(method.desc).getClassName());
            } else if (methodName.length() > 3 && methodName.startsWith("set")) {
                Type[] argumentTypes = Type.getArgumentTypes(method.desc);

                if (argumentTypes.length != 1) {
                    continue; //number of arguments != 1 so it is not setter
                }

                StringBuilder sb = new StringBuilder(methodName.substring(3));
                sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
                processField(sb.toString(), Cast.toGeneric(method.visibleAnnotations), argumentTypes[0].getClassName());
            }
        }
    }

    private void processField(String name, List<AnnotationNode> annotations, String valueClass) {
        if (annotations == null) {
            return;
        }

        for (AnnotationNode annotation : annotations) {
            String classPath = convertTypeDescriptorToClassPath(annotation.desc);
            Element el = null;
            Element webserviceReferenceElement = null;
            Object annotationValue;

            int valuesCount = annotation.values != null ? annotation.values.size() : 0;

            if ("javax.annotation.Resource".equals(classPath)) {
                el = addTraitElement(resourcesDefinition, name);
                // The env entry key is the dotted class path plus the property name, e.g.
                // com.acme.OrderBean/queue.
                processEnvEntry(getClassPath() + '/' + name);

                // An injected Topic or Queue also makes an event publisher, named after the
                // annotation's name attribute when present, otherwise after the property.
                if ("javax.jms.Topic".equals(valueClass) || "javax.jms.Queue".equals(valueClass)) {
                    annotationValue = getAnnotationValue(annotation, "name");
                    Element element = addTraitElement(eventPublishersDefinition, annotationValue != null ? annotationValue.toString() : name);

                    setTagValue(eventPublishersDefinition, element, "type", getClassName(valueClass));
                }
            } else if ("javax.ejb.EJB".equals(classPath)) {
                // The element is named after the full type of the injected bean, so two references
                // of one type give a single element.
                addTraitElement(businessReferencesDefinition, valueClass);

            } else if ("javax.xml.ws.WebServiceRef".equals(classPath)) {

                // The element is named after the first stored value when exactly one is present,
                // otherwise after the injected type.
                String webserviceName = (valuesCount == 1) ? String.valueOf(annotation.values.get(0)) : valueClass;
                webserviceReferenceElement = addTraitElement(webServiceReferencesDefinition, webserviceName);
            }

            // Attribute pairs are then read for whichever of the annotations matched above; those
            // of other annotations are ignored.
            for (int i = 0; i < valuesCount; i += 2) {
                String annotationName = annotation.values.get(i).toString();
                String annotationValue2 = annotation.values.get(i + 1).toString();

                if ("javax.annotation.Resource".equals(classPath)) {
                    if ("name".equals(annotationName)) {
                        // The name attribute is stored as a tag and also looked up as an env
                        // entry, so one resource can lead to two lookups, one by the default key
                        // and one by the given name.
                        setTagValue(resourcesDefinition, el, "name", annotationValue2);
                        processEnvEntry(annotationValue2);
                    } else if ("type".equals(annotationName)) {
                        if ("javax.jms.Topic".equals(annotationValue2) || "javax.jms.Queue".equals(annotationValue2)) {
                            Element element = addTraitElement(eventPublishersDefinition,  name);

                            setTagValue(eventPublishersDefinition, element, "type", getClassName(annotationValue2));
                        }
                    }
                }

                if ("javax.xml.ws.WebServiceRef".equals(classPath)) {
                    if ("serviceName".equals(annotationName)) {
                        webserviceReferenceElement.setName(annotationValue2);
                    } else if ("wsdlLocation".equals(annotationName)) {
                        setTagValue(webServiceReferencesDefinition, webserviceReferenceElement, "wsdlLocation", annotationValue2);
                    }
                }
            }
        }
    }

    private void processEnvEntry(String entryName) {
        // Without a deployment descriptor no environment entries are added.
        DeploymentDescriptor deploymentDescriptor = loader.getDeploymentDescriptor();

        if (deploymentDescriptor == null) {
            return;
        }

        SessionBeanDescriptor beanDescriptor = null;

        // With a known bean name the bean is found by that name, otherwise by class path; if
        // either lookup misses, the simple class name is tried.
        if (beanName == null) {
            beanDescriptor = deploymentDescriptor.getSessionBeanFromClassPath(getClassPath());
        } else {
            beanDescriptor = deploymentDescriptor.getSessionBean(beanName);
        }

        if (beanDescriptor == null) {
            beanDescriptor = deploymentDescriptor.getSessionBean(getClassName());
        }

        if (beanDescriptor == null) {
            return;
        }

        EnvEntryDescriptor envEntry = beanDescriptor.getEnvEntry(entryName);

        if (envEntry == null) {
            return;
        }

        // Only entries declared in the descriptor appear, and the value tag is set only when the
        // descriptor gives a value.
        Element el = addTraitElement(environmentEntriesDefinition, entryName);

        if (envEntry.getValue() != null) {
            setTagValue(environmentEntriesDefinition, el, "value", envEntry.getValue());
        }
    }

    /**
     * Scans the even positions of the flat name, value list and returns the value after the first
     * match, or null when the node, its values or the name is missing; e.g. ["name", "jms/Out"]
     * with name gives jms/Out.
     */
    private Object getAnnotationValue(AnnotationNode node, String valueName) {
        if (node != null && node.values != null) {
            for (int i = 0; i < node.values.size(); i += 2) {
                if (valueName.equals(node.values.get(i))) {
                    return node.values.get(i + 1);
                }
            }

            return null;
        } else {
            return null;
        }
    }
}

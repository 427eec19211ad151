/*
 * Maps a JPA entity class onto the "Entities" component type. Its single trait, "Entity
 * properties", gets one element per non-static field and per non-static method whose name starts
 * with "get". The getter name is turned into a property name, so a field and its getter share one
 * element. Each element is seeded with default arity, id, persistency and column tags that do not
 * replace existing values, and JPA annotations on the field or getter then overwrite them.
 * Class-level annotations set the component name and its table tag.
 */
package cz.zcu.kiv.comav.loaders.ejb3.component;

import static org.objectweb.asm.Opcodes.ACC_STATIC;

import cz.zcu.kiv.comav.core.export.loaders.Cast;
import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.TraitDefinition;
import cz.zcu.kiv.comav.loaders.ejb3.Ejb3ComponentLoader;

import java.util.List;

import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

public class EntitiesComponent extends Ejb3Component {

    /**
     * Set in init() while the superclass constructor runs; it has no initializer, so that value
     * survives.
     */
    private TraitDefinition entityPropertiesDefinition;

    public EntitiesComponent(ComponentModel model, Ejb3ComponentLoader loader, ENTMMFactory factory, ClassNode classNode) {
        super(model, loader, factory, "Entities", classNode);
    }

    @Override
    protected void init() {
        entityPropertiesDefinition = addAndGetTraitDefinition("Entity properties");
    }

    @Override
    protected void process() {
        // The simple class name is the default; an @Entity name attribute replaces it below.
        setName(getClassName());

        // Fields run before getters, so a getter's defaults cannot undo values set by the field's
        // annotations.
        processClassAnnotations();
        processFields();
        processGetterMethods();
    }

    private void processClassAnnotations() {
        for (AnnotationNode annotation : Cast.toGeneric(classNode.visibleAnnotations)) {
            String classPath = convertTypeDescriptorToClassPath(annotation.desc);
            List<Object> values = Cast.toGeneric(annotation.values);

            // Matches only when name is the annotation's sole attribute, since ASM stores
            // attributes as a flat name, value list: @Entity(name = "Order") gives ["name",
            // "Order"].
            if ("javax.persistence.Entity".equals(classPath) && values.size() == 2 && "name".equals(values.get(0))) {
                setName(String.valueOf(values.get(1)));
            }

            if ("javax.persistence.Table".equals(classPath) && values.size() == 2 && "name".equals(values.get(0))) {
                setComponentTagValue("table", String.valueOf(values.get(1)));
            }
        }
    }

    private void processFields() {
        for (FieldNode field : Cast.toGeneric(classNode.fields)) {
            if ((field.access & ACC_STATIC) == ACC_STATIC) {
                continue; //skip static members
            }

            processField(field.name, Cast.toGeneric(field.visibleAnnotations));
        }
    }

    private void processGetterMethods() {
        for (MethodNode method : Cast.toGeneric(classNode.methods)) {
            if ((method.access & ACC_STATIC) == ACC_STATIC) {
                continue; //skip static methods
            }

            String methodName = method.name;

            // The length check keeps the substring non-empty for setCharAt; e.g. getFirstName
            // gives firstName, while a method named just get is skipped. The argument count is not
            // checked here.
            if (methodName.startsWith("get") && methodName.length() > 3) {
                //everything starting with "get"
                StringBuilder sb = new StringBuilder(methodName.substring(3));
                sb.setCharAt(0, Character.toLowerCase(sb.charAt(0)));
                processField(sb.toString(), Cast.toGeneric(method.visibleAnnotations));
            }
        }
    }

    private void processField(String name, List<AnnotationNode> annotations) {
        Element el = addPropertyName(name);

        // Defaults use replaceOldValue false: if the field id carried @Id, a later pass for getId
        // keeps id as true. The default column is the upper-cased name, e.g. firstName gives
        // FIRSTNAME.
        setPropertyTagValue(el, "arity", "OneToOne", false);
        setPropertyTagValue(el, "id", "false", false);
        setPropertyTagValue(el, "persistency", "persistent", false);
        setPropertyTagValue(el, "column", name.toUpperCase(), false);

        // Without annotations the element keeps only the defaults.
        if (annotations == null) {
            return;
        }

        for (AnnotationNode annotation : annotations) {
            String classPath = convertTypeDescriptorToClassPath(annotation.desc);

            // Each relationship or marker annotation sets one tag and skips the attribute scan
            // below.
            if ("javax.persistence.Id".equals(classPath)) {
                setPropertyTagValue(el, "id", "true");
                continue;
            }

            if ("javax.persistence.Transient".equals(classPath)) {
                setPropertyTagValue(el, "persistency", "transient");
                continue;
            }

            if ("javax.persistence.OneToMany".equals(classPath)) {
                setPropertyTagValue(el, "arity", "OneToMany");
                continue;
            }

            if ("javax.persistence.ManyToOne".equals(classPath)) {
                setPropertyTagValue(el, "arity", "ManyToOne");
                continue;
            }

            if ("javax.persistence.ManyToMany".equals(classPath)) {
                setPropertyTagValue(el, "arity", "ManyToMany");
                continue;
            }

            if (annotation.values == null) {
                continue;
            }

            // Attributes come as name, value pairs, so the index steps by two.
            for (int i = 0; i < annotation.values.size(); i += 2) {
                String annotationName = annotation.values.get(i).toString();
                Object annotationValue = annotation.values.get(i + 1);

                if ("javax.persistence.Column".endsWith(classPath)) {
                    if ("name".equals(annotationName)) {
                        setPropertyTagValue(el, "column", String.valueOf(annotationValue));
                    } else if ("table".equals(annotationName)) {
                        setPropertyTagValue(el, "table", String.valueOf(annotationValue));
                    }
                }
            }
        }
    }

    private Element addPropertyName(String name) {
        return addTraitElement(entityPropertiesDefinition, name);
    }

    private void setPropertyTagValue(Element element, String tagName, String value) {
        setPropertyTagValue(element, tagName, value, true);
    }

    private void setPropertyTagValue(Element element, String tagName, String value, boolean replaceOldValue) {
        setTagValue(entityPropertiesDefinition, element, tagName, value, replaceOldValue);
    }
}

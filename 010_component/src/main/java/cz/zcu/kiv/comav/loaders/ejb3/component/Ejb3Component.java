/*
 * Base for EJB3 components that fill an ENTMM component from a class read by ASM. The constructor
 * finds the named ComponentType in the model and binds it as this component's definition. It then
 * runs init() and process() in that order, so subclasses register their traits before they read
 * the class. The helpers look up trait and tag definitions by name in that ComponentType, find or
 * create elements within a trait, and find or create tags on elements or on the component itself,
 * so repeated calls with the same names reuse existing objects. The remaining helpers turn ASM
 * internal names and descriptors into dotted and simple class names.
 */
package cz.zcu.kiv.comav.loaders.ejb3.component;

import cz.zcu.kiv.comav.entmm.ComponentModel;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.TagDefinition;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.entmm.TraitDefinition;
import cz.zcu.kiv.comav.entmm.impl.ComponentImpl;
import cz.zcu.kiv.comav.loaders.ejb3.Ejb3ComponentLoader;
import cz.zcu.kiv.comav.loaders.ejb3.Ejb3Constants;

import java.util.Iterator;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

/**
 * Abstract class represents EJB3 component. Provide methods for EJB3 components process.
 */
public abstract class Ejb3Component extends ComponentImpl implements Ejb3Constants {
    /**
     * Set by the constructor to the model's ComponentType whose name matches; every trait and tag
     * definition lookup below searches it.
     */
    protected ComponentType componentType = null;
    protected final ENTMMFactory factory;
    protected final Ejb3ComponentLoader loader;
    /**
     * The ASM tree of the class being mapped; its name is in internal form, with slashes between
     * package parts.
     */
    protected ClassNode classNode;

    /**
     * Creates EJB3 component of given type.
     * @param model extraction model to which the component belongs
     * @param loader the loader which will extract this component
     * @param factory the factory for creating ENTMM elements
     * @param componentTypeName name of ComponentType
     * @param classNode the ObjectWeb's ASM class node of mapped class
     */
    public Ejb3Component(ComponentModel model, Ejb3ComponentLoader loader, ENTMMFactory factory, String componentTypeName, ClassNode classNode) {
        // There is no break, so if several types share the name, the last one in the list is kept.
        for (ComponentType ct : model.getComponentSetList()) {
            if (ct.getCtname().equals(componentTypeName)) {
                componentType = ct;
            }
        }

        if (componentType == null) {
            throw new IllegalArgumentException("ComponentType with name " + componentTypeName + " is not found.");
        }

        this.loader = loader;
        this.factory = factory;
        this.classNode = classNode;

        setDef(componentType);

        // init() and process() run inside this constructor, before any subclass constructor body
        // or field initializer; subclass fields assigned in them must not have initializers, or
        // those would overwrite the values afterwards.
        init();
        process();
    }

    /**
     * Here we will be adding all trait definitions to component definition.
     */
    protected void init() {
    }

    /**
     * Here we will be process the component.
     */
    protected abstract void process();

    /*
     * HELPER METHODS
     */
    protected TraitDefinition getTraitDefinition(String traitName) {
        // Linear search by exact name; returns null when the ComponentType defines no trait of
        // that name.
        for (Iterator iterator = componentType.getTraitSetList().iterator(); iterator.hasNext();) {
            TraitDefinition definition = (TraitDefinition) iterator.next();

            if (definition.getName().equals(traitName)) {
                return definition;
            }
        }

        return null;
    }

    /**
     * Help method for initialization.
     * @param name the name of trait
     * @return the TraitDefinition with given name
     */
    protected TraitDefinition addAndGetTraitDefinition(String name) {
        // Attaches one new Trait for the definition to this component and returns the definition,
        // so init() can keep it for later element and tag calls.
        TraitDefinition td = getTraitDefinition(name);

        if (td == null) {
            System.out.println(name);
        }

        Trait newTrait = factory.createTrait();
        newTrait.setDef(td);
        getTraitSetList().add(newTrait);

        return td;
    }

    /**
     * Searches only the tags declared by the given trait definition; returns null when none
     * matches.
     */
    protected TagDefinition getTagDefinition(TraitDefinition definition, String tagName) {
        for (Iterator iterator = definition.getTagSetList().iterator(); iterator.hasNext();) {
            TagDefinition tagDefinition = (TagDefinition) iterator.next();

            if (tagDefinition.getName().equals(tagName)) {
                return tagDefinition;
            }
        }

        return null;
    }

    /**
     * Same search as above, but over the tags declared directly on the ComponentType rather than
     * on one of its traits.
     */
    protected TagDefinition getComponentTagDefinition(String tagName) {
        for (Iterator iterator = componentType.getTagSetList().iterator(); iterator.hasNext();) {
            TagDefinition tagDefinition = (TagDefinition) iterator.next();

            if (tagDefinition.getName().equals(tagName)) {
                return tagDefinition;
            }
        }

        return null;
    }

    /**
     * Fails fast when the ComponentType has no trait of that name, then delegates to the overload
     * below.
     */
    protected Element addTraitElement(String traitName, String value) {
        TraitDefinition traitDefinition = getTraitDefinition(traitName);

        if (traitDefinition == null) {
            throw new IllegalArgumentException("The " + traitName + " trait is not allowed in this component.");
        }

        return addTraitElement(traitDefinition, value);
    }

    protected Element addTraitElement(TraitDefinition traitDefinition, String value) {
        Trait foundTrait = null;

        // Finds the Trait instance that addAndGetTraitDefinition added for this definition,
        // comparing definitions with equals.
        for (Trait trait : getTraitSetList()) {
            if (traitDefinition.equals(trait.getDef())) {
                //trait already exists
                foundTrait = trait;
                break;
            }
        }

        // Element names are unique within a trait: adding the same value twice returns the first
        // element, so two references to one property yield one element.
        for (Iterator iterator = foundTrait.getElementSetList().iterator(); iterator.hasNext();) {
            Element el = (Element) iterator.next();

            if (value.equals(el.getName())) {
                //element already exist
                return el;
            }
        }

        //create element
        Element el = factory.createElement();
        el.setName(value);
        foundTrait.getElementSetList().add(el);

        return el;
    }

    protected void setTagValue(String traitName, Element element, String tagName, String value) {
        setTagValue(traitName, element, tagName, value, true);
    }

    protected void setTagValue(String traitName, Element element, String tagName, String value, boolean replaceOldValue) {
        TraitDefinition traitDefinition = getTraitDefinition(traitName);

        if (traitDefinition == null) {
            throw new IllegalArgumentException("The " + traitName + " trait is not allowed in this component.");
        }

        setTagValue(traitDefinition, element, tagName, value, replaceOldValue);
    }

    protected void setTagValue(TraitDefinition traitDefinition, Element element, String tagName, String value) {
        setTagValue(traitDefinition, element, tagName, value, true);
    }

    /**
     * A tag already on the element with the same definition name is reused; with replaceOldValue
     * false its value is left alone, which lets callers seed defaults that a later call with true
     * can still overwrite.
     */
    protected void setTagValue(TraitDefinition traitDefinition, Element element, String tagName, String value, boolean replaceOldValue) {
        for (Iterator iterator = element.getTagsetList().iterator(); iterator.hasNext();) {
            Tag tag = (Tag) iterator.next();

            // Tags are matched by name only, so the trait definition is consulted only when a new
            // tag has to be made.
            if (tagName.equals(tag.getDef().getName())) {
                //the tag already exists
                if (replaceOldValue) {
                    tag.setValue(value);
                }

                return;
            }
        }

        //set new value
        TagDefinition tagDefinition = getTagDefinition(traitDefinition, tagName);

        if (tagDefinition == null) {
            throw new IllegalArgumentException("The " + tagName + " tag is not allowed for " + traitDefinition.getName() + " trait.");
        }

        Tag tag = factory.createTag();
        tag.setDef(tagDefinition);
        tag.setValue(value);
        element.getTagsetList().add(tag);
    }

    protected void setComponentTagValue(String tagName, String value) {
        setComponentTagValue(tagName, value, true);
    }

    /**
     * The definition is checked before the search, so an unknown tag name throws even before
     * existing tags are examined.
     */
    protected void setComponentTagValue(String tagName, String value, boolean replaceOldValue) {
        TagDefinition tagDefinition = getComponentTagDefinition(tagName);

        if (tagDefinition == null) {
            throw new IllegalArgumentException("The " + tagName + " tag is not allowed in this component.");
        }

        for (Iterator iterator = getTagSetList().iterator(); iterator.hasNext();) {
            Tag tag = (Tag) iterator.next();

            if (tagName.equals(tag.getDef().getName())) {
                //the tag already exists
                if (replaceOldValue) {
                    tag.setValue(value);
                }

                return;
            }
        }

        //set new value
        Tag tag = factory.createTag();
        tag.setDef(tagDefinition);
        tag.setValue(value);
        getTagSetList().add(tag);
    }

    /**
     * Simple name from the internal name, e.g. "com/acme/Order" gives "Order"; a class in the
     * default package has no slash and is returned whole.
     */
    protected String getClassName() {
        if (classNode.name.contains("/")) {
            return classNode.name.substring(classNode.name.lastIndexOf('/') + 1);
        } else {
            return classNode.name;
        }
    }

    /**
     * Same for dotted names, e.g. "javax.jms.Queue" gives "Queue".
     */
    protected String getClassName(String classPath) {
        if (classPath.contains(".")) {
            return classPath.substring(classPath.lastIndexOf('.') + 1);
        } else {
            return classPath;
        }
    }

    /**
     * E.g. "com/acme/Order" becomes "com.acme.Order".
     */
    protected String getClassPath() {
        return classNode.name.replace('/', '.');
    }

    /**
     * Turns a field or annotation descriptor into a dotted name, e.g. "Ljavax/persistence/Entity;"
     * gives "javax.persistence.Entity".
     */
    protected String convertTypeDescriptorToClassPath(String typeDescriptor) {
        return Type.getType(typeDescriptor).getClassName();
    }
}

/*
 * Reads SOFA 2 component definitions from a repository addressed by sofarep URIs and turns them
 * into ENTMM components, then links their interfaces. load normalises each URI, parses its
 * assembly document, follows architecture references to architecture documents and their frame
 * documents, and collects the results in componentList. loadArchitecture gathers tags and a shared
 * Properties map while loadFrame adds provided and required interface traits. Once the whole tree
 * is built, createBindings pairs required interfaces with provided ones among sibling components.
 * load must run before any other method because it sets architectureComponentType, which the
 * architecture and frame parsers read.
 */
package cz.zcu.kiv.comav.loaders.sofa2;

import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.TagDefinition;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.entmm.TraitDefinition;
import cz.zcu.kiv.comav.loaders.sofa2.util.Sofa2RepositoryInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class Sofa2RepositoryComponentLoader extends ComponentLoader {

	private static final Logger logger = Logger
			.getLogger(Sofa2RepositoryComponentLoader.class);

	private static final String SOFAREP_SCHEME = "sofarep";

	private static final String ELEMENT_PROPERTY = "property";

	private static final String ATTRIBUTE_HREF = "href";
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_TYPE = "type";

	private static final String ELEMENT_SUBCOMPONENT = "subcomponent";

	private static final String ELEMENT_ARCHITECTURE = "architecture";

	private static final String ELEMENT_VERSION = "version";

	private static final String ELEMENT_IMPLEMENTS = "implements";
	private static final String ATTRIBUTE_IMPLEMENTATION = "implementation";
	private static final String ATTRIBUTE_VERSION = "version";

	private static final String ELEMENT_PROVIDES = "provides";
	private static final String ELEMENT_PROVIDED_INTERFACE = "providedInterface";

	private static final String ELEMENT_REQUIRES = "requires";
	private static final String ELEMENT_REQUIRED_INTERFACE = "requiredInterface";
	private static final String ELEMENT_INTERFACE_TYPE = "interfaceType";
	private static final String ATTRIBUTE_COMMUNICATION_STYLE = "communicationStyle";

	/**
	 * Trait and tag names used here must match definitions in the SOFA 2 model, because lookups
	 * compare them by exact string.
	 */
	private static final String TRAIT_PROVIDED_INTERFACE = "Provided interface";
	private static final String TRAIT_REQUIRED_INTERFACE = "Required interface";
	private static final String TRAIT_PROPERTIES = "Properties";

	private static final String TAG_FRAME = "frame";
	private static final String TAG_IMPLEMENTATION = "implementation";
	private static final String TAG_COMMUNICATION_STYLE = "Communication style";
	private static final String TAG_INTERFACE_TYPE = "Interface type";
	private static final String TAG_VERSION = "Version";

	private static final String SOFA2_MODEL_PATH = "/cz/zcu/kiv/comav/loaders/sofa2/SOFA2.entmm";

	/**
	 * Base location handed to every Sofa2RepositoryInputStream together with the document URI
	 * being read.
	 */
	private URI repository = null;
	/**
	 * Set by load and read by loadArchitecture and loadFrame to create components and find trait
	 * and tag definitions, so those methods are only valid after load has started.
	 */
	private ComponentType architectureComponentType = null;

	public Sofa2RepositoryComponentLoader(String repositoryLocation) {
		super(SOFA2_MODEL_PATH);
		// URI.create throws IllegalArgumentException when the location is not a valid URI, so a
		// bad repository string fails here rather than on first read.
		this.repository = URI.create(repositoryLocation);
	}

	@Override
	public void load(URI[] components) throws IOException {
		// The first component type of the model serves as the type of every component this loader
		// creates.
		architectureComponentType = this.model.getComponentSet()[0];
		for (URI component : components) {
			// getFullURI always builds a sofarep URI unless construction fails, so this check
			// mainly rejects the null case where it cannot proceed.
			component = getFullURI(component);
			if (!SOFAREP_SCHEME.equals(component.getScheme())) {
				throw new IllegalArgumentException(
						"SOFAREP scheme in URI is supported only. You have: "
								+ component);
			}

			// A null result means the assembly held no architecture element, and such an assembly
			// contributes nothing to the list.
			Component comp = loadAssembly(component);
			if (comp != null) {
				this.componentList.add(comp);
			}
		}

		// Bindings are created only after all assemblies are loaded, so sibling top-level
		// components can be matched against each other.
		createBindings(this.componentList, this.factory);
	}

	/**
	 * For all components in component list, create the component-component
	 * binding.
	 * 
	 * @param componentList
	 *            a list of components to process
	 * @param factory
	 *            the entmm model factory
	 */
	private void createBindings(List<Component> componentList,
			ENTMMFactory factory) {
		// Each level of the tree is matched only within its own list: a component's required
		// interfaces are compared with the provided interfaces of every component in the same
		// list, itself included, and then its children are handled as a separate list.
		for (Component localComponent : componentList) {
			createBinding(localComponent, componentList, TRAIT_REQUIRED_INTERFACE,
					TRAIT_PROVIDED_INTERFACE, factory);
			if (localComponent.getComponentSetLength() > 0) {
				createBindings(localComponent.getComponentSetList(), factory);
			}
		}
	}

	/**
	 * Runs four nested loops over local trait elements and alien trait elements. Every matching
	 * pair yields a binding, so one required interface matching provided interfaces on two
	 * siblings produces two binding pairs.
	 */
	private void createBinding(Component localComponent, List<Component> aliedComponens,
			String localTraitName, String aliedTraitName, ENTMMFactory factory) {
		// iterate all traits of local component and find 'localTraitName' trait
		for (Trait localTrait : localComponent.getTraitSet()) {
			// Trait definitions are matched by name, so a trait whose definition name differs,
			// even by case, is ignored.
			if (localTrait.getDef().getName().equals(localTraitName)) {
				// iterate all elements of local trait and find 'interfaces'
				for (Element localElement : localTrait.getElementSet()) {
					// iterate all components for alied component
					for (Component aliedComponent : aliedComponens) {
						// iterate all traits of alied component and find
						// 'aliedTraitName' trait
						for (Trait aliedTrait : aliedComponent.getTraitSet()) {
							if (aliedTrait.getDef().getName().equals(
									aliedTraitName)) {
								// iterate all elements in alied trait
								for (Element aliedElement : aliedTrait
										.getElementSet()) {
									// if local and alied interfaces have the 
									// same name, create the binding;
									// in SOFA 2, binding of the required 
									// interface must have the same interface 
									// types (interface types are described by 
									// tags)
									if (localElement.getName().equals(
											aliedElement.getName())
											&& (!TRAIT_REQUIRED_INTERFACE.equals(
													localTraitName) 
												|| hasSameInterfaceType(
														localElement,
														aliedElement))) {
										// The type check applies only when the local trait is the
										// required one; as createBindings always passes that name,
										// every binding made here has matching interface types.
										createElementElementBinding(
												localComponent,
												aliedComponent, localTraitName, 
												localElement,
												aliedElement, factory);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true only when some Interface type tag on each element carries the same non-null
	 * value. Elements without that tag, or whose tag value is null, never match.
	 */
	private boolean hasSameInterfaceType(Element localElement,
			Element aliedElement) {
		for (Tag localTag : localElement.getTagsetList()) {
			for (Tag aliedTag : aliedElement.getTagsetList()) {
				// Both tag names are checked inside the double loop, so elements carrying other
				// tags are compared without error and simply skipped.
				if (TAG_INTERFACE_TYPE.equals(localTag.getDef().getName())
						&& TAG_INTERFACE_TYPE.equals(aliedTag.getDef().getName())
						&& localTag.getValue() != null 
						&& localTag.getValue().equals(aliedTag.getValue())) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Creates two mirrored bindings, one stored on each component, so each side can reach the
	 * other's element.
	 */
	private void createElementElementBinding(Component localComponent,
			Component aliedComponent, String localTraitName, Element localElement,
			Element aliedElement, ENTMMFactory factory) {
		ElementElementBinding localBinding = factory
				.createElementElementBinding();
		localBinding.setLocal(localElement);
		localBinding.setAlien(aliedElement);
		// The requiring side is marked as not provided and the providing side as provided, which
		// keeps the direction visible from either component.
		localBinding.setProvided(false);
		localComponent.getBindingsList().add(localBinding);

		ElementElementBinding aliedBinding = factory
				.createElementElementBinding();
		aliedBinding.setLocal(aliedElement);
		aliedBinding.setAlien(localElement);
		aliedBinding.setProvided(true);
		aliedComponent.getBindingsList().add(aliedBinding);
	}

	/**
	 * Returns the component built from the first architecture element, with top-level subcomponent
	 * elements attached as children, or null if no architecture element appears.
	 * XMLStreamException is rethrown as IOException so callers handle one failure type.
	 */
	private Component loadAssembly(URI assemblyURI) throws IOException {
		Component comp = null;
		try {
			InputStream is = new Sofa2RepositoryInputStream(this.repository,
					assemblyURI);

			XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
			// Disabling external entities keeps the parser from fetching outside resources named
			// in the document.
			xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(is);

			while (xmlReader.hasNext()) {
				xmlReader.next();
				if (xmlReader.isStartElement()
						&& ELEMENT_ARCHITECTURE.equals(xmlReader.getLocalName())) {
					// The href is resolved against the assembly URI, so a relative reference is
					// read from the same repository location as the assembly.
					String architectureName = xmlReader.getAttributeValue(null,
							ATTRIBUTE_HREF);
					URI architectureURI = assemblyURI
							.resolve(architectureName);
					comp = loadArchitecture(architectureURI);
					// Advances one token so the following subcomponent check examines the token
					// after the architecture start tag.
					xmlReader.next();
				}
				if (xmlReader.isStartElement()
						&& ELEMENT_SUBCOMPONENT.equals(xmlReader.getLocalName())) {
					comp.getComponentSetList().add(
							loadSubComponent(xmlReader, assemblyURI));
				}
			}
			is.close();
			return comp;
		} catch (XMLStreamException e) {
			throw new IOException("Error while parsing XML file", e);
		}
	}

	/**
	 * Expects the reader to sit on a subcomponent start tag and leaves it on that subcomponent's
	 * end tag. The returned component comes from the architecture inside it, or is null when none
	 * is present.
	 */
	private Component loadSubComponent(XMLStreamReader xmlReader,
			URI assemblyURI) throws IOException, XMLStreamException {
		Component comp = null;
		// If called while positioned on an end element, nothing is read and null is returned.
		if (!xmlReader.isEndElement()) {
			boolean nested = false;
			// After a recursive call the reader rests on the nested subcomponent's end tag, which
			// would also satisfy the exit test; the nested flag forces one more iteration so the
			// outer subcomponent keeps reading.
			while (nested || !(xmlReader.isEndElement() && ELEMENT_SUBCOMPONENT
					.equals(xmlReader.getLocalName()))) {
				nested = false;
				xmlReader.next();

				if (xmlReader.isStartElement()
						&& ELEMENT_ARCHITECTURE.equals(xmlReader.getLocalName())) {
					String architectureName = xmlReader.getAttributeValue(null,
							ATTRIBUTE_HREF);
					URI architectureURI = assemblyURI
							.resolve(architectureName);
					comp = loadArchitecture(architectureURI);
				}

				// Nested subcomponents are attached only after this subcomponent's architecture
				// has produced a component; any that come earlier are not parsed as children.
				if (comp != null
						&& xmlReader.isStartElement()
						&& ELEMENT_SUBCOMPONENT.equals(xmlReader.getLocalName())) {
					comp.getComponentSetList().add(
							loadSubComponent(xmlReader, assemblyURI));
					nested = true;
				}
			}
		}
		// A reader reaching the document end without the closing tag makes next throw, which
		// surfaces through loadAssembly as IOException.
		return comp;
	}

	/**
	 * Builds one component from an architecture document: its name, frame, implementation and
	 * version tags, the traits from its frame, and a Properties trait naming every property found
	 * in the architecture or its frame.
	 */
	private Component loadArchitecture(URI architectureURI) throws IOException,
			XMLStreamException {
		Component comp = this.factory.createComponent();
		comp.setDef(this.architectureComponentType);

		InputStream is = new Sofa2RepositoryInputStream(this.repository,
				architectureURI);

		XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(is);

		Properties properties = new Properties();
		TraitDefinition traitDefinitionProperties = null;
		// The last trait definition named Properties wins; if none exists, the Properties trait is
		// created with a null definition.
		for (TraitDefinition traitDefinition : this.architectureComponentType.getTraitSetList()) {
			if (TRAIT_PROPERTIES.equals(traitDefinition.getName())) {
				traitDefinitionProperties = traitDefinition;
			}
		}
		
		while (xmlReader.hasNext()) {
			xmlReader.next();

			// The element name is compared ignoring case here, while version, implements and
			// property children must match exactly.
			if (xmlReader.isStartElement()
					&& ELEMENT_ARCHITECTURE.equalsIgnoreCase(xmlReader
							.getLocalName())) {

				String implementation = xmlReader.getAttributeValue(null,
						ATTRIBUTE_IMPLEMENTATION);
				String name = xmlReader.getAttributeValue(null, ATTRIBUTE_NAME);
				String frameName = null;
				String version = null;

				// Only the first version and implements children are kept; every property child is
				// recorded, and a later one with the same name replaces the earlier value.
				while (!(xmlReader.isEndElement() && ELEMENT_ARCHITECTURE
						.equalsIgnoreCase(xmlReader.getLocalName()))) {
					xmlReader.next();
					if (version == null
							&& xmlReader.isStartElement()
							&& ELEMENT_VERSION.equals(xmlReader.getLocalName())) {
						version = xmlReader.getAttributeValue(null,
								ATTRIBUTE_VERSION);
					} else if (frameName == null
							&& xmlReader.isStartElement()
							&& ELEMENT_IMPLEMENTS.equals(xmlReader
									.getLocalName())) {
						frameName = xmlReader.getAttributeValue(null,
								ATTRIBUTE_HREF);
					} else if (xmlReader.isStartElement()
							&& ELEMENT_PROPERTY.equals(xmlReader.getLocalName())) {
						String propertyName = xmlReader.getAttributeValue(null,
								ATTRIBUTE_NAME);
						String propertyValue = xmlReader.getAttributeValue(null,
								ATTRIBUTE_TYPE);
						// Properties is a Hashtable, so a property lacking its name or type
						// attribute makes put throw NullPointerException.
						properties.put(propertyName, propertyValue);
					}
				}

				comp.setName(name);

				// Each tag definition matches at most one branch, and empty or missing values
				// produce no tag.
				for (TagDefinition tagDefinition : this.architectureComponentType
						.getTagSetList()) {
					if (frameName != null && frameName.length() > 0
							&& TAG_FRAME.equals(tagDefinition.getName())) {
						Tag tag = this.factory.createTag();
						tag.setDef(tagDefinition);
						// The frame tag holds a dotted class path, for example frame /org/ex/Frame
						// gives org.ex.Frame.
						tag.setValue(getClassPath(architectureURI
								.resolve(frameName)));
						comp.getTagSetList().add(tag);
					} else if (implementation != null
							&& implementation.length() > 0
							&& TAG_IMPLEMENTATION.equals(tagDefinition
									.getName())) {
						Tag tag = this.factory.createTag();
						tag.setDef(tagDefinition);
						tag.setValue(implementation);
						comp.getTagSetList().add(tag);
					} else if (version != null && version.length() > 0
							&& TAG_VERSION.equals(tagDefinition.getName())) {
						Tag tag = this.factory.createTag();
						tag.setDef(tagDefinition);
						tag.setValue(version);
						comp.getTagSetList().add(tag);
					}
				}

                // The same Properties map is passed in so properties declared in the frame join
                // those of the architecture.
                if (frameName != null) {
                	URI frameURI = architectureURI.resolve(frameName);
                	List<Trait> traits = loadFrame(frameURI, properties);
                	if(!traits.isEmpty()) {
                        comp.getTraitSetList().addAll(traits);
                	}
                }
			}
		}
		
		// Only property names become elements; the recorded type values are not stored, and
		// element order follows the map's hash order, not the document.
		if (!properties.isEmpty()) {
			Trait traitProperties = this.factory.createTrait();
			traitProperties.setDef(traitDefinitionProperties);
			for (Object key: properties.keySet()) {
				Element e = this.factory.createElement();
				e.setName(key.toString());
				traitProperties.getElementSetList().add(e);
			}
			comp.getTraitSetList().add(traitProperties);
		}

		is.close();
		return comp;
	}

	/**
	 * Returns at most two traits, provided then required, each added only when it has at least one
	 * interface element. Properties found in the frame are written into the caller's map.
	 */
	private List<Trait> loadFrame(URI frameURI, Properties properties) throws IOException, XMLStreamException {
        List<Trait> traits = new ArrayList<Trait>();
		InputStream is = new Sofa2RepositoryInputStream(repository, frameURI);

		XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLStreamReader xmlReader = xmlFactory.createXMLStreamReader(is);

		
		// Both definitions must exist in the component type; a missing one leaves a null
		// definition, and the later getTagSetList call on it would throw.
		TraitDefinition traitDefinitionProvided = null;
		TraitDefinition traitDefinitionRequired = null;
		for (TraitDefinition traitDefinition : this.architectureComponentType.getTraitSetList()) {
			if (TRAIT_PROVIDED_INTERFACE.equals(traitDefinition.getName())) {
				traitDefinitionProvided = traitDefinition;
			} else if (TRAIT_REQUIRED_INTERFACE.equals(traitDefinition.getName())) {
				traitDefinitionRequired = traitDefinition;
			}
		}
		Trait traitProvides = this.factory.createTrait();
		traitProvides.setDef(traitDefinitionProvided);
		Trait traitRequires = this.factory.createTrait();
		traitRequires.setDef(traitDefinitionRequired);
		
		while (xmlReader.hasNext()) {
			xmlReader.next();
			// Starts on either element name. The inner loop then runs until a providedInterface
			// end tag, compared with exact case, and the last interfaceType href seen wins.
			if (xmlReader.isStartElement()
					&& (ELEMENT_PROVIDES.equals(xmlReader.getLocalName()) 
						|| ELEMENT_PROVIDED_INTERFACE
							.equalsIgnoreCase(xmlReader.getLocalName()))) {
				String iface = null;
				String communicationStyle = xmlReader.getAttributeValue(null,
                        ATTRIBUTE_COMMUNICATION_STYLE);

				while (!(xmlReader.isEndElement() && ELEMENT_PROVIDED_INTERFACE
						.equals(xmlReader.getLocalName()))) {
					xmlReader.next();

					if (xmlReader.isStartElement()
							&& ELEMENT_INTERFACE_TYPE
									.equalsIgnoreCase(xmlReader.getLocalName())) {
						iface = xmlReader.getAttributeValue(null,
								ATTRIBUTE_HREF);
					}
				}

				if (iface != null && iface.length() != 0) {
					URI ifaceURI = frameURI.resolve(iface);

					Element element = this.factory.createElement();
					// The element name is the simple class name, which is what createBinding
					// matches on, while the full class path goes into the Interface type tag to
					// tell apart same-named interfaces.
					element.setName(getClassName(getClassPath(ifaceURI)));

					for (TagDefinition tagDefinition : traitDefinitionProvided.getTagSetList()) {
						if (TAG_INTERFACE_TYPE.equals(tagDefinition.getName())) {
							Tag tag = this.factory.createTag();
							tag.setDef(tagDefinition);
							tag.setValue(getClassPath(ifaceURI));
							element.getTagsetList().add(tag);
						} else if (TAG_COMMUNICATION_STYLE.equals(tagDefinition.getName())) {
							Tag tag = this.factory.createTag();
							tag.setDef(tagDefinition);
							tag.setValue(communicationStyle);
							element.getTagsetList().add(tag);
						}
					}
					traitProvides.getElementSetList().add(element);
				}
			} else if (xmlReader.isStartElement()
					&& (ELEMENT_REQUIRES.equals(xmlReader.getLocalName()) 
						|| ELEMENT_REQUIRED_INTERFACE.equalsIgnoreCase(xmlReader
							.getLocalName()))) {
				String iface = null;
				String communicationStyle = xmlReader.getAttributeValue(null,
                        ATTRIBUTE_COMMUNICATION_STYLE);

				while (!(xmlReader.isEndElement() && ELEMENT_REQUIRED_INTERFACE
						.equals(xmlReader.getLocalName()))) {
					xmlReader.next();

					if (xmlReader.isStartElement()
							&& ELEMENT_INTERFACE_TYPE.equalsIgnoreCase(xmlReader
									.getLocalName())) {
						iface = xmlReader.getAttributeValue(null,
								ATTRIBUTE_HREF);

					}
				}

				if (iface != null && iface.length() != 0) {
					URI ifaceURI = frameURI.resolve(iface);

					Element element = this.factory.createElement();
					element.setName(getClassName(getClassPath(ifaceURI)));

					// Mirrors the provided branch so required and provided elements carry
					// comparable tags for hasSameInterfaceType.
					for (TagDefinition tagDefinition : traitDefinitionRequired.getTagSetList()) {
						if (TAG_INTERFACE_TYPE.equals(tagDefinition.getName())) {
							Tag tag = this.factory.createTag();
							tag.setDef(tagDefinition);
							tag.setValue(getClassPath(ifaceURI));
							element.getTagsetList().add(tag);
						} else if (TAG_COMMUNICATION_STYLE.equals(tagDefinition.getName())) {
							Tag tag = this.factory.createTag();
							tag.setDef(tagDefinition);
							tag.setValue(communicationStyle);
							element.getTagsetList().add(tag);
						}
					}
					traitRequires.getElementSetList().add(element);
				}
			} else if (xmlReader.isStartElement()
					&& ELEMENT_PROPERTY.equals(xmlReader.getLocalName())) {
				// Frame-level properties go into the caller's map; as above, a missing name or
				// type attribute makes put throw.
				String propertyName = xmlReader.getAttributeValue(null,
						ATTRIBUTE_NAME);
				String propertyValue = xmlReader.getAttributeValue(null,
						ATTRIBUTE_TYPE);
				properties.put(propertyName, propertyValue);
			}
		}
		
		// Empty traits are left out so components without interfaces carry no empty interface
		// traits.
		if (traitProvides.getElementSetLength() > 0) {
            traits.add(traitProvides);
		}
		
		if (traitRequires.getElementSetLength() > 0) {
            traits.add(traitRequires);
		}
		
		is.close();
        return traits;
	}

	/**
	 * Expects a path starting with a slash, since the first character is dropped after conversion:
	 * /org/ex/ILog becomes org.ex.ILog. An empty path makes substring throw.
	 */
	private String getClassPath(URI source) {
		return source.getPath().replace('/', '.').substring(1);
	}

	/**
	 * Takes the text after the last dot, for example org.ex.ILog gives ILog; a name without dots
	 * is returned whole.
	 */
	private String getClassName(String classPath) {
		int lastDot = classPath.lastIndexOf('.');
		if (lastDot == -1) {
			return classPath;
		} else {
			return classPath.substring(lastDot + 1, classPath.length());
		}
	}

	private URI getFullURI(URI uri) {
		String authority = uri.getAuthority();
		if (authority == null)
			authority = "meta";

		String path = uri.getPath();
		if (path != null) {
			if (!path.startsWith("/"))
				path = "/" + path;
			// Every dot in the path turns into a slash, including dots that are not package
			// separators.
			path = path.replace('.', '/');
		}

		try {
			// The query is carried over unchanged and the fragment is always a single slash.
			return new URI(SOFAREP_SCHEME, authority, path, uri.getQuery(),
					"/");
		} catch (URISyntaxException e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}

}

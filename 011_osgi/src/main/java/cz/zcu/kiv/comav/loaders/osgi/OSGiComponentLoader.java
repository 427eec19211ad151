package cz.zcu.kiv.comav.loaders.osgi;

import cz.zcu.kiv.comav.core.export.loaders.ComponentLoader;
import cz.zcu.kiv.comav.entmm.Component;
import cz.zcu.kiv.comav.entmm.ComponentElementBinding;
import cz.zcu.kiv.comav.entmm.ComponentType;
import cz.zcu.kiv.comav.entmm.ENTMMFactory;
import cz.zcu.kiv.comav.entmm.Element;
import cz.zcu.kiv.comav.entmm.ElementComponentBinding;
import cz.zcu.kiv.comav.entmm.ElementElementBinding;
import cz.zcu.kiv.comav.entmm.Tag;
import cz.zcu.kiv.comav.entmm.TagDefinition;
import cz.zcu.kiv.comav.entmm.Trait;
import cz.zcu.kiv.comav.entmm.TraitDefinition;
import cz.zcu.kiv.comav.loaders.osgi.service.ProvidedService;
import cz.zcu.kiv.comav.loaders.osgi.service.RequiredService;
import cz.zcu.kiv.comav.loaders.osgi.service.ServiceSearch;
import cz.zcu.kiv.comav.loaders.osgi.service.ServiceSearchFactory;
import cz.zcu.kiv.comav.loaders.osgi.util.LocalizedManifest;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.log4j.Logger;

/**
 * OSGi component loader.
 */
public class OSGiComponentLoader extends ComponentLoader {

	/** Logger */
	private static final Logger logger = Logger.getLogger(OSGiComponentLoader.class);

	/** Mapping of OSGi artif names on model tags names. */
	private final HashMap<String, String> bundleModelMap;
	/** OSGi model path. */
	private static final String OSGI_MODEL_PATH = "/cz/zcu/kiv/comav/loaders/osgi/OSGi.entmm";

	/* Bundle attributes. */
	// general attributes
	private final String BundleSymbolicName = "Bundle-SymbolicName";
	private final String BundleName = "Bundle-Name";
	private final String BundleVersion = "Bundle-Version";

	// traits
	private final String ExportPackage = "Export-Package";
	private final String ImportPackage = "Import-Package";
	private final String DynamicImportPackage = "DynamicImport-Package";
	private final String BundleNativeCode = "Bundle-NativeCode";
	private final String RequireBundle = "Require-Bundle";
	private final String ImportBundle = "Import-Bundle";
	private final String BundleRequiredExecutionEnvironment = "Bundle-RequiredExecutionEnvironment";

	// tags
	private final String symbolic_name = "symbolic_name";
	private final String version = "version";
	private final String version_range = "version_range";
	private final String parameters = "parameters";
	private final String resolution = "resolution";
	private final String bundle_symbolic_name = "bundle_symbolic_name";
	private final String bundle_version = "bundle_version";
	private final String kind = "kind";
	private final String language = "language";
	private final String processor = "processor";
	private final String osname = "osname";
	private final String osversion = "osversion";
	private final String selection_filter = "selection_filter";

	private final String uses = "uses";

	private final String service_filter = "service_filter";
	private final String service_arity = "service_arity";

	// trait names
	private final String export_packages = "export_packages";
	private final String import_packages = "import_packages";
	private final String native_code = "native_code";
	private final String require_bundles = "require_bundles";
	private final String required_execution_environments = "required_execution_environments";
	private final String use_packages = "use_packages";

	private final String provided_service = "provided_service";
	private final String required_service = "required_service";

	/** Constructor. */
	public OSGiComponentLoader() {
		// The model file on the classpath defines the component type, trait and tag definitions
		// that every lookup below resolves names against.
		super( OSGI_MODEL_PATH );

		// This map is read in three directions, so keys and values are not uniform. Manifest
		// header keys map to model tag names (used by getComponentTags). Trait name keys map to
		// manifest headers (used by getElements). Element tag name keys map to manifest attribute
		// or directive names (used by getTraitTags). Changing one entry can affect all three uses.
		bundleModelMap = new HashMap<String, String>( );
		bundleModelMap.put( BundleSymbolicName, symbolic_name );
		bundleModelMap.put( BundleVersion, version );
		bundleModelMap.put( export_packages, ExportPackage );
		bundleModelMap.put( import_packages, ImportPackage );
		// This key maps to itself because getElements is called with the header name directly for
		// dynamic imports.
		bundleModelMap.put( DynamicImportPackage, DynamicImportPackage );
		bundleModelMap.put( native_code, BundleNativeCode );
		bundleModelMap.put( require_bundles, RequireBundle );
		bundleModelMap.put( ImportBundle, ImportBundle );
		bundleModelMap.put( required_execution_environments, BundleRequiredExecutionEnvironment );
		// The use_packages trait is read from Export-Package, keeping only entries that carry a
		// uses directive.
		bundleModelMap.put( use_packages, ExportPackage );
		bundleModelMap.put( provided_service, provided_service );
		bundleModelMap.put( required_service, required_service );
		// tag names on manifest attribute names
		bundleModelMap.put( version, version );
		// Both version tags read the same "version" attribute; which tag name applies depends on
		// the trait requesting it.
		bundleModelMap.put( version_range, version );
		bundleModelMap.put( parameters, "mandatory" );
		bundleModelMap.put( resolution, resolution );
		bundleModelMap.put( bundle_symbolic_name, "bundle-symbolic-name" );
		bundleModelMap.put( bundle_version, "bundle-version" );
		bundleModelMap.put( kind, kind );
		bundleModelMap.put( uses, uses );
		bundleModelMap.put( language, language );
		bundleModelMap.put( processor, processor );
		bundleModelMap.put( osname, osname );
		bundleModelMap.put( osversion, osversion );
		bundleModelMap.put( selection_filter, "selection-filter" );
		bundleModelMap.put( service_filter, service_filter );
		bundleModelMap.put( service_arity, service_arity );
	}

	@Override
	public void load(URI components[]) throws IOException {
		// get component type
		final ComponentType ct = model.getComponentSet()[0];
		// all components in path
		for (URI component : components) {
			// load component
			final Component comp = loadComponent(component, ct);
			// Jars without an OSGi nature come back as null and are left out of binding.
			if (comp != null) {
				// add component into list
				componentList.add(comp);
			}
		}
		// create binding
		createBindings(componentList, factory);
	}

	/**
	 * Test if local tag set contains tags what have version or version_range and
	 * then compare it with tags of alien by method inRange.
	 * 
	 * @param localTagSet
	 *          Local tag set.
	 * @param aliedTagSet
	 *          Alien tag set.
	 * @return true if satisfy. Version match else false.
	 */
	private boolean compareVersion(Tag[] localTagSet, Tag[] aliedTagSet) {
		// create local version of default
		OSGiVersion localVersion = new OSGiVersion();
		// Only the first version or version_range tag is used. Without one, the default
		// OSGiVersion is compared instead.
		for (Tag versionTag : localTagSet) {
			// is version or range of version?
			if (version.equals(versionTag.getDef().getName()) || version_range.equals(versionTag.getDef().getName())) {
				localVersion = new OSGiVersion(versionTag.getValue());
				break;
			}
		}
		// creta alied version of default
		OSGiVersion aliedVersion = new OSGiVersion();
		for (Tag versionTag : aliedTagSet) {
			if (version.equals(versionTag.getDef().getName()) || version_range.equals(versionTag.getDef().getName())) {
				aliedVersion = new OSGiVersion(versionTag.getValue());
				break;
			}
		}
		// test version in the range
		if (localVersion.inRange(aliedVersion)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Compare bundle_version tag of local tag set with version of alien tag set.
	 */
	private boolean compareBundleVersion(Tag[] localTagSet, Tag[] aliedTagSet) {
		OSGiVersion localVersion = new OSGiVersion();
		for (Tag versionTag : localTagSet) {
			if (bundle_version.equals(versionTag.getDef().getName())) {
				// a bundle-version that is no range is the lowest version accepted
				String range = versionTag.getValue().trim();
				// A plain bundle-version is an open-ended lower bound. For example, "1.2" becomes
				// "[1.2,2147483647)", while "[1.0,2.0)" or "(1.0,2.0]" are kept as given.
				localVersion = new OSGiVersion(range.matches("[\\[(].*") ? range : "[" + range + "," + Integer.MAX_VALUE + ")");
				break;
			}
		}
		OSGiVersion aliedVersion = new OSGiVersion();
		for (Tag versionTag : aliedTagSet) {
			if (version.equals(versionTag.getDef().getName())) {
				aliedVersion = new OSGiVersion(versionTag.getValue());
				break;
			}
		}
		return localVersion.inRange(aliedVersion);
	}

	/**
	 * True, if element have tag arity more then one.
	 * 
	 * @param e
	 *          Element to test.
	 * @return True if has arity more then one.
	 */
	private boolean hasArityMoreThanOne(Element e) {
		for (Tag arityTag : e.getTagset()) {
			if (service_arity.equals(arityTag.getDef().getName())) {
				// Only values ending in "..N" count as multiple, such as "0..N" or "1..N". An
				// element with no arity tag is treated as single.
				return arityTag.getValue().endsWith("..N");
			}
		}
		return false;
	}


	/**
	 * Create binding for components.
	 * @param localComponent Local component.
	 * @param aliedComponens Of other components.
	 * @param localTraitName Local trait name.
	 * @param aliedTraitName Alied trait name.
	 * @param compareVersion If true, test if versions match.
	 * @param factory Model factory.
	 * @param testBundle If true, test, if local requre trait has specified
	 *          component.
	 */

	private void createBinding(Component localComponent, List<Component> aliedComponens, String localTraitName, String aliedTraitName,
			boolean compareVersion, ENTMMFactory factory, boolean testBundle) {
		// find trait by name
		for (Trait localTrait : localComponent.getTraitSet()) {
			if (localTrait.getDef().getName().equals(localTraitName)) {
				for (Element localElement : localTrait.getElementSet()) {
					// The alien list is the same list that holds the local component, so a bundle
					// can bind to itself, for example when it imports a package it exports.
					for (Component aliedComponent : aliedComponens) {
						if (testBundle) {
							// searching attached value from local to alied component
							for (Tag aliedTag : aliedComponent.getTagSet()) {
								// Only the main value of the alien tag is compared, so parameters
								// after it in a Bundle-SymbolicName header do not stop a match.
								if (aliedTag.getDef().getName().equals(aliedTraitName)
										&& localElement.getName().equals(new OSGiMultiValuedValue(aliedTag.getValue()).getMainValue())
										&& (!compareVersion || compareBundleVersion(localElement.getTagset(), aliedComponent.getTagSet()))) {
									// add binding
									createComponentElementBinding(localComponent, aliedComponent, localTraitName, localElement, factory);
									// At most one binding is made per alien component, even if
									// several tags match.
									break;
								}
							}
						} else {
							for (Trait aliedTrait : aliedComponent.getTraitSet()) {
								if (aliedTrait.getDef().getName().equals(aliedTraitName)) {
									for (Element aliedElement : aliedTrait.getElementSet()) {
										if (localElement.getName().equals(aliedElement.getName())
												&& (!compareVersion || compareVersion(localElement.getTagset(), aliedElement.getTagset()))) {
											// add binding
											createElementElementBinding(localComponent, aliedComponent, localTraitName, localElement, aliedElement,
													factory);
											// For a single-arity required service, scanning stops
											// at the first matching element of this alien trait.
											// Further alien traits and components are still
											// searched.
											if (required_service.equals(localTraitName) && !hasArityMoreThanOne(localElement)) {
												break;
											}
										}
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
	 * Method for create element-component binding
	 */
	private void createComponentElementBinding(Component localComponent, Component aliedComponent, String localTraitName, Element localElement,
			ENTMMFactory factory) {
		// new binding
		ElementComponentBinding localBinding = factory.createElementComponentBinding();
		// set binding params
		localBinding.setLocal(localElement);
		localBinding.setAlien(aliedComponent);
		// The requiring side is marked not provided, and its inverse on the alien side is marked
		// provided. Both ends therefore list the binding.
		localBinding.setProvided(false);
		// add binding
		localComponent.getBindingsList().add(localBinding);

		// inverse binding
		ComponentElementBinding aliedBinding = factory.createComponentElementBinding();
		// set binding params
		aliedBinding.setLocal(aliedComponent);
		aliedBinding.setAlien(localElement);
		aliedBinding.setProvided(true);
		// add binding
		aliedComponent.getBindingsList().add(aliedBinding);
	}

	/**
	 * Method for create element-element binding.
	 */
	private void createElementElementBinding(Component localComponent, Component aliedComponent, String localTraitName, Element localElement,
			Element aliedElement, ENTMMFactory factory) {
		// new binding
		ElementElementBinding localBinding = factory.createElementElementBinding();
		// set binding params
		localBinding.setLocal(localElement);
		localBinding.setAlien(aliedElement);
		// Same pairing as the element-component case: local is not provided, and the alien inverse
		// is provided.
		localBinding.setProvided(false);
		// add binding
		localComponent.getBindingsList().add(localBinding);

		// inverse binding
		ElementElementBinding aliedBinding = factory.createElementElementBinding();
		// set binding params
		aliedBinding.setLocal(aliedElement);
		aliedBinding.setAlien(localElement);
		aliedBinding.setProvided(true);
		// add binding
		aliedComponent.getBindingsList().add(aliedBinding);
	}

	/**
	 * Search trait binding for traits.
	 * 
	 * @param componentList
	 */
	private void createBindings(List<Component> componentList, ENTMMFactory factory) {
		for (Component localComponent : componentList) {
			// Services are matched by interface name only, with no version check.
			createBinding(localComponent, componentList, required_service, provided_service, false, factory, false);
			createBinding(localComponent, componentList, import_packages, export_packages, true, factory, false);
			// test Require-Bundle by symbolic name
			createBinding(localComponent, componentList, require_bundles, symbolic_name, true, factory, true);
		}
	}

	/**
	 * Main method of loader, loads one component (bundle)
	 * 
	 * @param path
	 *          path to bundle
	 * @param ct
	 * @return component
	 * @throws IOException
	 */
	private Component loadComponent(URI path, ComponentType ct) throws IOException {
		// The jar stays open until after getTraits, because the service searches read its
		// contents.
		JarFile jar = null;
		try {
			// create new component
			Component comp = factory.createComponent();
			// open jar file
			jar = new JarFile(new File(path));
			// read manifest
			Manifest mf = new LocalizedManifest(jar);
			// create attribute set
			OSGiAttributes attr = new OSGiAttributes(mf.getMainAttributes());
			// test hasOSGiNature
			if (attr.hasOSGiNature()) {
				// set definition
				comp.setDef(ct);
				// set name of component
				comp.setName(attr.getValue(BundleName));
				// set tags
				Tag[] tagSet = getComponentTags(new String[] { BundleSymbolicName, BundleVersion }, factory, attr);
				// set traits
				Trait[] traitSet = getTraits(factory, attr, ct, jar);
				// Tags and traits are attached only after both have been built, so a failure in
				// getTraits leaves comp unfilled.
				comp.setTagSet(tagSet);
				comp.setTraitSet(traitSet);
				return comp;
			}
			logger.info("Not valid OSGi bundle: " + path);
			return null;
		} finally {
			if (jar != null) {
				try {
					// A failure on close is ignored so it does not hide the result or an earlier
					// exception.
					jar.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Return tagset of component from bundle list of names.
	 * 
	 * @param tagNames
	 *          Array of names
	 * @param factory
	 *          Model factory
	 * @param attr
	 *          Bundle attributes
	 * @return Tag set
	 */
	private Tag[] getComponentTags(String[] tagNames, ENTMMFactory factory, OSGiAttributes attr) {
		// Headers missing from the manifest produce no tag, so the result can be shorter than
		// tagNames.
		ArrayList<Tag> tagSet = new ArrayList<Tag>();
		// cycle of given bundle names
		for (String tagName : tagNames) {
			// get tags from bundle
			String value = attr.getValue(tagName);
			// test if is tag
			if (value != null) {
				// create tag
				Tag tag = factory.createTag();
				// set tag value
				tag.setValue(value);
				// set tag def
				tag.setDef(getTagDefinition(bundleModelMap.get(tagName)));
				// add to temp
				tagSet.add(tag);
			}
		}
		// convert the tags to array
		Tag[] tagHelp = new Tag[tagSet.size()];
		return tagSet.toArray(tagHelp);
	}

	/**
	 * Load all traits of component
	 * 
	 * @param factory
	 *          Factory
	 * @param attr
	 *          Attributes of bundle
	 * @param ct
	 *          Type of component
	 * @param file
	 *          Input jar 
	 * @return Trait set related with component.
	 * @throws IOException
	 */
	private Trait[] getTraits(ENTMMFactory factory, OSGiAttributes attr, ComponentType ct, JarFile file)
    throws IOException
  {
    // Results of the bytecode, manifest and Spring DM searches are pooled. The HashSets keep one
    // entry per equal service.
    Set<ProvidedService> provided = new HashSet<ProvidedService>();
    Set<RequiredService> required = new HashSet<RequiredService>();
    
    ServiceSearch service = ServiceSearchFactory.fromBytecode(file);
    provided.addAll(service.getProvided());
    required.addAll(service.getRequired());
    
    service = ServiceSearchFactory.fromManifest(file);
    provided.addAll(service.getProvided());
    required.addAll(service.getRequired());
    
    service = ServiceSearchFactory.fromSpringDm(file);
    provided.addAll(service.getProvided());
    required.addAll(service.getRequired());

		// temporary list
		ArrayList<Trait> traitSet = new ArrayList<Trait>();

		// for all traits
		for (int i = 0; i < ct.getTraitSetLength(); i++) {
			// get trait definition
			TraitDefinition traitDef = ct.getTraitSet(i);
			// create trait from current definition
			Trait trait = factory.createTrait();
			// set trait definition
			trait.setDef(traitDef);
			// element set
			Element[] elementSet = null;
			// select specific type of trait
			if (export_packages.equals(traitDef.getName())) {
				// One element is created per exported package name, tagged with whatever of
				// version and mandatory is present.
				elementSet = getElements(factory, attr, export_packages, new String[] { version, parameters });
			} else if (import_packages.equals(traitDef.getName())) {
				elementSet = getElements(factory, attr, import_packages, new String[] { version, resolution, parameters, bundle_symbolic_name,
						bundle_version });
				for (final Element el : elementSet) {
					// Static import elements are marked before merging. This must happen before
					// mergeElements, which lets a dynamic entry of the same name replace the
					// static one.
					setTagValue(traitDef, el, kind, "static", true);
				}
				Element[] elementSetDynamic = getElements(factory, attr, DynamicImportPackage, new String[] { version, resolution, parameters,
						bundle_symbolic_name, bundle_version });
				for (final Element el : elementSetDynamic) {
					setTagValue(traitDef, el, kind, "dynamic", true);
				}
				// After the merge, element order follows the HashMap, not the manifest.
				elementSet = mergeElements(elementSet, elementSetDynamic);
			} else if (native_code.equals(traitDef.getName())) {
				elementSet = getElements(factory, attr, native_code, new String[] { language, osname, osversion, processor, selection_filter });
			} else if (require_bundles.equals(traitDef.getName())) {
				elementSet = getElements(factory, attr, require_bundles, new String[] { bundle_version, resolution });
			} else if (required_execution_environments.equals(traitDef.getName())) {
				// Execution environments carry no tags, only names.
				elementSet = getElements(factory, attr, required_execution_environments, new String[] {});
			} else if (use_packages.equals(traitDef.getName())) {
				List<OSGiMultiValuedValue> omvvs = attr.getMultiValuedValues(bundleModelMap.get(export_packages));
				ArrayList<Element> elementHelp = new ArrayList<Element>();
				for (OSGiMultiValuedValue omvv : omvvs) {
					if (omvv.getAttributeValue(uses) != null) {
						Element element = factory.createElement();
						// Only the first main value names the element, and the element gets no
						// tags, unlike getElements, which creates one element per main value.
						element.setName(omvv.getMainValue());
						elementHelp.add(element);
					}
				}
				elementSet = new Element[elementHelp.size()];
				elementHelp.toArray(elementSet);
			} else if (provided_service.equals(traitDef.getName())) {
	      List<Element> elements = new ArrayList<Element>();
	      for(ProvidedService s : provided) {
	        Element elem = factory.createElement();
	        elem.setName(s.getInterface());
	        // getFilter must not be null here. An empty filter adds no tag.
	        if(s.getFilter().length() > 0) {
	          setTagValue(traitDef, elem, service_filter, s.getFilter(), true);
	        }
	        elements.add(elem);
	      }
	      elementSet = elements.toArray(new Element[0]);
			} else if (required_service.equals(traitDef.getName())) {
		    List<Element> elements = new ArrayList<Element>();
		    for( RequiredService s : required ) {
		      Element elem = factory.createElement( );
		      elem.setName( s.getInterface( ) );
		      if( s.getFilter( ).length( ) > 0 ) {
		        setTagValue( traitDef, elem, service_filter, s.getFilter( ), true );
		      }
		      // Arity is always set on required services; hasArityMoreThanOne relies on this tag.
		      setTagValue( traitDef, elem, service_arity, s.getArity( ), true);
		      elements.add( elem );
		    }
		    elementSet = elements.toArray( new Element[0] );
			}

			// set elements only for known trait types
			if (elementSet != null) {
				trait.setElementSet(elementSet);
			}
			// add trait
			traitSet.add(trait);
		}
		// convert the traits to array
		Trait[] traitHelp = new Trait[traitSet.size()];
		return traitSet.toArray(traitHelp);
	}

	/**
	 * Create one element from attribute
	 * 
	 * @param factory
	 *          Factory
	 * @param attr
	 *          Attributes of jar
	 * @param valueName
	 *          Name of single element
	 * @param tagNames
	 *          Names of tag appended to element
	 * @return Single Element set
	 */
	private Element[] getElements(final ENTMMFactory factory, final OSGiAttributes attr, final String valueName, final String[] tagNames) {

		ArrayList<Element> elementSet = new ArrayList<Element>();
		// get all values of one tag
		List<OSGiMultiValuedValue> omvvs = attr.getMultiValuedValues(bundleModelMap.get(valueName));
		// get all values from multivalued
		for (OSGiMultiValuedValue omvv : omvvs) {
			// one multivalue can have more main values
			for (String name : omvv.getMainValues()) {
				// create one element
				Element element = factory.createElement();
				// add name of element
				element.setName(name);
				// create tags for element
				element.setTagset(getTraitTags(tagNames, factory, omvv));
				elementSet.add(element);
			}
		}
		// convert the element set to array
		Element[] elementHelp = new Element[elementSet.size()];
		return elementSet.toArray(elementHelp);
	}

	/**
	 * Create tags for element
	 * 
	 * @param tagNames
	 *          Names of tags
	 * @param factory
	 *          ENTMM factory
	 * @param omvv
	 *          Mutlivalued value
	 * @return Set of element tags
	 */
	private Tag[] getTraitTags(String[] tagNames, ENTMMFactory factory, OSGiMultiValuedValue omvv) {

		ArrayList<Tag> tagSet = new ArrayList<Tag>();
		for (String tagName : tagNames) {
			// search value
			final String value = omvv.getAttributeValue(bundleModelMap.get(tagName));
			// Attributes absent from the clause add no tag.
			if (value != null) {
				// create one tag
				Tag tag = factory.createTag();
				// set value
				tag.setValue(value);
				// set tag def
				tag.setDef(getTagDefinition(tagName));
				tagSet.add(tag);
			}
		}
		// convert the tags to array
		Tag[] tagHelp = new Tag[tagSet.size()];
		return tagSet.toArray(tagHelp);
	}

	/**
	 * Sets the value of the named tag of the element, adding the tag if the
	 * element does not have it yet.
	 * 
	 * @param traitDefinition
	 * @param element
	 * @param tagName
	 * @param value
	 * @param replaceOldValue
	 */
	private void setTagValue(TraitDefinition traitDefinition, Element element, String tagName, String value, boolean replaceOldValue) {
		for (Tag tag : element.getTagsetList()) {
			if (tagName.equals(tag.getDef().getName())) {
				// With replaceOldValue false, an existing value is kept and nothing is added.
				if (replaceOldValue) {
					tag.setValue(value);
				}
				return;
			}
		}
		final TagDefinition tagDefinition = getTagDefinition(tagName);
		if (tagDefinition != null) {
			final Tag tag = factory.createTag();
			tag.setDef(tagDefinition);
			tag.setValue(value);
			element.getTagsetList().add(tag);
		} else {
			// Reached when the model has no tag definition of that name, so the model must define
			// kind, service_filter and service_arity.
			throw new IllegalArgumentException("The " + tagName + " tag is not allowed for " + traitDefinition.getName() + " trait.");
		}
	}

	/**
	 * Finds the tag definition of the model by its name.
	 * 
	 * @param tagName
	 * @return Tag definition, or null if the model has none of that name.
	 */
	private TagDefinition getTagDefinition(final String tagName) {
		for (TagDefinition tagDefinition : model.getTagSetList()) {
			// The first definition with a matching name is returned.
			if (tagDefinition.getName().equals(tagName)) {
				return tagDefinition;
			}
		}
		return null;
	}

	/**
	 * Merges element arrays; a later element replaces an earlier one of the same name.
	 * 
	 * @param elementsParams
	 */
	private Element[] mergeElements(final Element[]... elementsParams) {
		final Map<String, Element> result = new HashMap<String, Element>();
		for (Element[] group : elementsParams) {
			for (Element el : group) {
				// Later groups win on equal names, so argument order decides which element
				// survives.
				result.put(el.getName(), el);
			}
		}
		return result.values().toArray(new Element[0]);
	}

}

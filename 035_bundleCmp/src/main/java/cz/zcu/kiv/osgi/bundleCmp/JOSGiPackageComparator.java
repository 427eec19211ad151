/*
 * Compares two OSGi packages by name and, when both carry class content, by delegating to the
 * javatypes package comparator. A name mismatch yields MUT at once. Equal names with both packages
 * represented yield the delegate's difference and explanation, and the delegate's result is also
 * kept as a relevant result; otherwise the result is NON. Versions are read only for the debug
 * log.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.jacc.compare.javatypes.impl.comparator.JPackageComparator;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.jacc.javatypes.JPackage;
import cz.zcu.kiv.jacc.javatypes.impl.custom.JCustomPackage;
import cz.zcu.kiv.osgi.bundleCmp.result.ResultJOSGiPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiComparableVersion;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import org.apache.log4j.Logger;

/**
 * 
 * OSGi package comparator
 * 
 * @see cz.zcu.kiv.typesCmp.JComparableComparator
 *
 */
public class JOSGiPackageComparator implements JComparableComparator<JOSGiPackage>{
	
	private static final Logger logger = Logger.getLogger(JOSGiPackageComparator.class);
	
	/*
	 * internal javatypes package comparator
	 */
	private JComparableComparator<JPackage> jpackageCmp;
	
	public JComparableComparator<JPackage> getJpackageCmp() {
		return jpackageCmp;
	}

	public void setJpackageCmp(JComparableComparator<JPackage> jpackageCmp) {
		this.jpackageCmp = jpackageCmp;
	}
	
	@Override
	public ComparatorResult<JOSGiPackage> compare(JOSGiPackage o1, JOSGiPackage o2) {
		
		ResultImpl<JOSGiPackage> res = new ResultJOSGiPackage();
		
		// A single null package is not rejected; its name becomes the string "null" for the log
		// and for the name check below.
		if(o1 == null && o2 == null){
			throw new IllegalArgumentException("Both packages to be compared are null. ");
		}
		String name1 = "null";
		JOSGiComparableVersion version1 = null;
		if(o1 != null){
			name1 = o1.getName();
			 version1 = o1.getVersion();
		}
		String name2 = "null";
		JOSGiComparableVersion version2 = null;
		if(o2 != null){
			name2 = o2.getName(); 
			version2 = o2.getVersion();
		}
		logger.debug("comparing packages: " + name1 + " " + version1 + " " + name2 + " " + version2);
		
		res.setComparedObjects(o1, o2);
	
		// compareTo is an exact, case-sensitive string comparison, so for example "org.a" and
		// "org.A" count as different names.
		if(name1.compareTo(name2) != 0){
			
			String s = "Compared pckgs has different names: " + name1 + " and " + name2;
			logger.debug(s);
			res.setDiff(Difference.MUT, s);
			return res;
		}
		
		//no special version checks are done
		
		if(o1.isRepresented() && o2.isRepresented()){
			//compare inside
			setJpackageCmp(new JPackageComparator());
			// The setJpackageCmp call just above replaces any comparator given through the setter,
			// so a fresh JPackageComparator compares these two class sets, each wrapped as a
			// package under its own name.
			JCustomPackage jcp = new JCustomPackage(name1, o1.getClasses());
			JCustomPackage jcp1 = new JCustomPackage(name2, o2.getClasses());
			
			ComparatorResult<JPackage> resPckg = null;
			try {
				resPckg = jpackageCmp.compare(jcp, jcp1);
			} catch (ComparatorException e) {
				logger.fatal("Exception cached from javatypes comparator", e);
			}
			
			res.addRelevantResult(resPckg);
			res.setDiff(resPckg.getDiff(), resPckg.getHumanExplanation());
			
			return res;
		}else{
			String s = "Compared pckgs are not represented: " + name1 + " and " + name2;
			logger.debug(s);
			res.setDiff(Difference.NON, s);
			return res;
		}
	}

}

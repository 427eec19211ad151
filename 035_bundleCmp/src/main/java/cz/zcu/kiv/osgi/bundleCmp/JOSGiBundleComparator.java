/*
 * Compares two OSGi bundle descriptions and reports how they differ. compare(b1, b2) stores the
 * bundles, then compare() builds a fresh result and DifferenceAggregation, runs the
 * exported-package list comparison, adds its difference to the aggregation, and stores the
 * formalized aggregate on the result. The bundles, result and aggregation are instance fields
 * overwritten on each call, so getRes, getAggreg and the bundle getters reflect the most recent
 * comparison. Package list comparators get a default on first use unless one is set beforehand.
 */
package cz.zcu.kiv.osgi.bundleCmp;

import cz.zcu.kiv.jacc.compare.javatypes.impl.DifferenceAggregation;
import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.osgi.bundleCmp.result.ResultJOSGiBundleImpl;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiMemberList;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiService;
import cz.zcu.kiv.osgi.bundleTypes.impl.JOSGiMemberListImpl;
import cz.zcu.kiv.typesCmp.ComparatorException;
import cz.zcu.kiv.typesCmp.ComparatorResult;
import cz.zcu.kiv.typesCmp.Difference;
import cz.zcu.kiv.typesCmp.JComparableComparator;

import org.apache.log4j.Logger;

public class JOSGiBundleComparator implements JComparableComparator<JOSGiBundle>{
	private static final Logger logger = Logger.getLogger(JOSGiBundleComparator.class);

	/**
	 * These comparators stay null until a setter supplies one or the matching compare helper
	 * creates a default.
	 */
	private JOSGiPackageListComparator expPackComparator;
	private JOSGiPackageListComparator impPackComparator;
	private JOSGiServiceListComparator expServComparator;
	private JOSGiBundle bundle1, bundle2;
	private ResultImpl<JOSGiBundle> res;
	private DifferenceAggregation aggreg;
	
	public DifferenceAggregation getAggreg() {
		return aggreg;
	}
	private void setAggreg(DifferenceAggregation aggreg) {
		this.aggreg = aggreg;
	}
	public ResultImpl<JOSGiBundle> getRes() {
		return res;
	}
	private void setRes(ResultImpl<JOSGiBundle> res) {
		this.res = res;
	}
	public JOSGiBundle getBundle1() {
		return bundle1;
	}
	private void setBundle1(JOSGiBundle bundle1) {
		this.bundle1 = bundle1;
	}
	public JOSGiBundle getBundle2() {
		return bundle2;
	}
	private void setBundle2(JOSGiBundle bundle2) {
		this.bundle2 = bundle2;
	}
	/**
	 * Works on the bundles already held in the fields. One of them may be null: its name is logged
	 * as "null" and null is passed in its place to the package comparison.
	 */
	public ComparatorResult<JOSGiBundle> compare() throws ComparatorException{
		if(getBundle1() == null && getBundle2() == null){
			throw new IllegalArgumentException("Both bundles to be compared are null. ");
		}
		String name1 = "null";
		if(getBundle1() != null){
			name1 = getBundle1().getSymbolicName();
		}
		String name2 = "null";
		if(getBundle2() != null){
			name2 = getBundle2().getSymbolicName();
		}

		logger.debug("comparing bundles: " + name1 + " " + name2);
		// A new result and aggregation on each call keep differences from an earlier comparison
		// out of this one.
		setRes(new ResultJOSGiBundleImpl());

		getRes().setComparedObjects(getBundle1(), getBundle2());
		
		setAggreg(new DifferenceAggregation());
		
		//	porovnav exportované balièky
		compareExportedPackages();
		
		//	vytvor výslednou relaèní matici
		Difference d = aggreg.getResultDifference();
		
		// The aggregate is formalized before it is stored, with the aggregation's description as
		// its explanation.
		d = d.formalize();
		getRes().setDiff(d, aggreg.getDesription());
		return res;
	}
	@Override
	public ComparatorResult<JOSGiBundle> compare(JOSGiBundle b1, JOSGiBundle b2) throws ComparatorException{
		setBundle1(b1);
		setBundle2(b2);
		return compare();
	}
	
	/**
	 * Wraps both bundles' exported services in member lists and compares them. The difference goes
	 * into the aggregation, and the result is filed under "Exported services".
	 */
	private void compareExportedServices() throws ComparatorException{
		ComparatorResult<JOSGiMemberList<JOSGiService>> expServRes = 
			expServComparator.compare(new JOSGiMemberListImpl<JOSGiService>(getBundle1().getExportedServices()), new JOSGiMemberListImpl<JOSGiService>(getBundle2().getExportedServices()));
		getAggreg().addDifference(expServRes.getDiff());	
		expServRes.setName("Exported services");
		getRes().addRelevantResult(expServRes);
	}
	/**
	 * Creates a default package list comparator on first use and reuses it on later calls.
	 */
	private void compareImportedPackages() throws ComparatorException{
		if(impPackComparator == null){
			logger.info("Using default imported pckgs comparator");
			impPackComparator = new JOSGiPackageListComparator();
		}
		ComparatorResult<JOSGiMemberList<JOSGiPackage>> impPackRes = 
			impPackComparator.compare(new JOSGiMemberListImpl<JOSGiPackage>(getBundle1().getImportedPackages()), new JOSGiMemberListImpl<JOSGiPackage>(getBundle2().getImportedPackages()));
		impPackRes.setName("Imported packages");
		// The difference is flipped before it is aggregated, so imported packages count in the
		// opposite direction to exported ones. The explanation gets a "Flipped " prefix.
		impPackRes.setDiff(impPackRes.getDiff().flip(), "Flipped " + impPackRes.getHumanExplanation());
		getAggreg().addDifference(impPackRes.getDiff());
		getRes().addRelevantResult(impPackRes);
	}
	private void compareExportedPackages() throws ComparatorException{
		if(expPackComparator == null){
			logger.info("Using default exported pckgs comparator");
			expPackComparator = new JOSGiPackageListComparator();
		}
		// A null bundle is passed as a null list rather than wrapped, so a one-sided comparison
		// still reaches the package comparator. compare() has already rejected the case where both
		// bundles are null.
		ComparatorResult<JOSGiMemberList<JOSGiPackage>> expPackRes = 
			expPackComparator.compare(getBundle1() == null ? null : new JOSGiMemberListImpl<JOSGiPackage>(getBundle1().getExportedPackages()),
					getBundle2() == null ? null : new JOSGiMemberListImpl<JOSGiPackage>(getBundle2().getExportedPackages()));
		expPackRes.setName("Exported packages");
		getAggreg().addDifference(expPackRes.getDiff());
		res.addRelevantResult(expPackRes);
	}
	
	public JOSGiPackageListComparator getExpPackComparator() {
		return expPackComparator;
	}
	/**
	 * Setting a comparator before calling compare replaces the default that would otherwise be
	 * created on first use.
	 */
	public void setExpPackComparator(
			JOSGiPackageListComparator expPackComparator) {
		this.expPackComparator = expPackComparator;
	}
	public JOSGiPackageListComparator getImpPackComparator() {
		return impPackComparator;
	}
	public void setImpPackComparator(
			JOSGiPackageListComparator impPackComparator) {
		this.impPackComparator = impPackComparator;
	}



}

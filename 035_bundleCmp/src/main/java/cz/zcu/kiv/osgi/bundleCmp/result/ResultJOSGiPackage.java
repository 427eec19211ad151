package cz.zcu.kiv.osgi.bundleCmp.result;

import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiPackage;

/** The result of the comparison of two bundle packages. */
public class ResultJOSGiPackage extends ResultImpl<JOSGiPackage> {

}

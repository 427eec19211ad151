package cz.zcu.kiv.osgi.bundleCmp.result;

import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundle;

/** The result of the comparison of two bundles. */
public class ResultJOSGiBundleImpl extends ResultImpl<JOSGiBundle> {

}

package cz.zcu.kiv.osgi.bundleCmp.result;

import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.osgi.bundleCmp.JOSGiMembersPair;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundleMember;

/** The result of the comparison of the bundle members of a pair. */
public class ResultJOSGiMemberPairImpl<T extends JOSGiBundleMember> extends ResultImpl<JOSGiMembersPair<T>> {

}

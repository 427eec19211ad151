package cz.zcu.kiv.osgi.bundleCmp.result;

import cz.zcu.kiv.jacc.compare.javatypes.impl.result.ResultImpl;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiBundleMember;
import cz.zcu.kiv.osgi.bundleTypes.JOSGiMemberList;

/** The result of the comparison of two lists of bundle members. */
public class ResultOSGiMemberListImpl<T extends JOSGiBundleMember> extends ResultImpl<JOSGiMemberList<T>> {

}

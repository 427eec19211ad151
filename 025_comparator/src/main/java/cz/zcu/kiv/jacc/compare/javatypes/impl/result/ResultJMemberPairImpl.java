package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.jacc.compare.javatypes.impl.JMembersPair;
import cz.zcu.kiv.jacc.javatypes.JMember;

/** The result of the comparison of the members of a pair. */
public class ResultJMemberPairImpl<T extends JMember> extends ResultImpl<JMembersPair<T>> {

}

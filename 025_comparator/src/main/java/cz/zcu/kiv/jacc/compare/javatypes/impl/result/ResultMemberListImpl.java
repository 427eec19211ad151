package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.jacc.javatypes.JMember;
import cz.zcu.kiv.jacc.javatypes.JMemberList;

/** The result of the comparison of two member lists. */
public class ResultMemberListImpl<T extends JMember> extends ResultImpl<JMemberList<T>> {

}

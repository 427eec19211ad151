package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.jacc.javatypes.JField;
import cz.zcu.kiv.jacc.javatypes.JMemberList;

/** The result of the comparison of two field lists. */
public class ResultFieldListImpl extends ResultImpl<JMemberList<JField>> {

}

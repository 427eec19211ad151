package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.jacc.javatypes.JClass;

/** The result of the comparison of two classes. */
public class ResultClassImpl extends ResultImpl<JClass> {

}

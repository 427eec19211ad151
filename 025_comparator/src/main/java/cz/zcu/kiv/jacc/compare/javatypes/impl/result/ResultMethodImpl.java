package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.jacc.javatypes.JMethod;

/** The result of the comparison of two methods. */
public class ResultMethodImpl<T extends JMethod> extends ResultImpl<T> {

}

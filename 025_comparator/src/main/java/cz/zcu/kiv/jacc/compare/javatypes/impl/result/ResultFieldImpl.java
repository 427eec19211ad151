package cz.zcu.kiv.jacc.compare.javatypes.impl.result;

import cz.zcu.kiv.jacc.javatypes.JField;

/** The result of the comparison of two fields. */
public class ResultFieldImpl extends ResultImpl<JField> {

}

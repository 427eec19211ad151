package cz.zcu.kiv.formgen;

/**
 * Thrown when no form is found where one is looked for.
 */
public class FormNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;
}

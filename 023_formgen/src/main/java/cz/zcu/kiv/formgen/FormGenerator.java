package cz.zcu.kiv.formgen;

import java.util.Collection;

public interface FormGenerator {
    /**
     * Scans given class for forms according to class definition.
     * @param name  class name
     * @throws ClassNotFoundException is thrown if the class was not found in the classpath
     * @throws cz.zcu.kiv.formgen.FormNotFoundException is thrown if no form contained in the given class
     */
    void loadClass(String name) throws ClassNotFoundException, FormNotFoundException;

    /**
     * Scans given class for forms according to class definition.
     * @param clazz  class
     * @throws cz.zcu.kiv.formgen.FormNotFoundException is thrown if no form contained in the given class
     */
    void loadClass(Class<?> clazz) throws FormNotFoundException;


    /**
     * Scans package and its sub-packages for classes with forms and loads them
     * @param packageName  package name
     * @throws cz.zcu.kiv.formgen.FormNotFoundException is thrown if no form contained in any class in the given package
     */
    void loadPackage(String packageName) throws FormNotFoundException;

    /**
     * Scans package and its sub-packages for classes with forms and loads them.
     * @param pkg  package
     * @throws cz.zcu.kiv.formgen.FormNotFoundException is thrown if no form contained in any class in the given package
     */
    void loadPackage(Package pkg) throws FormNotFoundException;

    /**
     * Gets form according to its name
     * @param formName name of the form
     * @return the form instance or null if not found
     */
    Form getForm(String formName);

    /**
     * Returns all loaded forms
     * @return collection of the loaded forms
     */
    Collection<Form> getForms();
}

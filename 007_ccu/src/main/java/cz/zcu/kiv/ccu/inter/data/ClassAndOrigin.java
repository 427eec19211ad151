/*
 * Pairs a class name with the origin it came from, and optionally keeps the JClass it was read
 * from. Equality and hashing use only the name and the origin, so both constructors give equal
 * keys for the same pair.
 */
package cz.zcu.kiv.ccu.inter.data;

import cz.zcu.kiv.jacc.javatypes.JClass;

public class ClassAndOrigin {

    private String className;
    private String origin;

    /**
     * Null when built from the two strings; only the JClass constructor sets it.
     */
    private JClass jClass;

    public ClassAndOrigin(String className, String origin) {
        this.className = className;
        this.origin = origin;
    }

    public ClassAndOrigin(JClass jClass) {
        className = jClass.getName();
        origin = jClass.getOrigin();
        this.jClass = jClass;
    }

    public String getClassName() {
        return className;
    }

    public String getOrigin() {
        return origin;
    }

    public JClass getjClass() {
        return jClass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClassAndOrigin that = (ClassAndOrigin) o;

        // jClass is left out, so a pair built with a JClass equals one built without it.
        return className.equals(that.className) && origin.equals(that.origin);

    }

    @Override
    public int hashCode() {
        int result = className.hashCode();
        result = 31 * result + origin.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "className='" + className + '\'' +
                ", origin='" + origin + '\'' +
                '}';
    }

}

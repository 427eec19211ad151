/*
 * Plain checked exception with no message. authenticate throws it when the JAAS login fails.
 */
package cz.zcu.kiv.opencms;

public class CmsKerberosAuthenticationException extends Exception {

    private static final long serialVersionUID = -255774090672326657L;
}

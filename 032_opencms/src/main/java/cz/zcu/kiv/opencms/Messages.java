/*
 * Message bundle for this package. The string constants are keys into the resource bundle named
 * below. Messages.get().container(key) builds the message containers passed to the exceptions.
 * Messages.get().getBundle().key(key, args...) formats the log lines in the validation filter.
 */
package cz.zcu.kiv.opencms;

import org.opencms.i18n.A_CmsMessageBundle;
import org.opencms.i18n.I_CmsMessageBundle;

public final class Messages extends A_CmsMessageBundle  {

    public static final String ERR_KERBEROS_CONFIGURATION = "ERR_KERBEROS_CONFIGURATION";
    
    public static final String ERR_KERBEROS_AUTHENTIZATION_FAILED = "ERR_KERBEROS_AUTHENTIZATION_FAILED";
    
    public static final String ERR_KERBEROS_CONFIGURATION_FILE_DOESNT_EXISTS
        = "ERR_KERBEROS_CONFIGURATION_FILE_DOESNT_EXISTS";
    
    public static final String ERR_KERBEROS_LOGIN_MODUL_NOT_SPECIFIED
        = "ERR_KERBEROS_LOGIN_MODUL_NOT_SPECIFIED";
  
    public static final String SECURE_LOGIN_VALIDATION_OK = "SECURE_LOGIN_VALIDATION_OK";
 
    public static final String SECURE_LOGIN_VALIDATION_OK_PREV_FAULT = "SECURE_LOGIN_VALIDATION_OK_PREV_FAULT";
    
    public static final String SECURE_LOGIN_VALIDATION_FAULT = "SECURE_LOGIN_VALIDATION_FAULT";
    
    public static final String SECURE_LOGIN_UNSECURE_LOGIN_NOT_ALLOWED = "SECURE_LOGIN_UNSECURE_LOGIN_NOT_ALLOWED";
    
    /**
     * Base name of the properties resource bundle that holds the texts for every key above.
     */
    private static final String BUNDLE_NAME = "cz.zcu.kiv.opencms.messages";

    /**
     * Single shared instance, created when the class loads and returned by get.
     */
    private static final I_CmsMessageBundle INSTANCE = new Messages();
     
    /**
     * Private, so get is the only way to reach the bundle.
     */
    private Messages() {
        super();
    }
    
    public static I_CmsMessageBundle get() {
        return INSTANCE;
    }
    
    public String getBundleName() {
        return BUNDLE_NAME;
    }
    
}

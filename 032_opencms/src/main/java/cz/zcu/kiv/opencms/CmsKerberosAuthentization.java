/*
 * Runs a JAAS login for the credentials in a request, using the login configuration entry named
 * KerbLC and a callback handler built from that request. Failures are turned into three distinct
 * exceptions. A LoginException or a SecurityException while creating the context each map to their
 * own type, and a failed login maps to the third.
 */
package cz.zcu.kiv.opencms;

import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

public class CmsKerberosAuthentization {

    public void authenticate(CmsKerberosAuthentizationRequest arq) throws
        CmsKerbLoginConfigFileDoesntExistException,
        CmsKerbLoginModuleIsntSpecifiedException,
        CmsKerberosAuthenticationException  {
        
        LoginContext lc = null;
        try {
            // lc stays null only if the constructor throws, and both catch blocks then leave the
            // method, so lc is set when login runs.
            lc = new LoginContext("KerbLC", new CmsKerberosBackGroundCallBackHandler(arq));
        } catch(LoginException le) {
            throw new CmsKerbLoginModuleIsntSpecifiedException(
                Messages.get().container(Messages.ERR_KERBEROS_LOGIN_MODUL_NOT_SPECIFIED));
        } catch(SecurityException se) {
            throw new CmsKerbLoginConfigFileDoesntExistException(
                Messages.get().container(Messages.ERR_KERBEROS_CONFIGURATION_FILE_DOESNT_EXISTS));
        }

        try {
            // A normal return means the credentials were accepted. The context and its subject are
            // local and are dropped afterwards.
            lc.login();
        } catch (LoginException le) {
            throw new CmsKerberosAuthenticationException();
        }
    }
}

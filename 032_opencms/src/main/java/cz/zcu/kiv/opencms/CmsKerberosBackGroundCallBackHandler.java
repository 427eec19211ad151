package cz.zcu.kiv.opencms;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the login module's callbacks (the Kerberos login module asks for the name and the password)
 * from the authentication request, with no user interaction.
 */
public class CmsKerberosBackGroundCallBackHandler implements CallbackHandler {

    private CmsKerberosAuthentizationRequest request;

    public CmsKerberosBackGroundCallBackHandler(CmsKerberosAuthentizationRequest request) {
        this.request = request;
    }

    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        for (int i = 0; i < callbacks.length; i++) {
            if (callbacks[i] instanceof NameCallback) {
                ((NameCallback) callbacks[i]).setName(request.getLoginName());
            } else if (callbacks[i] instanceof PasswordCallback) {
                ((PasswordCallback) callbacks[i]).setPassword(request.getLoginPassword());
            } else {
                throw new UnsupportedCallbackException(callbacks[i]);
            }
        }
    }
}

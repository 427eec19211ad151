/*
 * Holds the user name and password handed to the callback handler. The password is stored as a
 * char array, the form JAAS password callbacks take.
 */
package cz.zcu.kiv.opencms;

public class CmsKerberosAuthentizationRequest  {

    private String loginName;

    private char[] loginPassword;

    public CmsKerberosAuthentizationRequest(String user, String password) {
        loginName = user;
        // A null password throws NullPointerException here.
        loginPassword = password.toCharArray();
    }

    public String getLoginName() {
        return loginName;
    }
    
    public char[] getLoginPassword() {
        return loginPassword;
    }
}

/*
 * Checked OpenCms exception carrying a localized message. authenticate throws it when creating the
 * JAAS login context raises a LoginException.
 */
package cz.zcu.kiv.opencms;

import org.opencms.i18n.CmsMessageContainer;
import org.opencms.main.CmsException;

public class CmsKerbLoginModuleIsntSpecifiedException extends CmsException {

    private static final long serialVersionUID = 1L;
    
    public CmsKerbLoginModuleIsntSpecifiedException(CmsMessageContainer messageContainer) {
        super(messageContainer);
    }

}

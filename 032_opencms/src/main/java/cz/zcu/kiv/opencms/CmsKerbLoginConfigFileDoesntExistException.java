/*
 * Checked OpenCms exception carrying a localized message. authenticate throws it when creating the
 * JAAS login context raises a SecurityException.
 */
package cz.zcu.kiv.opencms;

import org.opencms.i18n.CmsMessageContainer;
import org.opencms.main.CmsException;

public class CmsKerbLoginConfigFileDoesntExistException extends CmsException {
    
    private static final long serialVersionUID = 1L;

    public CmsKerbLoginConfigFileDoesntExistException(CmsMessageContainer messageContainer) {
        super(messageContainer);
    }

}

/*
 * Checked OpenCms exception that adds nothing of its own and only passes a localized message
 * container to CmsException.
 */
package cz.zcu.kiv.opencms;

import org.opencms.i18n.CmsMessageContainer;
import org.opencms.main.CmsException;

public class CmsKerbConfigFileIsntSpecifiedException extends CmsException {

    private static final long serialVersionUID = 1L;
    
    public CmsKerbConfigFileIsntSpecifiedException(CmsMessageContainer messageContainer) {
        super(messageContainer);
    }

}

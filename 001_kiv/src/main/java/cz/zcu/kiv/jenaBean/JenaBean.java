/*
 * Defines one operation through which implementations supply their output as an InputStream.
 */
package cz.zcu.kiv.jenaBean;

import java.io.InputStream;

public interface JenaBean {
    InputStream getOutJB();
}

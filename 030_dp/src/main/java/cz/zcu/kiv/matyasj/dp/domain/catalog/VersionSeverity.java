/*
 * Lists version severities as an XML-bindable enum, each constant carrying a CSS class name that
 * getCssClass returns; for example, HIGH gives "high-severity-bean".
 */
package cz.zcu.kiv.matyasj.dp.domain.catalog;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Enum representing Severity of a Version
 *
 */
@XmlEnum
public enum VersionSeverity {

    CORRECT("correct-bean"),
    CRITICAL("critical-severity-bean"),
    HIGH("high-severity-bean"),
    MEDIUM("medium-severity-bean"),
    LOW("low-severity-bean");

    private String cssClass;

    VersionSeverity(String cssClass) {
        this.cssClass = cssClass;
    }

    public String getCssClass() {
        return cssClass;
    }
}

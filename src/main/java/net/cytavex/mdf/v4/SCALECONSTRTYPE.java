/*
 * JAXB binding of the named type SCALE-CONSTR-TYPE in the annotation's namespace, with one static
 * nested anonymous type for a single constraint.
 */
package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Constraints of a scale.
 * 
 * <p>Java class for SCALE-CONSTR-TYPE complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SCALE-CONSTR-TYPE", namespace = "http://www.cytavex.net/xml")
public class SCALECONSTRTYPE {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class SCALECONSTR {

    }

}

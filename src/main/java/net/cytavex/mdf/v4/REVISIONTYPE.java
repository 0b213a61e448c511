/*
 * JAXB binding of the named type REVISION-TYPE, in the namespace set on its annotation rather than
 * the package default. Its static nested anonymous types stand for the modifications and their
 * entries, the revision infos and their entries, and the team member reference.
 */
package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Revision of a document.
 * 
 * <p>Java class for REVISION-TYPE complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "REVISION-TYPE", namespace = "http://www.cytavex.net/xml")
public class REVISIONTYPE {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class MODIFICATIONS {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class MODIFICATION {

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class COMPANYREVISIONINFOS {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class COMPANYREVISIONINFO {

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TEAMMEMBERREF {

    }

}

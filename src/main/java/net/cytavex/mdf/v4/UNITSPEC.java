/*
 * JAXB root binding of UNIT-SPEC in the namespace set on its annotation. Its static nested
 * anonymous types follow the element nesting: units, each with a physical dimension reference;
 * unit groups, each with its unit references; and physical dimensions with their entries.
 */
package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Units, unit groups and physical dimensions.
 * 
 * <p>Java class for anonymous complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UNIT-SPEC", namespace = "http://www.cytavex.net/xml")
public class UNITSPEC {

    /**
     * Each nested level is a static class so that JAXB can instantiate it without an outer object.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class UNITS {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class UNIT {

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PHYSICALDIMENSIONREF {

            }

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class UNITGROUPS {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class UNITGROUP {

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class UNITREFS {

            }

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PHYSICALDIMENSIONS {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class PHYSICALDIMENSION {

        }

    }

}

/*
 * JAXB binding of the COMPU-METHOD root element. The namespace on its annotation overrides the
 * package default, so the element binds only when it appears in that namespace. The static nested
 * classes follow the element nesting, from the internal-to-physical part down to the constant and
 * to the numerator and denominator of rational coefficients. Each nested class is an anonymous
 * type with field access.
 */
package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Computation method of a value.
 * 
 * <p>Java class for anonymous complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "COMPU-METHOD", namespace = "http://www.cytavex.net/xml")
public class COMPUMETHOD {

    /**
     * Nested classes are static so that JAXB can create them without an enclosing instance.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class COMPUINTERNALTOPHYS {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class COMPUDEFAULTVALUE {

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class COMPUSCALES {

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class COMPUSCALE {

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class COMPUCONST {

                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class COMPURATIONALCOEFFS {

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class COMPUNUMERATOR {

                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class COMPUDENOMINATOR {

                    }

                }

            }

        }

    }

}

/*
 * JAXB binding of common_properties_type that holds the e, tree, list and elist children in one
 * list, in document order. Each child element is unmarshalled into the nested class registered for
 * its name. The nested class named List hides java.util.List inside this file, so every use of the
 * collection type is written fully qualified.
 */
package net.cytavex.mdf.v4;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * List of the elements e, tree, list and elist of common_properties.
 * 
 * <p>Java class for common_properties_type complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "common_properties_type", propOrder = {
    "eOrTreeOrList"
})
public class CommonPropertiesType {

    // One field for all four element names keeps their interleaving. The runtime class of each
    // entry tells which element it came from, and marshalling picks the element name from that
    // class.
    @XmlElements({
        @XmlElement(name = "e", type = CommonPropertiesType.E.class),
        @XmlElement(name = "tree", type = CommonPropertiesType.Tree.class),
        @XmlElement(name = "list", type = CommonPropertiesType.List.class),
        @XmlElement(name = "elist", type = CommonPropertiesType.Elist.class)
    })
    protected java.util.List<Object> eOrTreeOrList;

    /**
     * Gets the value of the eOrTreeOrList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Objects of the following type(s) are allowed in the list
     * {@link CommonPropertiesType.E }
     * {@link CommonPropertiesType.Tree }
     * {@link CommonPropertiesType.List }
     * {@link CommonPropertiesType.Elist }
     * 
     */
    public java.util.List<Object> getEOrTreeOrList() {
        // The list is created on first access, so callers always get a non-null list, and changes
        // made to it are what marshalling writes.
        if (eOrTreeOrList == null) {
            eOrTreeOrList = new ArrayList<Object>();
        }
        return this.eOrTreeOrList;
    }

    /**
     * A named value, as mixed content.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class E {

        // Mixed content: text runs become String entries, and child elements become bound objects
        // when their class is known to the context, or DOM elements otherwise, all in document
        // order.
        @XmlMixed
        @XmlAnyElement(lax = true)
        protected java.util.List<Object> content;
        // required only affects a generated schema; unmarshalling without validation leaves this
        // null when the attribute is absent.
        @XmlAttribute(name = "name", required = true)
        protected String name;

        /**
         * Gets the value of the content property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Text is held as {@link String }.
         * 
         */
        public java.util.List<Object> getContent() {
            if (content == null) {
                content = new ArrayList<Object>();
            }
            return this.content;
        }

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Elist {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Eli {

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class List {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Li {

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Tree {

    }

}

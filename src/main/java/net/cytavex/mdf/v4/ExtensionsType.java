package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * mdf extension container type
 * 
 * <p>Java class for extensions_type complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType name="extensions_type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}extension" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extensions_type", propOrder = {
    "extension"
})
public class ExtensionsType {

    // No name is given, so the element name is the field name "extension". Renaming the field
    // renames the XML element and must be matched in propOrder. The schema requires at least one
    // element, but an empty list just writes nothing.
    @XmlElement(required = true)
    protected List<ExtensionsType.Extension> extension;

    /**
     * Gets the value of the extension property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extension property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:</p>
     * <pre>
     *    getExtension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExtensionsType.Extension }</p>
     * 
     * 
     * @return
     *     The value of the extension property.
     */
    public List<ExtensionsType.Extension> getExtension() {
        // Created on first access. This method never returns null.
        if (extension == null) {
            extension = new ArrayList<ExtensionsType.Extension>();
        }
        return this.extension;
    }


    /**
     * mdf extension type
     * 
     * <p>Java class for anonymous complex type</p>.
     * <p>The following schema fragment specifies the expected content contained within this class.</p>
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;sequence>
     *     &lt;any processContents='lax' maxOccurs="unbounded"/>
     *   &lt;/sequence>
     *   &lt;attribute name="ci" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
     *   &lt;anyAttribute/>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Extension {

        // With lax=true, a child whose name matches a known root element is unmarshalled into that
        // class, and all others are kept as DOM Element objects. The list can mix both, so callers
        // must check each entry's type.
        @XmlAnyElement(lax = true)
        protected List<Object> any;
        @XmlAttribute(name = "ci")
        @XmlSchemaType(name = "anySimpleType")
        protected String ci;
        // Created eagerly, so this is never null. It collects every attribute other than ci on
        // unmarshal and writes each back on marshal.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the any property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the any property.</p>
         * 
         * <p>
         * For example, to add a new item, do as follows:</p>
         * <pre>
         *    getAny().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Object }</p>
         * {@link Element }</p>
         * 
         * 
         * @return
         *     The value of the any property.
         */
        public List<Object> getAny() {
            if (any == null) {
                any = new ArrayList<Object>();
            }
            return this.any;
        }

        /**
         * Gets the value of the ci property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCi() {
            // A missing ci reads as "0". A document with ci="0" and one without ci look the same
            // here, but only the first writes the attribute back, because the field stays null.
            if (ci == null) {
                return "0";
            } else {
                return ci;
            }
        }

        /**
         * Sets the value of the ci property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCi(String value) {
            this.ci = value;
        }

        /**
         * Gets a map that contains attributes that aren't bound to any typed property on this class.
         * 
         * 
         * <p>
         * the map is keyed by the name of the attribute and 
         * the value is the string value of the attribute.
         * 
         * the map returned by this method is live, and you can add new attribute
         * by updating the map directly. Because of this design, there's no setter.
         * 
         * 
         * @return
         *     always non-null
         */
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

    }

}

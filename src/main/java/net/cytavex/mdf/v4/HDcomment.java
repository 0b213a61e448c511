package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * XML data for the Header Data Block
 *
 * <p>Java-Klasse für anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cytavex.net/mdf/v4}TX"/>
 *         &lt;element name="time_source" type="{http://www.cytavex.net/mdf/v4}base_name" minOccurs="0"/>
 *         &lt;element name="constants" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="const" type="{http://www.cytavex.net/mdf/v4}const_type" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *                 &lt;anyAttribute/>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{http://www.cytavex.net/xml}UNIT-SPEC" minOccurs="0"/>
 *         &lt;element ref="{http://www.cytavex.net/mdf/v4}common_properties" minOccurs="0"/>
 *         &lt;element ref="{http://www.cytavex.net/mdf/v4}extensions" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tx",
    "timeSource",
    "constants",
    "unitspec",
    "commonProperties",
    "extensions"
})
@XmlRootElement(name = "HDcomment")
public class HDcomment {

    // The field is tx but the element is the uppercase TX reference, and the accessors follow that
    // as getTX and setTX. TX is required by the schema but is not checked here.
    @XmlElement(name = "TX", required = true)
    protected TX tx;
    // Optional element whose XML name comes from this annotation. Null means no time_source was
    // present.
    @XmlElement(name = "time_source")
    protected BaseName timeSource;
    // Not annotated, so the element name is the field name, "constants". Renaming the field
    // changes the XML name and breaks the "constants" entry in propOrder.
    protected Constants constants;
    // UNIT-SPEC belongs to the ASAM XML namespace, unlike its siblings in this class. The explicit
    // namespace here is what makes JAXB match the element the schema refers to. Removing it
    // changes which element is read and written.
    @XmlElement(name = "UNIT-SPEC", namespace = "http://www.cytavex.net/xml")
    protected UNITSPEC unitspec;
    // Optional element. The underscore name common_properties is set here because the field uses
    // camel case.
    @XmlElement(name = "common_properties")
    protected CommonPropertiesType commonProperties;
    // Takes its XML name, "extensions", from the field name and is optional, so null means absent.
    protected ExtensionsType extensions;
    // Catches attributes on HDcomment that no typed field binds. It is created with the object, so
    // the getter never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Ruft den Wert der tx-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link TX }
     *
     */
    public TX getTX() {
        // Returns null when TX was missing from the input, even though the schema requires it.
        return tx;
    }

    /**
     * Legt den Wert der tx-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link TX }
     *
     */
    public void setTX(TX value) {
        this.tx = value;
    }

    /**
     * Ruft den Wert der timeSource-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link BaseName }
     *
     */
    public BaseName getTimeSource() {
        return timeSource;
    }

    /**
     * Legt den Wert der timeSource-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link BaseName }
     *
     */
    public void setTimeSource(BaseName value) {
        this.timeSource = value;
    }

    /**
     * Ruft den Wert der constants-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Constants }
     *
     */
    public Constants getConstants() {
        return constants;
    }

    /**
     * Legt den Wert der constants-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Constants }
     *
     */
    public void setConstants(Constants value) {
        this.constants = value;
    }

    /**
     * Ruft den Wert der unitspec-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link UNITSPEC }
     *
     */
    public UNITSPEC getUNITSPEC() {
        // The accessor names keep the uppercase element name, so the property is reached as
        // getUNITSPEC and setUNITSPEC.
        return unitspec;
    }

    /**
     * Legt den Wert der unitspec-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link UNITSPEC }
     *
     */
    public void setUNITSPEC(UNITSPEC value) {
        this.unitspec = value;
    }

    /**
     * Ruft den Wert der commonProperties-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link CommonPropertiesType }
     *
     */
    public CommonPropertiesType getCommonProperties() {
        return commonProperties;
    }

    /**
     * Legt den Wert der commonProperties-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link CommonPropertiesType }
     *
     */
    public void setCommonProperties(CommonPropertiesType value) {
        this.commonProperties = value;
    }

    /**
     * Ruft den Wert der extensions-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link ExtensionsType }
     *
     */
    public ExtensionsType getExtensions() {
        return extensions;
    }

    /**
     * Legt den Wert der extensions-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link ExtensionsType }
     *
     */
    public void setExtensions(ExtensionsType value) {
        this.extensions = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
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


    /**
     *
     *             Constants used for conversion rules
     *           
     *
     * <p>Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="const" type="{http://www.cytavex.net/mdf/v4}const_type" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *       &lt;anyAttribute/>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "_const"
    })
    public static class Constants {

        // Named _const because const is a reserved word in Java. The annotation restores the XML
        // name "const", and propOrder must use "_const". The schema expects at least one entry,
        // but this list may be empty.
        @XmlElement(name = "const", required = true)
        protected List<ConstType> _const;
        // Separate from the HDcomment map: this one holds attributes found on the constants
        // element itself.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the const property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the const property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         *    getConst().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ConstType }
         *
         *
         * @return
         *     The value of the const property.
         */
        public List<ConstType> getConst() {
            // Created on first read, so a constants element with no const children reads as an
            // empty list, not null.
            if (_const == null) {
                _const = new ArrayList<ConstType>();
            }
            // This is the live list: changes here are what gets marshalled, and there is no setter
            // to swap it.
            return this._const;
        }

        /**
         * Gets a map that contains attributes that aren't bound to any typed property on this class.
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

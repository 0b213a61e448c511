package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * A list of names and descriptions corresponding to a parameter/channel
 *
 * <p>Java-Klasse für names_type complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="names_type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.cytavex.net/mdf/v4}name_type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="display" type="{http://www.cytavex.net/mdf/v4}description_type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="vendor" type="{http://www.cytavex.net/mdf/v4}description_type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.cytavex.net/mdf/v4}description_type" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "names_type", propOrder = {
    "name",
    "display",
    "vendor",
    "description"
})
public class NamesType {

    // None of the four lists is annotated, so each element name equals its field name. Renaming a
    // field changes the XML name and must be matched in propOrder. All four are optional and may
    // repeat.
    protected List<NameType> name;
    // display, vendor and description share DescriptionType and differ only by element name. That
    // means an item added to the wrong list still compiles but is written under another name.
    protected List<DescriptionType> display;
    protected List<DescriptionType> vendor;
    protected List<DescriptionType> description;
    // Collects attributes on the names element that no field binds. It is created with the object,
    // so the getter never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the name property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the name property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getName().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameType }
     *
     *
     * @return
     *     The value of the name property.
     */
    public List<NameType> getName() {
        // Created on first read, so absent name elements read as an empty list, not null. An empty
        // list writes nothing back.
        if (name == null) {
            name = new ArrayList<NameType>();
        }
        // Live list: additions and removals go straight into what is marshalled, and there is no
        // setter.
        return this.name;
    }

    /**
     * Gets the value of the display property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the display property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getDisplay().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionType }
     *
     *
     * @return
     *     The value of the display property.
     */
    public List<DescriptionType> getDisplay() {
        // Same lazy rule as getName: null is never returned, and reading alone leaves the output
        // unchanged.
        if (display == null) {
            display = new ArrayList<DescriptionType>();
        }
        return this.display;
    }

    /**
     * Gets the value of the vendor property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vendor property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getVendor().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionType }
     *
     *
     * @return
     *     The value of the vendor property.
     */
    public List<DescriptionType> getVendor() {
        // Same lazy rule; an empty result means no vendor elements were present.
        if (vendor == null) {
            vendor = new ArrayList<DescriptionType>();
        }
        return this.vendor;
    }

    /**
     * Gets the value of the description property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the description property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getDescription().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DescriptionType }
     *
     *
     * @return
     *     The value of the description property.
     */
    public List<DescriptionType> getDescription() {
        // Same lazy rule; an empty result means no description elements were present.
        if (description == null) {
            description = new ArrayList<DescriptionType>();
        }
        return this.description;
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
        // This is the live map; attributes added here are written on the names element.
        return otherAttributes;
    }

}

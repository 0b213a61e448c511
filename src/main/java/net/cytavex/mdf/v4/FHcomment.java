package net.cytavex.mdf.v4;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * common_properties, extensions, TX, user_name
 * 
 * <p>Java class for anonymous complex type</p>.
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;sequence>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}TX"/>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}tool_id"/>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}tool_vendor"/>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}tool_version"/>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}user_name" minOccurs="0"/>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}common_properties" minOccurs="0"/>
 *     &lt;element ref="{http://www.cytavex.net/mdf/v4}extensions" minOccurs="0"/>
 *   &lt;/sequence>
 *   &lt;anyAttribute/>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tx",
    "toolId",
    "toolVendor",
    "toolVersion",
    "userName",
    "commonProperties",
    "extensions"
})
@XmlRootElement(name = "FHcomment")
public class FHcomment {

    // TX, tool_id, tool_vendor and tool_version are mandatory and come before the optional
    // elements in propOrder order. A null mandatory field is skipped on marshal without error
    // unless a schema is set, which produces a document the schema rejects.
    @XmlElement(name = "TX", required = true)
    protected TX tx;
    @XmlElement(name = "tool_id", required = true)
    protected BaseName toolId;
    @XmlElement(name = "tool_vendor", required = true)
    protected BaseName toolVendor;
    @XmlElement(name = "tool_version", required = true)
    protected BaseVersion toolVersion;
    // Optional. Null means no user_name element is written.
    @XmlElement(name = "user_name")
    protected BaseName userName;
    @XmlElement(name = "common_properties")
    protected CommonPropertiesType commonProperties;
    // Without @XmlElement, field access still maps this field and uses its name "extensions" as
    // the element name. Renaming the field changes the XML and must be matched in propOrder.
    protected ExtensionsType extensions;
    // This class declares no attributes of its own, so every attribute on FHcomment lands in this
    // map. It is created eagerly and is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the tx property.
     * 
     * @return
     *     possible object is
     *     {@link TX }
     *     
     */
    public TX getTX() {
        return tx;
    }

    /**
     * Sets the value of the tx property.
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
     * Gets the value of the toolId property.
     * 
     * @return
     *     possible object is
     *     {@link BaseName }
     *     
     */
    public BaseName getToolId() {
        return toolId;
    }

    /**
     * Sets the value of the toolId property.
     * 
     * @param value
     *     allowed object is
     *     {@link BaseName }
     *     
     */
    public void setToolId(BaseName value) {
        this.toolId = value;
    }

    /**
     * Gets the value of the toolVendor property.
     * 
     * @return
     *     possible object is
     *     {@link BaseName }
     *     
     */
    public BaseName getToolVendor() {
        return toolVendor;
    }

    /**
     * Sets the value of the toolVendor property.
     * 
     * @param value
     *     allowed object is
     *     {@link BaseName }
     *     
     */
    public void setToolVendor(BaseName value) {
        this.toolVendor = value;
    }

    /**
     * Gets the value of the toolVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BaseVersion }
     *     
     */
    public BaseVersion getToolVersion() {
        return toolVersion;
    }

    /**
     * Sets the value of the toolVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BaseVersion }
     *     
     */
    public void setToolVersion(BaseVersion value) {
        this.toolVersion = value;
    }

    /**
     * Gets the value of the userName property.
     * 
     * @return
     *     possible object is
     *     {@link BaseName }
     *     
     */
    public BaseName getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     * 
     * @param value
     *     allowed object is
     *     {@link BaseName }
     *     
     */
    public void setUserName(BaseName value) {
        this.userName = value;
    }

    /**
     * Gets the value of the commonProperties property.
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
     * Sets the value of the commonProperties property.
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
     * Gets the value of the extensions property.
     * 
     * @return
     *     possible object is
     *     {@link ExtensionsType }
     *     
     */
    public ExtensionsType getExtensions() {
        // Null when the document has no extensions element. Unlike the list getters, this one does
        // not create a default.
        return extensions;
    }

    /**
     * Sets the value of the extensions property.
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

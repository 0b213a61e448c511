package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * A list of variables used to calculate parameter and channel values
 *
 * <p>Java-Klasse für formula_type complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="formula_type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="syntax">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.cytavex.net/mdf/v4>base_string">
 *                 &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" default="1.0" />
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="custom_syntax" type="{http://www.cytavex.net/mdf/v4}custom_syntax_type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="variables" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="var" type="{http://www.cytavex.net/mdf/v4}variable_type" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *                 &lt;attribute name="ci" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" default="0" />
 *                 &lt;anyAttribute/>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
@XmlType(name = "formula_type", propOrder = {
    "syntax",
    "customSyntax",
    "variables"
})
public class FormulaType {

    // syntax is the only element the schema requires on a formula, but nothing in this class
    // enforces that. The field stays null until setSyntax is called, and getSyntax then returns
    // null.
    @XmlElement(required = true)
    protected Syntax syntax;
    // The field name customSyntax is what propOrder above refers to, while the XML name comes from
    // this annotation. Renaming the field without updating propOrder makes JAXB reject the class
    // when the context is built.
    @XmlElement(name = "custom_syntax")
    protected List<CustomSyntaxType> customSyntax;
    // There is no annotation here, so the element name is taken from the field name, "variables".
    // Renaming this field also renames the XML element. The element is optional (minOccurs 0), so
    // null means absent.
    protected Variables variables;
    // Holds any attribute on the formula element that no typed field binds. It is created with the
    // object, so getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Ruft den Wert der syntax-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Syntax }
     *
     */
    public Syntax getSyntax() {
        // Unlike the list getter below, there is no lazy default here: a formula read without a
        // syntax element returns null.
        return syntax;
    }

    /**
     * Legt den Wert der syntax-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Syntax }
     *
     */
    public void setSyntax(Syntax value) {
        // Passing null removes the syntax element from the object even though the schema requires
        // it.
        this.syntax = value;
    }

    /**
     * Gets the value of the customSyntax property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customSyntax property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getCustomSyntax().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomSyntaxType }
     *
     *
     * @return
     *     The value of the customSyntax property.
     */
    public List<CustomSyntaxType> getCustomSyntax() {
        // Created on first read, so a formula with no custom_syntax elements reads as an empty
        // list rather than null. An empty list writes no elements, so reading alone does not
        // change the marshalled output.
        if (customSyntax == null) {
            customSyntax = new ArrayList<CustomSyntaxType>();
        }
        // This is the live list held by the object: adding or removing here changes what is
        // marshalled, and there is no setter to replace it.
        return this.customSyntax;
    }

    /**
     * Ruft den Wert der variables-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Variables }
     *
     */
    public Variables getVariables() {
        return variables;
    }

    /**
     * Legt den Wert der variables-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Variables }
     *
     */
    public void setVariables(Variables value) {
        this.variables = value;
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
     *  Restriction notation syntax definition with optional version
     *
     * <p>Java-Klasse für anonymous complex type.
     *
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.cytavex.net/mdf/v4>base_string">
     *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" default="1.0" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Syntax
        extends BaseString
    {

        /**
         * Null means the attribute was absent. The getter substitutes the schema default instead
         * of this field storing it.
         */
        @XmlAttribute(name = "version")
        protected String version;

        /**
         * Ruft den Wert der version-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getVersion() {
            // An absent version reads as "1.0", the schema default, while the field stays null and
            // the attribute stays out of the output. A version set explicitly to "1.0" is written
            // out, but both cases read the same here.
            if (version == null) {
                return "1.0";
            } else {
                return version;
            }
        }

        /**
         * Legt den Wert der version-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setVersion(String value) {
            // Setting null brings back the "1.0" default on read and drops the attribute on write.
            this.version = value;
        }

    }


    /**
     * Restriction of variable names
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
     *         &lt;element name="var" type="{http://www.cytavex.net/mdf/v4}variable_type" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *       &lt;attribute name="ci" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" default="0" />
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
        "var"
    })
    public static class Variables {

        // The schema needs at least one var whenever variables is present. This list can still be
        // empty or null in memory, and nothing here checks the count.
        @XmlElement(required = true)
        protected List<VariableType> var;
        // ci is anySimpleType in the schema, so it is held as raw text with no conversion or range
        // check. For example, "0", "1" or any other string is kept as given.
        @XmlAttribute(name = "ci")
        @XmlSchemaType(name = "anySimpleType")
        protected String ci;
        // This map is separate from the outer FormulaType map. Attributes on the variables element
        // land here, not on the formula.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the var property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the var property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         *    getVar().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link VariableType }
         *
         *
         * @return
         *     The value of the var property.
         */
        public List<VariableType> getVar() {
            // Lazily created like customSyntax. An empty result means no var elements, even though
            // the schema requires one.
            if (var == null) {
                var = new ArrayList<VariableType>();
            }
            return this.var;
        }

        /**
         * Ruft den Wert der ci-Eigenschaft ab.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getCi() {
            // An absent ci reads as "0", the schema default, while the field stays null so the
            // attribute is not written. This getter cannot tell an explicit "0" from a missing
            // attribute.
            if (ci == null) {
                return "0";
            } else {
                return ci;
            }
        }

        /**
         * Legt den Wert der ci-Eigenschaft fest.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setCi(String value) {
            // Null restores the "0" default on read and omits the attribute on write.
            this.ci = value;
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

package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * interval limit with specification whether the limit belongs to the interval
 *
 * <p>Java-Klasse für INTERVAL-TYPE complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="INTERVAL-TYPE">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>double">
 *       &lt;attribute name="INTERVAL-TYPE" default="CLOSED">
 *         &lt;simpleType>
 *           &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>token">
 *             &lt;enumeration value="OPEN"/>
 *             &lt;enumeration value="CLOSED"/>
 *             &lt;enumeration value="INFINITE"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INTERVAL-TYPE", namespace = "http://www.cytavex.net/xml", propOrder = {
    "value"
})
public class INTERVALTYPE {

    // The element text is parsed as a double. Because the field is primitive, a new instance holds
    // 0.0 and a missing value cannot be told apart from a real 0.0.
    @XmlValue
    protected double value;
    // The adapter trims the token and collapses inner whitespace on read. For example, " OPEN "
    // becomes "OPEN". The text is not checked against OPEN, CLOSED or INFINITE, so any token is
    // kept.
    @XmlAttribute(name = "INTERVAL-TYPE")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String intervaltype;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     *
     */
    public double getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     *
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der intervaltype-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getINTERVALTYPE() {
        // An absent attribute reads as "CLOSED", the schema default, while the field stays null
        // and the attribute is not written.
        if (intervaltype == null) {
            return "CLOSED";
        } else {
            return intervaltype;
        }
    }

    /**
     * Legt den Wert der intervaltype-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setINTERVALTYPE(String value) {
        // Null restores the CLOSED default on read. A value outside the three tokens is stored and
        // written unchanged.
        this.intervaltype = value;
    }

}

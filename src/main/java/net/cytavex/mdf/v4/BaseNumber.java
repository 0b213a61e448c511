/*
 * JAXB binding for base_number, whose text content is parsed into a BigDecimal. The ci attribute
 * and any other attributes follow the same pattern as the other base types.
 */
package net.cytavex.mdf.v4;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "base_number", propOrder = {
    "value"
})
public class BaseNumber {

    // BigDecimal keeps the written digits exactly, including scale, so "1.50" reads back as 1.50
    // rather than as a rounded double.
    @XmlValue
    protected BigDecimal value;
    @XmlAttribute(name = "ci")
    @XmlSchemaType(name = "anySimpleType")
    protected String ci;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getCi() {
        // An absent ci reports "0" without storing it.
        if (ci == null) {
            return "0";
        } else {
            return ci;
        }
    }

    public void setCi(String value) {
        this.ci = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}

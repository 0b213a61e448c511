/*
 * JAXB binding for base_id_name. The element text goes to value, a ci attribute goes to ci, and
 * every other attribute lands in otherAttributes, keyed by QName, so it survives a read followed
 * by a write. XmlSeeAlso registers the NameType subclass with the context.
 */
package net.cytavex.mdf.v4;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "base_id_name", propOrder = {
    "value"
})
@XmlSeeAlso({
    NameType.class
})
public class BaseIdName {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "ci")
    @XmlSchemaType(name = "anySimpleType")
    protected String ci;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCi() {
        // A ci that is absent, or was set to null, reads as "0" while the field stays null, so
        // marshalling writes no ci attribute.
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

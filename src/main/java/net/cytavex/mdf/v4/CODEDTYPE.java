/*
 * JAXB binding for the CODED-TYPE root element: three optional length elements, written in
 * propOrder sequence, plus four string attributes. Absent elements and attributes leave their
 * fields null, and null fields are left out when marshalling.
 */
package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bitlength",
    "minlength",
    "maxlength"
})
@XmlRootElement(name = "CODED-TYPE", namespace = "http://www.cytavex.net/xml")
public class CODEDTYPE {

    // unsignedInt reaches 4294967295, which is beyond int, so each length is a Long; null means
    // the element was absent.
    @XmlElement(name = "BIT-LENGTH", namespace = "http://www.cytavex.net/xml")
    @XmlSchemaType(name = "unsignedInt")
    protected Long bitlength;
    @XmlElement(name = "MIN-LENGTH", namespace = "http://www.cytavex.net/xml")
    @XmlSchemaType(name = "unsignedInt")
    protected Long minlength;
    @XmlElement(name = "MAX-LENGTH", namespace = "http://www.cytavex.net/xml")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxlength;
    // Only this attribute is namespace-qualified; the other three are read without a namespace.
    // CollapsedStringAdapter trims both ends and squeezes inner whitespace runs to one space when
    // reading, so "  A   B " becomes "A B".
    @XmlAttribute(name = "BASE-DATA-TYPE", namespace = "http://www.cytavex.net/xml")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String basedatatype;
    // required marks the attribute in the mapping only; CommentParser sets no schema on its
    // unmarshaller, so a missing CATEGORY still leaves this field null.
    @XmlAttribute(name = "CATEGORY", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String category;
    @XmlAttribute(name = "ENCODING")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String encoding;
    @XmlAttribute(name = "TERMINATION")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String termination;

    // Returns null when BIT-LENGTH was absent; unboxing that value straight to long would throw
    // NullPointerException.
    public Long getBITLENGTH() {
        return bitlength;
    }

    public void setBITLENGTH(Long value) {
        this.bitlength = value;
    }

    public Long getMINLENGTH() {
        return minlength;
    }

    public void setMINLENGTH(Long value) {
        this.minlength = value;
    }

    public Long getMAXLENGTH() {
        return maxlength;
    }

    public void setMAXLENGTH(Long value) {
        this.maxlength = value;
    }

    /**
     * tag(name(BASE-DATA-TYPE))
     */
    public String getBASEDATATYPE() {
        return basedatatype;
    }

    public void setBASEDATATYPE(String value) {
        this.basedatatype = value;
    }

    /**
     * tag(name(CATEGORY))
     */
    public String getCATEGORY() {
        return category;
    }

    public void setCATEGORY(String value) {
        this.category = value;
    }

    /**
     * tag(name(ENCODING))
     */
    public String getENCODING() {
        return encoding;
    }

    public void setENCODING(String value) {
        this.encoding = value;
    }

    /**
     * tag(name(TERMINATION))
     */
    public String getTERMINATION() {
        return termination;
    }

    public void setTERMINATION(String value) {
        this.termination = value;
    }

}

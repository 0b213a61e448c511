/*
 * JAXB root binding of the TX element, whose content is kept as a mixed list. The annotation names
 * no namespace, so the element takes the package default.
 */
package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Text of a comment, as mixed content.
 * 
 * <p>Java class for anonymous complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "TX")
public class TX {

    // Text becomes String entries, and child elements become bound objects or, when their class is
    // unknown, DOM elements, all in document order. getContent creates the list lazily.
    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<Object> content;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Text is held as {@link String }.
     * 
     */
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}

/*
 * Flattens an unmarshalled HDcomment into its first TX text and a name-to-value map built from the
 * E entries of its common properties; tree and list entries are skipped. The text-only constructor
 * leaves the map empty.
 */
package de.ixvania.mdf.xml;

import java.util.HashMap;
import java.util.Map;

import net.cytavex.mdf.v4.CommonPropertiesType;
import net.cytavex.mdf.v4.HDcomment;

/**
 * Information of a HDComment Block.
 */
public class HeaderComment extends MdfXmlStructure {

    private final String comment;
    
    private final Map<String,String> properties;

    public HeaderComment(HDcomment hdcomment) {
        this.comment = getFirst(hdcomment.getTX().getContent());
        this.properties = new HashMap<>();
        for (Object o : hdcomment.getCommonProperties().getEOrTreeOrList()) {
            if (o instanceof CommonPropertiesType.E) {
                CommonPropertiesType.E e = (CommonPropertiesType.E)o;
                String value = getFirst(e.getContent());
                // If a name appears more than once, the last value wins; an E with no content maps
                // to "".
                properties.put(e.getName(), value);    
            }
        }
    }

    public HeaderComment(String text) {
        this.comment = text;
        this.properties = new HashMap<>();
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns the internal map itself, so changes made by a caller alter this object; getProperty
     * gives null for a missing name.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public String getProperty(String key) {
        return this.properties.get(key);
    }

    @Override
    public String toString() {
        return "HeaderComment [comment=" + comment + ", properties=" + properties + "]";
    }
}

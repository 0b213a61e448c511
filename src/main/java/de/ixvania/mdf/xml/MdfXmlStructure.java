/*
 * Gives subclasses getFirst, which turns mixed XML content into the text of its first item, or ""
 * when the content is empty.
 */
package de.ixvania.mdf.xml;

import java.util.Collection;

abstract public class MdfXmlStructure {

    protected String getFirst(Collection<Object> content) {
        if (content.size() > 0) {
            return content.iterator().next().toString();
        } else {
            return "";
        }
    }
    
}

/*
 * Static helpers that wrap a string in a new BaseName, TX or BaseVersion when building comment
 * objects to marshal.
 */
package de.ixvania.mdf.xml;

import net.cytavex.mdf.v4.BaseName;
import net.cytavex.mdf.v4.BaseVersion;
import net.cytavex.mdf.v4.TX;

public class XmlTypesFactory {
    
    /**
     * The private constructor means the class only offers its static methods and is never
     * instantiated.
     */
    private XmlTypesFactory() {
    }

    public static BaseName createName(String value) {
        BaseName baseName = new BaseName();
        baseName.setValue(value);
        return baseName;
    }
    
    public static TX createTX(String value) {
        TX tx = new TX();
        // The value becomes the single content item, which getFirst later reads back.
        tx.getContent().add(value);
        return tx;
    }
    
    public static BaseVersion createVersion(String value) {
        BaseVersion baseVersion = new BaseVersion();
        baseVersion.setValue(value);
        return baseVersion;
    }
}

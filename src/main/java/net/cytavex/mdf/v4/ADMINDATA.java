/*
 * JAXB binding for the ADMIN-DATA root element, which holds an optional DOC-REVISIONS wrapper
 * around a list of DOC-REVISION entries. Field access means the annotated fields, not the getters,
 * carry the mapping.
 */
package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "docrevisions"
})
@XmlRootElement(name = "ADMIN-DATA", namespace = "http://www.cytavex.net/xml")
public class ADMINDATA {

    @XmlElement(name = "DOC-REVISIONS", namespace = "http://www.cytavex.net/xml")
    protected ADMINDATA.DOCREVISIONS docrevisions;

    public DOCREVISIONS getDOCREVISIONS() {
        return docrevisions;
    }

    public void setDOCREVISIONS(ADMINDATA.DOCREVISIONS value) {
        this.docrevisions = value;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "docrevision"
    })
    public static class DOCREVISIONS {

        @XmlElement(name = "DOC-REVISION", namespace = "http://www.cytavex.net/xml", required = true)
        protected List<REVISIONTYPE> docrevision;

        // Creates the list on the first call, so it is never null; there is no setter, so callers
        // add revisions to this returned list.
        public List<REVISIONTYPE> getDOCREVISION() {
            if (docrevision == null) {
                docrevision = new ArrayList<REVISIONTYPE>();
            }
            return this.docrevision;
        }

    }

}

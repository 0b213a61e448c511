/*
 * Converts MDF comment XML between strings and the JAXB-bound FHcomment and HDcomment types. One
 * JAXBContext for the whole package is built once and shared, and every read or write creates its
 * own Unmarshaller or Marshaller from it, because JAXB lets threads share a context but not those
 * objects. Reads go through createFilteredSource, which puts a NamespaceFilter in front of a SAX
 * reader. Any SAXException from building that reader is rethrown as JAXBException, so callers
 * catch one checked type.
 */
package de.ixvania.mdf.xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import net.cytavex.mdf.v4.FHcomment;
import net.cytavex.mdf.v4.HDcomment;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class CommentParser {

    /**
     * Built during class initialisation, so a binding error surfaces as IllegalStateException the
     * first time the class is used rather than on each call.
     */
    private static final JAXBContext CONTEXT = initContext();
    
    private static JAXBContext initContext() {
        try {
            return JAXBContext.newInstance("net.cytavex.mdf.v4", FHcomment.class.getClassLoader());
        } catch (JAXBException e) {
            throw new IllegalStateException("Error creating JAXB Context", e);
        }
    }
    
    public FHcomment readFHComment(String comment) throws JAXBException {
        try {
            Source source = createFilteredSource(comment);
            Unmarshaller u = CONTEXT.createUnmarshaller();
            // The cast assumes the root element binds to FHcomment; XML whose root maps to another
            // bound class throws ClassCastException here.
            return (FHcomment)u.unmarshal(source);
        } catch (SAXException e) {
            throw new JAXBException(e.getMessage(), e);
        }
    }
    
    public String writeFHComment(FHcomment comment) throws JAXBException {
        Marshaller m = CONTEXT.createMarshaller();
        // JAXB_FRAGMENT leaves out the XML declaration, so the returned string starts directly
        // with the root element.
        m.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        StringWriter writer = new StringWriter();
        m.marshal(comment, writer);
        return writer.toString();
    }

    public HDcomment readHDComment(String comment) throws JAXBException {
        try {
            Source source = createFilteredSource(comment);
            Unmarshaller u = CONTEXT.createUnmarshaller();
            return (HDcomment)u.unmarshal(source);
        } catch (SAXException e) {
            throw new JAXBException(e.getMessage(), e);
        }
    }

    /**
     * Create a Source object which passes the xml input through a NamespaceFilter for the
     * namespace "http://www.cytavex.net/mdf/v4".
     */
    private static Source createFilteredSource(String input) throws SAXException {
        XMLReader reader = XMLReaderFactory.createXMLReader();
        // External general and parameter entities and external DTDs are turned off, so a comment
        // cannot pull in files or URLs while it is parsed.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // A parser that does not recognise one of these features raises SAXException, which the
        // read methods rethrow as JAXBException.
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        NamespaceFilter filter = new NamespaceFilter("http://www.cytavex.net/mdf/v4");
        // The filter reads through this reader, so the parent must be set before the SAXSource is
        // parsed.
        filter.setParent(reader);

        StringReader stringReader = new StringReader(input);
        InputSource is = new InputSource(stringReader);
        return new SAXSource(filter, is);
    }
}

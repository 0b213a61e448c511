/*
 * SAX filter placed between parser and handler that puts the configured URI in place of an empty
 * namespace URI on both element start and end events, so each start still pairs with its end under
 * the same name. Non-empty URIs, local and qualified names and attributes pass through unchanged.
 */
package de.ixvania.mdf.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Puts every element that is read without a namespace into the given namespace, so that a comment
 * written with or without xmlns binds to the same classes.
 */
public class NamespaceFilter extends XMLFilterImpl {

    private final String namespaceUri;

    public NamespaceFilter(String namespaceUri) {
        this.namespaceUri = namespaceUri;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        super.startElement(uri.isEmpty() ? namespaceUri : uri, localName, qName, atts);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri.isEmpty() ? namespaceUri : uri, localName, qName);
    }
}

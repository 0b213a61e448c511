/**
 * Sets the default namespace of the package's bindings and qualifies their local elements with it.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.cytavex.net/mdf/v4", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package net.cytavex.mdf.v4;

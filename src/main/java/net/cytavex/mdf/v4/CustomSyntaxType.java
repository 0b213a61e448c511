package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A formula in a custom syntax, with the attributes of base_string.
 * 
 * <p>Java class for custom_syntax_type complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "custom_syntax_type")
public class CustomSyntaxType
    extends BaseString
{

}

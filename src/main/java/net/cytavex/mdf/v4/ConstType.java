package net.cytavex.mdf.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A constant, with the attributes of base_string.
 * 
 * <p>Java class for const_type complex type</p>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "const_type")
public class ConstType
    extends BaseString
{

}

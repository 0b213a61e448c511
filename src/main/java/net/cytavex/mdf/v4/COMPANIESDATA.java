package net.cytavex.mdf.v4;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Information about companies
 * 
 * <p>Java class for anonymous complex type</p>.
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;sequence>
 *     &lt;element ref="{http://www.cytavex.net/xml}COMPANY-DATA" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "companydata"
})
@XmlRootElement(name = "COMPANIES-DATA", namespace = "http://www.cytavex.net/xml")
public class COMPANIESDATA {

    // With field access JAXB reads and writes this field directly, so the getter's lazy creation
    // is bypassed during unmarshalling. The field name must keep matching the entry in propOrder,
    // or creating the JAXBContext fails. required=true only marks the element as mandatory in the
    // schema. An empty list marshals no COMPANY-DATA elements and raises no error unless schema
    // validation is switched on.
    @XmlElement(name = "COMPANY-DATA", namespace = "http://www.cytavex.net/xml", required = true)
    protected List<COMPANYDATA> companydata;

    /**
     * Gets the value of the companydata property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the companydata property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:</p>
     * <pre>
     *    getCOMPANYDATA().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link COMPANIESDATA.COMPANYDATA }</p>
     * 
     * 
     * @return
     * The value of the companydata property.
     */
    public List<COMPANIESDATA.COMPANYDATA> getCOMPANYDATA() {
        // Created on first access so callers never receive null. A document without COMPANY-DATA
        // leaves the field null until this getter runs.
        if (companydata == null) {
            companydata = new ArrayList<COMPANIESDATA.COMPANYDATA>();
        }
        // The live list is returned, not a copy. Adding or removing entries here changes what is
        // marshalled, and there is no setter to replace the list.
        return this.companydata;
    }


    /**
     * <p>Java class for anonymous complex type</p>.
     * <p>The following schema fragment specifies the expected content contained within this class.</p>
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;sequence>
     *     &lt;element ref="{http://www.cytavex.net/xml}SHORT-NAME"/>
     *     &lt;element ref="{http://www.cytavex.net/xml}LONG-NAME" minOccurs="0"/>
     *     &lt;element ref="{http://www.cytavex.net/xml}DESC" minOccurs="0"/>
     *     &lt;element ref="{http://www.cytavex.net/xml}TEAM-MEMBERS" minOccurs="0"/>
     *   &lt;/sequence>
     *   &lt;attribute name="ID" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
     *   &lt;attribute name="ROLE" use="required" type="{http://www.cytavex.net/xml}nameToken" />
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "shortname",
        "longname",
        "desc",
        "teammembers"
    })
    public static class COMPANYDATA {

        // SHORT-NAME is the only mandatory child. A null value is simply left out on marshal, so
        // the output no longer matches the schema's sequence, and no error is raised.
        @XmlElement(name = "SHORT-NAME", namespace = "http://www.cytavex.net/xml", required = true)
        protected String shortname;
        // Children are always written in propOrder order: SHORT-NAME, LONG-NAME, DESC,
        // TEAM-MEMBERS. The order in which fields were filled has no effect.
        @XmlElement(name = "LONG-NAME", namespace = "http://www.cytavex.net/xml")
        protected List<LONGNAME> longname;
        @XmlElement(name = "DESC", namespace = "http://www.cytavex.net/xml")
        protected List<DESC> desc;
        // A single optional wrapper. Null means no TEAM-MEMBERS element is written. A wrapper
        // whose member list is empty still writes an empty TEAM-MEMBERS element.
        @XmlElement(name = "TEAM-MEMBERS", namespace = "http://www.cytavex.net/xml")
        protected COMPANIESDATA.COMPANYDATA.TEAMMEMBERS teammembers;
        // Whitespace is collapsed on unmarshal, so "  C1 " becomes "C1". As an @XmlID, this is the
        // value a COMPANY-DATA-REF ID-REF is matched against. It shares one ID space with
        // TEAM-MEMBER IDs and every other @XmlID in the document, so it must be unique
        // document-wide.
        @XmlAttribute(name = "ID", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        @XmlID
        @XmlSchemaType(name = "ID")
        protected String id;
        // The schema types this as a name token. Only whitespace collapsing is applied on
        // unmarshal, and no token check is made here.
        @XmlAttribute(name = "ROLE", required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String role;

        /**
         * Gets the value of the shortname property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSHORTNAME() {
            return shortname;
        }

        /**
         * Sets the value of the shortname property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSHORTNAME(String value) {
            this.shortname = value;
        }

        /**
         * Gets the value of the longname property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the longname property.</p>
         * 
         * <p>
         * For example, to add a new item, do as follows:</p>
         * <pre>
         *    getLONGNAME().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link LONGNAME }</p>
         * 
         * 
         * @return
         *     The value of the longname property.
         */
        public List<LONGNAME> getLONGNAME() {
            // Lazily created, so a COMPANY-DATA read without LONG-NAME yields an empty list here,
            // not null. An empty list marshals no LONG-NAME.
            if (longname == null) {
                longname = new ArrayList<LONGNAME>();
            }
            return this.longname;
        }

        /**
         * Gets the value of the desc property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the desc property.</p>
         * 
         * <p>
         * For example, to add a new item, do as follows:</p>
         * <pre>
         *    getDESC().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DESC }</p>
         * 
         * 
         * @return
         *     The value of the desc property.
         */
        public List<DESC> getDESC() {
            // Same lazy creation as getLONGNAME(). This method never returns null.
            if (desc == null) {
                desc = new ArrayList<DESC>();
            }
            return this.desc;
        }

        /**
         * Gets the value of the teammembers property.
         * 
         * @return
         *     possible object is
         *     {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS }
         *     
         */
        public COMPANIESDATA.COMPANYDATA.TEAMMEMBERS getTEAMMEMBERS() {
            // Returns null when the document has no TEAM-MEMBERS, so check it before calling
            // getTEAMMEMBER().
            return teammembers;
        }

        /**
         * Sets the value of the teammembers property.
         * 
         * @param value
         *     allowed object is
         *     {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS }
         *     
         */
        public void setTEAMMEMBERS(COMPANIESDATA.COMPANYDATA.TEAMMEMBERS value) {
            this.teammembers = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getID() {
            // Returns the collapsed ID. For an object built in code this stays null until setID is
            // called, and such an object cannot be written as the target of a COMPANYDATAREF.
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setID(String value) {
            // Stored exactly as given. The collapsing adapter returns the string unchanged on
            // marshal, so surrounding spaces set here are written out.
            this.id = value;
        }

        /**
         * Gets the value of the role property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getROLE() {
            return role;
        }

        /**
         * Sets the value of the role property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setROLE(String value) {
            this.role = value;
        }


        /**
         * <p>Java class for anonymous complex type</p>.
         * <p>The following schema fragment specifies the expected content contained within this class.</p>
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;sequence>
         *     &lt;element ref="{http://www.cytavex.net/xml}TEAM-MEMBER" maxOccurs="unbounded"/>
         *   &lt;/sequence>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "teammember"
        })
        public static class TEAMMEMBERS {

            // The schema requires at least one TEAM-MEMBER. An empty list still writes an empty
            // TEAM-MEMBERS element without error unless a schema is used for validation.
            @XmlElement(name = "TEAM-MEMBER", namespace = "http://www.cytavex.net/xml", required = true)
            protected List<COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER> teammember;

            /**
             * Gets the value of the teammember property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the teammember property.</p>
             * 
             * <p>
             * For example, to add a new item, do as follows:</p>
             * <pre>
             *    getTEAMMEMBER().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER }</p>
             * 
             * 
             * @return
             *     The value of the teammember property.
             */
            public List<COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER> getTEAMMEMBER() {
                // Created on first access. Unmarshalling fills the field directly, so this is only
                // reached for wrappers with no members or built in code.
                if (teammember == null) {
                    teammember = new ArrayList<COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER>();
                }
                return this.teammember;
            }


            /**
             * <p>Java class for anonymous complex type</p>.
             * <p>The following schema fragment specifies the expected content contained within this class.</p>
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;sequence>
             *     &lt;element ref="{http://www.cytavex.net/xml}SHORT-NAME"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}LONG-NAME" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}DESC" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}ROLES" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}DEPARTMENT" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}ADDRESS" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}ZIP" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}CITY" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}PHONE" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}FAX" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}EMAIL" minOccurs="0"/>
             *     &lt;element ref="{http://www.cytavex.net/xml}HOMEPAGE" minOccurs="0"/>
             *   &lt;/sequence>
             *   &lt;attribute name="ID" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "shortname",
                "longname",
                "desc",
                "roles",
                "department",
                "address",
                "zip",
                "city",
                "phone",
                "fax",
                "email",
                "homepage"
            })
            public static class TEAMMEMBER {

                // Mandatory like the company's SHORT-NAME. Null is left out on marshal rather than
                // rejected.
                @XmlElement(name = "SHORT-NAME", namespace = "http://www.cytavex.net/xml", required = true)
                protected String shortname;
                @XmlElement(name = "LONG-NAME", namespace = "http://www.cytavex.net/xml")
                protected List<LONGNAME> longname;
                @XmlElement(name = "DESC", namespace = "http://www.cytavex.net/xml")
                protected List<DESC> desc;
                // Null writes no ROLES element. A ROLES object with an empty list writes an empty
                // ROLES element.
                @XmlElement(name = "ROLES", namespace = "http://www.cytavex.net/xml")
                protected COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES roles;
                // DEPARTMENT through EMAIL are free text. They are always written in propOrder
                // order, whatever order their setters were called in.
                @XmlElement(name = "DEPARTMENT", namespace = "http://www.cytavex.net/xml")
                protected String department;
                @XmlElement(name = "ADDRESS", namespace = "http://www.cytavex.net/xml")
                protected String address;
                @XmlElement(name = "ZIP", namespace = "http://www.cytavex.net/xml")
                protected String zip;
                @XmlElement(name = "CITY", namespace = "http://www.cytavex.net/xml")
                protected String city;
                @XmlElement(name = "PHONE", namespace = "http://www.cytavex.net/xml")
                protected String phone;
                @XmlElement(name = "FAX", namespace = "http://www.cytavex.net/xml")
                protected String fax;
                @XmlElement(name = "EMAIL", namespace = "http://www.cytavex.net/xml")
                protected String email;
                // anyURI is mapped to a plain String. The value is not parsed or checked as a URI
                // in either direction.
                @XmlElement(name = "HOMEPAGE", namespace = "http://www.cytavex.net/xml")
                @XmlSchemaType(name = "anyURI")
                protected String homepage;
                // Shares the document-wide ID space with COMPANY-DATA IDs, so a member and a
                // company must not use the same value. Because the reference field accepts any
                // object, a COMPANY-DATA-REF can also resolve to a TEAM-MEMBER.
                @XmlAttribute(name = "ID", required = true)
                @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
                @XmlID
                @XmlSchemaType(name = "ID")
                protected String id;

                /**
                 * Gets the value of the shortname property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSHORTNAME() {
                    return shortname;
                }

                /**
                 * Sets the value of the shortname property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSHORTNAME(String value) {
                    this.shortname = value;
                }

                /**
                 * Gets the value of the longname property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the longname property.</p>
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:</p>
                 * <pre>
                 *    getLONGNAME().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link LONGNAME }</p>
                 * 
                 * 
                 * @return
                 *     The value of the longname property.
                 */
                public List<LONGNAME> getLONGNAME() {
                    // Lazily created, so this never returns null. An empty list writes no
                    // LONG-NAME.
                    if (longname == null) {
                        longname = new ArrayList<LONGNAME>();
                    }
                    return this.longname;
                }

                /**
                 * Gets the value of the desc property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the desc property.</p>
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:</p>
                 * <pre>
                 *    getDESC().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link DESC }</p>
                 * 
                 * 
                 * @return
                 *     The value of the desc property.
                 */
                public List<DESC> getDESC() {
                    // Same lazy creation as getLONGNAME(). An empty list writes no DESC.
                    if (desc == null) {
                        desc = new ArrayList<DESC>();
                    }
                    return this.desc;
                }

                /**
                 * Gets the value of the roles property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES }
                 *     
                 */
                public COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES getROLES() {
                    // Null when the member has no ROLES element.
                    return roles;
                }

                /**
                 * Sets the value of the roles property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES }
                 *     
                 */
                public void setROLES(COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES value) {
                    this.roles = value;
                }

                /**
                 * Gets the value of the department property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getDEPARTMENT() {
                    return department;
                }

                /**
                 * Sets the value of the department property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setDEPARTMENT(String value) {
                    this.department = value;
                }

                /**
                 * Gets the value of the address property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getADDRESS() {
                    return address;
                }

                /**
                 * Sets the value of the address property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setADDRESS(String value) {
                    this.address = value;
                }

                /**
                 * Gets the value of the zip property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getZIP() {
                    return zip;
                }

                /**
                 * Sets the value of the zip property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setZIP(String value) {
                    this.zip = value;
                }

                /**
                 * Gets the value of the city property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCITY() {
                    return city;
                }

                /**
                 * Sets the value of the city property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCITY(String value) {
                    this.city = value;
                }

                /**
                 * Gets the value of the phone property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getPHONE() {
                    return phone;
                }

                /**
                 * Sets the value of the phone property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setPHONE(String value) {
                    this.phone = value;
                }

                /**
                 * Gets the value of the fax property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getFAX() {
                    return fax;
                }

                /**
                 * Sets the value of the fax property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setFAX(String value) {
                    this.fax = value;
                }

                /**
                 * Gets the value of the email property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getEMAIL() {
                    return email;
                }

                /**
                 * Sets the value of the email property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setEMAIL(String value) {
                    this.email = value;
                }

                /**
                 * Gets the value of the homepage property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getHOMEPAGE() {
                    return homepage;
                }

                /**
                 * Sets the value of the homepage property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setHOMEPAGE(String value) {
                    this.homepage = value;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getID() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setID(String value) {
                    // Stored unchanged. The ID must be set before another object refers to this
                    // member, or marshalling the reference fails.
                    this.id = value;
                }


                /**
                 * <p>Java class for anonymous complex type</p>.
                 * <p>The following schema fragment specifies the expected content contained within this class.</p>
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;sequence>
                 *     &lt;element ref="{http://www.cytavex.net/xml}ROLE" maxOccurs="unbounded"/>
                 *   &lt;/sequence>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "role"
                })
                public static class ROLES {

                    // Each ROLE element becomes one string, in document order. The schema requires
                    // at least one. This list is separate from the ROLE attribute on COMPANY-DATA.
                    @XmlElement(name = "ROLE", namespace = "http://www.cytavex.net/xml", required = true)
                    protected List<String> role;

                    /**
                     * Gets the value of the role property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the role property.</p>
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:</p>
                     * <pre>
                     *    getROLE().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link String }</p>
                     * 
                     * 
                     * @return
                     *     The value of the role property.
                     */
                    public List<String> getROLE() {
                        // Created on first access so callers can add roles without a null check.
                        if (role == null) {
                            role = new ArrayList<String>();
                        }
                        return this.role;
                    }

                }

            }

        }

    }

}

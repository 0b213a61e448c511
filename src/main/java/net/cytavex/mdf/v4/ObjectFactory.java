package net.cytavex.mdf.v4;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the net.cytavex.mdf.v4 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Formula_QNAME = new QName("http://www.cytavex.net/mdf/v4", "formula");
    /**
     * The local part keeps the schema's underscore spelling, not the Java property name
     * commonProperties.
     */
    private final static QName _CommonProperties_QNAME = new QName("http://www.cytavex.net/mdf/v4", "common_properties");
    /**
     * UPPER-LIMIT and LOWER-LIMIT both wrap an INTERVALTYPE. Only this QName records which limit a
     * value is, because INTERVALTYPE carries no element name of its own.
     */
    private final static QName _UPPERLIMIT_QNAME = new QName("http://www.cytavex.net/xml", "UPPER-LIMIT");
    private final static QName _Extensions_QNAME = new QName("http://www.cytavex.net/mdf/v4", "extensions");
    private final static QName _Names_QNAME = new QName("http://www.cytavex.net/mdf/v4", "names");
    /**
     * From here on most names are in the ASAM XML namespace rather than mdf/v4. REVISION-LABEL,
     * STATE, VT and SHORT-NAME all wrap plain strings, so mixing up these constants would still
     * compile.
     */
    private final static QName _REVISIONLABEL_QNAME = new QName("http://www.cytavex.net/xml", "REVISION-LABEL");
    private final static QName _BITLENGTH_QNAME = new QName("http://www.cytavex.net/xml", "BIT-LENGTH");
    private final static QName _STATE_QNAME = new QName("http://www.cytavex.net/xml", "STATE");
    /**
     * V wraps a Double while VT wraps a String. Swapping the two constants would only show up at
     * run time.
     */
    private final static QName _V_QNAME = new QName("http://www.cytavex.net/xml", "V");
    private final static QName _LOWERLIMIT_QNAME = new QName("http://www.cytavex.net/xml", "LOWER-LIMIT");
    private final static QName _DATE_QNAME = new QName("http://www.cytavex.net/xml", "DATE");
    private final static QName _VT_QNAME = new QName("http://www.cytavex.net/xml", "VT");
    private final static QName _SHORTNAME_QNAME = new QName("http://www.cytavex.net/xml", "SHORT-NAME");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: net.cytavex.mdf.v4
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HDcomment }
     *
     */
    public HDcomment createHDcomment() {
        // HDcomment carries @XmlRootElement, so this instance can be marshalled on its own without
        // a JAXBElement wrapper.
        return new HDcomment();
    }

    /**
     * Create an instance of {@link ADMINDATA }
     *
     */
    public ADMINDATA createADMINDATA() {
        return new ADMINDATA();
    }

    /**
     * Create an instance of {@link UNITSPEC }
     *
     */
    public UNITSPEC createUNITSPEC() {
        return new UNITSPEC();
    }

    /**
     * Create an instance of {@link COMPUMETHOD }
     *
     */
    public COMPUMETHOD createCOMPUMETHOD() {
        return new COMPUMETHOD();
    }

    /**
     * Create an instance of {@link COMPANIESDATA }
     *
     */
    public COMPANIESDATA createCOMPANIESDATA() {
        return new COMPANIESDATA();
    }

    /**
     * Create an instance of {@link REVISIONTYPE }
     *
     */
    public REVISIONTYPE createREVISIONTYPE() {
        return new REVISIONTYPE();
    }

    /**
     * Create an instance of {@link REVISIONTYPE.MODIFICATIONS }
     *
     */
    public REVISIONTYPE.MODIFICATIONS createREVISIONTYPEMODIFICATIONS() {
        // Nested classes get factory names made by joining the outer and inner names. For example,
        // REVISIONTYPE.MODIFICATIONS gives createREVISIONTYPEMODIFICATIONS.
        return new REVISIONTYPE.MODIFICATIONS();
    }

    /**
     * Create an instance of {@link REVISIONTYPE.COMPANYREVISIONINFOS }
     *
     */
    public REVISIONTYPE.COMPANYREVISIONINFOS createREVISIONTYPECOMPANYREVISIONINFOS() {
        return new REVISIONTYPE.COMPANYREVISIONINFOS();
    }

    /**
     * Create an instance of {@link COMPANIESDATA.COMPANYDATA }
     *
     */
    public COMPANIESDATA.COMPANYDATA createCOMPANIESDATACOMPANYDATA() {
        return new COMPANIESDATA.COMPANYDATA();
    }

    /**
     * Create an instance of {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS }
     *
     */
    public COMPANIESDATA.COMPANYDATA.TEAMMEMBERS createCOMPANIESDATACOMPANYDATATEAMMEMBERS() {
        return new COMPANIESDATA.COMPANYDATA.TEAMMEMBERS();
    }

    /**
     * Create an instance of {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER }
     *
     */
    public COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER createCOMPANIESDATACOMPANYDATATEAMMEMBERSTEAMMEMBER() {
        return new COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS createCOMPUMETHODCOMPUINTERNALTOPHYS() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUSCALES() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUSCALESCOMPUSCALE() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUSCALESCOMPUSCALECOMPURATIONALCOEFFS() {
        // This follows the same naming rule five levels deep: COMPUMETHOD, COMPUINTERNALTOPHYS,
        // COMPUSCALES, COMPUSCALE and COMPURATIONALCOEFFS, concatenated in order.
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS();
    }

    /**
     * Create an instance of {@link SCALECONSTRTYPE }
     *
     */
    public SCALECONSTRTYPE createSCALECONSTRTYPE() {
        return new SCALECONSTRTYPE();
    }

    /**
     * Create an instance of {@link FormulaType }
     *
     */
    public FormulaType createFormulaType() {
        // FormulaType has no @XmlRootElement. To marshal one on its own as a formula element, wrap
        // it with createFormula, because marshalling this bare instance is rejected for lack of an
        // element name.
        return new FormulaType();
    }

    /**
     * Create an instance of {@link CommonPropertiesType }
     *
     */
    public CommonPropertiesType createCommonPropertiesType() {
        return new CommonPropertiesType();
    }

    /**
     * Create an instance of {@link CommonPropertiesType.Elist }
     *
     */
    public CommonPropertiesType.Elist createCommonPropertiesTypeElist() {
        return new CommonPropertiesType.Elist();
    }

    /**
     * Create an instance of {@link CommonPropertiesType.List }
     *
     */
    public CommonPropertiesType.List createCommonPropertiesTypeList() {
        // This List is the nested class CommonPropertiesType.List, not java.util.List. It is
        // always reached through its outer name here, so the two do not clash.
        return new CommonPropertiesType.List();
    }

    /**
     * Create an instance of {@link UNITSPEC.UNITS }
     *
     */
    public UNITSPEC.UNITS createUNITSPECUNITS() {
        return new UNITSPEC.UNITS();
    }

    /**
     * Create an instance of {@link UNITSPEC.UNITS.UNIT }
     *
     */
    public UNITSPEC.UNITS.UNIT createUNITSPECUNITSUNIT() {
        return new UNITSPEC.UNITS.UNIT();
    }

    /**
     * Create an instance of {@link UNITSPEC.UNITGROUPS }
     *
     */
    public UNITSPEC.UNITGROUPS createUNITSPECUNITGROUPS() {
        return new UNITSPEC.UNITGROUPS();
    }

    /**
     * Create an instance of {@link UNITSPEC.UNITGROUPS.UNITGROUP }
     *
     */
    public UNITSPEC.UNITGROUPS.UNITGROUP createUNITSPECUNITGROUPSUNITGROUP() {
        return new UNITSPEC.UNITGROUPS.UNITGROUP();
    }

    /**
     * Create an instance of {@link UNITSPEC.PHYSICALDIMENSIONS }
     *
     */
    public UNITSPEC.PHYSICALDIMENSIONS createUNITSPECPHYSICALDIMENSIONS() {
        return new UNITSPEC.PHYSICALDIMENSIONS();
    }

    /**
     * Create an instance of {@link ExtensionsType }
     *
     */
    public ExtensionsType createExtensionsType() {
        return new ExtensionsType();
    }

    /**
     * Create an instance of {@link NamesType }
     *
     */
    public NamesType createNamesType() {
        return new NamesType();
    }

    /**
     * Create an instance of {@link TX }
     *
     */
    public TX createTX() {
        return new TX();
    }

    /**
     * Create an instance of {@link BaseName }
     *
     */
    public BaseName createBaseName() {
        return new BaseName();
    }

    /**
     * Create an instance of {@link HDcomment.Constants }
     *
     */
    public HDcomment.Constants createHDcommentConstants() {
        // The nested constants holder of HDcomment. Its const list is created lazily, so a fresh
        // instance reads as empty.
        return new HDcomment.Constants();
    }

    /**
     * Create an instance of {@link ADMINDATA.DOCREVISIONS }
     *
     */
    public ADMINDATA.DOCREVISIONS createADMINDATADOCREVISIONS() {
        return new ADMINDATA.DOCREVISIONS();
    }

    /**
     * Create an instance of {@link FHcomment }
     *
     */
    public FHcomment createFHcomment() {
        return new FHcomment();
    }

    /**
     * Create an instance of {@link BaseVersion }
     *
     */
    public BaseVersion createBaseVersion() {
        return new BaseVersion();
    }

    /**
     * Create an instance of {@link BaseString }
     *
     */
    public BaseString createBaseString() {
        return new BaseString();
    }

    /**
     * Create an instance of {@link NameType }
     *
     */
    public NameType createNameType() {
        return new NameType();
    }

    /**
     * Create an instance of {@link VariableType }
     *
     */
    public VariableType createVariableType() {
        return new VariableType();
    }

    /**
     * Create an instance of {@link DescriptionType }
     *
     */
    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    /**
     * Create an instance of {@link BaseNumber }
     *
     */
    public BaseNumber createBaseNumber() {
        return new BaseNumber();
    }

    /**
     * Create an instance of {@link ConstType }
     *
     */
    public ConstType createConstType() {
        return new ConstType();
    }

    /**
     * Create an instance of {@link BaseIdName }
     *
     */
    public BaseIdName createBaseIdName() {
        return new BaseIdName();
    }

    /**
     * Create an instance of {@link CustomSyntaxType }
     *
     */
    public CustomSyntaxType createCustomSyntaxType() {
        return new CustomSyntaxType();
    }

    /**
     * Create an instance of {@link INTERVALTYPE }
     *
     */
    public INTERVALTYPE createINTERVALTYPE() {
        // A fresh INTERVALTYPE holds value 0.0 and reads its type as CLOSED until set.
        return new INTERVALTYPE();
    }

    /**
     * Create an instance of {@link PHYSICALTYPE }
     *
     */
    public PHYSICALTYPE createPHYSICALTYPE() {
        return new PHYSICALTYPE();
    }

    /**
     * Create an instance of {@link LONGNAME }
     *
     */
    public LONGNAME createLONGNAME() {
        return new LONGNAME();
    }

    /**
     * Create an instance of {@link DESC }
     *
     */
    public DESC createDESC() {
        return new DESC();
    }

    /**
     * Create an instance of {@link UNITREF }
     *
     */
    public UNITREF createUNITREF() {
        return new UNITREF();
    }

    /**
     * Create an instance of {@link COMPANYDATAREF }
     *
     */
    public COMPANYDATAREF createCOMPANYDATAREF() {
        return new COMPANYDATAREF();
    }

    /**
     * Create an instance of {@link COMPUMETHODS }
     *
     */
    public COMPUMETHODS createCOMPUMETHODS() {
        return new COMPUMETHODS();
    }

    /**
     * Create an instance of {@link CODEDTYPE }
     *
     */
    public CODEDTYPE createCODEDTYPE() {
        return new CODEDTYPE();
    }

    /**
     * Create an instance of {@link REVISIONTYPE.TEAMMEMBERREF }
     *
     */
    public REVISIONTYPE.TEAMMEMBERREF createREVISIONTYPETEAMMEMBERREF() {
        return new REVISIONTYPE.TEAMMEMBERREF();
    }

    /**
     * Create an instance of {@link REVISIONTYPE.MODIFICATIONS.MODIFICATION }
     *
     */
    public REVISIONTYPE.MODIFICATIONS.MODIFICATION createREVISIONTYPEMODIFICATIONSMODIFICATION() {
        return new REVISIONTYPE.MODIFICATIONS.MODIFICATION();
    }

    /**
     * Create an instance of {@link REVISIONTYPE.COMPANYREVISIONINFOS.COMPANYREVISIONINFO }
     *
     */
    public REVISIONTYPE.COMPANYREVISIONINFOS.COMPANYREVISIONINFO createREVISIONTYPECOMPANYREVISIONINFOSCOMPANYREVISIONINFO() {
        return new REVISIONTYPE.COMPANYREVISIONINFOS.COMPANYREVISIONINFO();
    }

    /**
     * Create an instance of {@link COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES }
     *
     */
    public COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES createCOMPANIESDATACOMPANYDATATEAMMEMBERSTEAMMEMBERROLES() {
        return new COMPANIESDATA.COMPANYDATA.TEAMMEMBERS.TEAMMEMBER.ROLES();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUDEFAULTVALUE }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUDEFAULTVALUE createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUDEFAULTVALUE() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUDEFAULTVALUE();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPUCONST }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPUCONST createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUSCALESCOMPUSCALECOMPUCONST() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPUCONST();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS.COMPUNUMERATOR }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS.COMPUNUMERATOR createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUSCALESCOMPUSCALECOMPURATIONALCOEFFSCOMPUNUMERATOR() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS.COMPUNUMERATOR();
    }

    /**
     * Create an instance of {@link COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS.COMPUDENOMINATOR }
     *
     */
    public COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS.COMPUDENOMINATOR createCOMPUMETHODCOMPUINTERNALTOPHYSCOMPUSCALESCOMPUSCALECOMPURATIONALCOEFFSCOMPUDENOMINATOR() {
        return new COMPUMETHOD.COMPUINTERNALTOPHYS.COMPUSCALES.COMPUSCALE.COMPURATIONALCOEFFS.COMPUDENOMINATOR();
    }

    /**
     * Create an instance of {@link SCALECONSTRTYPE.SCALECONSTR }
     *
     */
    public SCALECONSTRTYPE.SCALECONSTR createSCALECONSTRTYPESCALECONSTR() {
        return new SCALECONSTRTYPE.SCALECONSTR();
    }

    /**
     * Create an instance of {@link FormulaType.Syntax }
     *
     */
    public FormulaType.Syntax createFormulaTypeSyntax() {
        // A fresh Syntax reads its version as "1.0" while the attribute stays unset.
        return new FormulaType.Syntax();
    }

    /**
     * Create an instance of {@link FormulaType.Variables }
     *
     */
    public FormulaType.Variables createFormulaTypeVariables() {
        // A fresh Variables reads ci as "0" and has an empty var list, although the schema expects
        // at least one var.
        return new FormulaType.Variables();
    }

    /**
     * Create an instance of {@link CommonPropertiesType.E }
     *
     */
    public CommonPropertiesType.E createCommonPropertiesTypeE() {
        return new CommonPropertiesType.E();
    }

    /**
     * Create an instance of {@link CommonPropertiesType.Tree }
     *
     */
    public CommonPropertiesType.Tree createCommonPropertiesTypeTree() {
        return new CommonPropertiesType.Tree();
    }

    /**
     * Create an instance of {@link CommonPropertiesType.Elist.Eli }
     *
     */
    public CommonPropertiesType.Elist.Eli createCommonPropertiesTypeElistEli() {
        return new CommonPropertiesType.Elist.Eli();
    }

    /**
     * Create an instance of {@link CommonPropertiesType.List.Li }
     *
     */
    public CommonPropertiesType.List.Li createCommonPropertiesTypeListLi() {
        return new CommonPropertiesType.List.Li();
    }

    /**
     * Create an instance of {@link UNITSPEC.UNITS.UNIT.PHYSICALDIMENSIONREF }
     *
     */
    public UNITSPEC.UNITS.UNIT.PHYSICALDIMENSIONREF createUNITSPECUNITSUNITPHYSICALDIMENSIONREF() {
        return new UNITSPEC.UNITS.UNIT.PHYSICALDIMENSIONREF();
    }

    /**
     * Create an instance of {@link UNITSPEC.UNITGROUPS.UNITGROUP.UNITREFS }
     *
     */
    public UNITSPEC.UNITGROUPS.UNITGROUP.UNITREFS createUNITSPECUNITGROUPSUNITGROUPUNITREFS() {
        return new UNITSPEC.UNITGROUPS.UNITGROUP.UNITREFS();
    }

    /**
     * Create an instance of {@link UNITSPEC.PHYSICALDIMENSIONS.PHYSICALDIMENSION }
     *
     */
    public UNITSPEC.PHYSICALDIMENSIONS.PHYSICALDIMENSION createUNITSPECPHYSICALDIMENSIONSPHYSICALDIMENSION() {
        return new UNITSPEC.PHYSICALDIMENSIONS.PHYSICALDIMENSION();
    }

    /**
     * Create an instance of {@link ExtensionsType.Extension }
     *
     */
    public ExtensionsType.Extension createExtensionsTypeExtension() {
        return new ExtensionsType.Extension();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FormulaType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/mdf/v4", name = "formula")
    public JAXBElement<FormulaType> createFormula(FormulaType value) {
        // The null scope is replaced by JAXBElement.GlobalScope, marking formula as a top-level
        // element rather than one local to an enclosing class.
        return new JAXBElement<FormulaType>(_Formula_QNAME, FormulaType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CommonPropertiesType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/mdf/v4", name = "common_properties")
    public JAXBElement<CommonPropertiesType> createCommonProperties(CommonPropertiesType value) {
        return new JAXBElement<CommonPropertiesType>(_CommonProperties_QNAME, CommonPropertiesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link INTERVALTYPE }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "UPPER-LIMIT")
    public JAXBElement<INTERVALTYPE> createUPPERLIMIT(INTERVALTYPE value) {
        // This is the same declared type as LOWER-LIMIT. Only the QName passed here makes the
        // wrapper an upper limit.
        return new JAXBElement<INTERVALTYPE>(_UPPERLIMIT_QNAME, INTERVALTYPE.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionsType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/mdf/v4", name = "extensions")
    public JAXBElement<ExtensionsType> createExtensions(ExtensionsType value) {
        return new JAXBElement<ExtensionsType>(_Extensions_QNAME, ExtensionsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NamesType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/mdf/v4", name = "names")
    public JAXBElement<NamesType> createNames(NamesType value) {
        return new JAXBElement<NamesType>(_Names_QNAME, NamesType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "REVISION-LABEL")
    public JAXBElement<String> createREVISIONLABEL(String value) {
        // REVISION-LABEL is declared as plain text, so no format is checked on the string.
        return new JAXBElement<String>(_REVISIONLABEL_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "BIT-LENGTH")
    public JAXBElement<Long> createBITLENGTH(Long value) {
        // BIT-LENGTH is carried as a Long, so values beyond the int range fit.
        return new JAXBElement<Long>(_BITLENGTH_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "STATE")
    public JAXBElement<String> createSTATE(String value) {
        return new JAXBElement<String>(_STATE_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "V")
    public JAXBElement<Double> createV(Double value) {
        // V carries a Double; use createVT below for a text value.
        return new JAXBElement<Double>(_V_QNAME, Double.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link INTERVALTYPE }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "LOWER-LIMIT")
    public JAXBElement<INTERVALTYPE> createLOWERLIMIT(INTERVALTYPE value) {
        // This is the same INTERVALTYPE as UPPER-LIMIT. Swapping the two factory calls would
        // silently turn a lower limit into an upper one.
        return new JAXBElement<INTERVALTYPE>(_LOWERLIMIT_QNAME, INTERVALTYPE.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "DATE")
    public JAXBElement<XMLGregorianCalendar> createDATE(XMLGregorianCalendar value) {
        // DATE is carried as an XMLGregorianCalendar, so fields left undefined in the calendar
        // stay undefined instead of being filled with defaults.
        return new JAXBElement<XMLGregorianCalendar>(_DATE_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "VT")
    public JAXBElement<String> createVT(String value) {
        // VT carries text, as distinct from the numeric V above.
        return new JAXBElement<String>(_VT_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://www.cytavex.net/xml", name = "SHORT-NAME")
    public JAXBElement<String> createSHORTNAME(String value) {
        // SHORT-NAME is plain text in the ASAM XML namespace, and its content is not checked here.
        return new JAXBElement<String>(_SHORTNAME_QNAME, String.class, null, value);
    }

}

/*
 * Holds one JSON response as plain String fields, each with a getter and setter, and binds each
 * field to its JSON key with a Gson @SerializedName annotation. Gson fills the fields by
 * reflection rather than through the setters, so a key missing from the JSON leaves its field
 * null, and callers must check for null before use. RESCODE and RESMSG carry the status, secToken
 * carries the token, and the rest is a long run of URL, identifier, version, fee and flag
 * settings. The class only stores these values and never checks or converts them.
 */
package com.meltefen.RESTProject.DataModels;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is package-private, so code in com.meltefen.RESTProject.DataModels can read or write
 * the fields directly and skip the accessors. The class has only the implicit no-argument
 * constructor, which Gson uses to create the instance before it sets the fields.
 */
public class GetTokenDataModel {

    /**
     * USERNUMBYSERV is declared below its accessors; this order doesn't matter to Java or to Gson,
     * which finds fields by reflection.
     */
    public String getUSERNUMBYSERV() {
        return USERNUMBYSERV;
    }
    public void setUSERNUMBYSERV(String USERNUMBYSERV) {
        this.USERNUMBYSERV = USERNUMBYSERV;
    }
    /**
     * The annotation, not the Java field name, decides the JSON key. Renaming the field leaves
     * parsing unchanged, but editing the quoted string breaks the match, because Gson compares key
     * names case-sensitively.
     */
    @SerializedName("USERNUMBYSERV")
    String USERNUMBYSERV;

    /**
     * RESCODE and RESMSG are plain Strings, so callers compare them as text; if the server sends a
     * JSON number here, Gson still reads it into the String as its text form.
     */
    @SerializedName("RESCODE")
    String RESCODE;
    @SerializedName("RESMSG")
    String RESMSG;

    public void setRESCODE(String RESCODE) {
        this.RESCODE = RESCODE;
    }

    public String getRESCODE() {
        return RESCODE;
    }

    public void setRESMSG(String RESMSG) {
        this.RESMSG = RESMSG;
    }

    public String getRESMSG() {
        return RESMSG;
    }

    /**
     * secToken keeps the key's lower-camel spelling, unlike the upper-case keys around it. A
     * response that sends "SecToken" or "SECTOKEN" leaves this field null.
     */
    @SerializedName("secToken")
    String secToken;

    public void setSecToken(String secToken) {
        this.secToken = secToken;
    }

    public String getSecToken() {
        return secToken;
    }

    /**
     * The three keys that start with "SapPI" are stored exactly as received. Nothing here trims,
     * decodes or validates them, so each getter returns whatever string the response held, or null
     * when the key was absent.
     */
    @SerializedName("SapPIUser")
    String SapPIUser;

    public void setSapPIUser(String SapPIUser) {
        this.SapPIUser = SapPIUser;
    }

    public String getSapPIUser() {
        return SapPIUser;
    }
    @SerializedName("SapPIPwrd")
    String SapPIPwrd;

    public void setSapPIPwrd(String SapPIPwrd) {
        this.SapPIPwrd = SapPIPwrd;
    }

    public String getSapPIPwrd() {
        return SapPIPwrd;
    }
    @SerializedName("SapPIURL")
    String SapPIURL;

    public void setSapPIURL(String SapPIURL) {
        this.SapPIURL = SapPIURL;
    }

    public String getSapPIURL() {
        return SapPIURL;
    }
    /**
     * FileUpldURL, SAFileURL, OSFileURL and PGReqURL hold address text that is never parsed into
     * URL objects, so a malformed value only fails where a caller builds a request from it.
     */
    @SerializedName("FileUpldURL")
    String FileUpldURL;

    public void setFileUpldURL(String FileUpldURL) {
        this.FileUpldURL = FileUpldURL;
    }

    public String getFileUpldURL() {
        return FileUpldURL;
    }
    @SerializedName("SAFileURL")
    String SAFileURL;

    public String getSAFileURL() {
        return SAFileURL;
    }

    public void setSAFileURL(String SAFileURL) {
        this.SAFileURL = SAFileURL;
    }
    @SerializedName("OSFileURL")
    String OSFileURL;

    public String getOSFileURL() {
        return OSFileURL;
    }

    public void setOSFileURL(String OSFileURL) {
        this.OSFileURL = OSFileURL;
    }
    @SerializedName("PGReqURL")
    String PGReqURL;

    public void setPGReqURL(String PGReqURL) {
        this.PGReqURL = PGReqURL;
    }

    public String getPGReqURL() {
        return PGReqURL;
    }
    /**
     * The pairs NIBankID/NIChannelID and EDBankID/EDChannelID come from four separate keys, so one
     * half of a pair can be present while the other is null; a caller that reads both must check
     * both.
     */
    @SerializedName("NIBankID")
    String NIBankID;

    public void setNIBankID(String NIBankID) {
        this.NIBankID = NIBankID;
    }

    public String getNIBankID() {
        return NIBankID;
    }
    @SerializedName("NIChannelID")
    String NIChannelID;

    public void setNIChannelID(String NIChannelID) {
        this.NIChannelID = NIChannelID;
    }

    public String getNIChannelID() {
        return NIChannelID;
    }
    @SerializedName("EDBankID")
    String EDBankID;

    public void setEDBankID(String EDBankID) {
        this.EDBankID = EDBankID;
    }

    public String getEDBankID() {
        return EDBankID;
    }
    @SerializedName("EDChannelID")
    String EDChannelID;

    public void setEDChannelID(String EDChannelID) {
        this.EDChannelID = EDChannelID;
    }

    public String getEDChannelID() {
        return EDChannelID;
    }
    /**
     * ModuleStat is kept as free text; the code that reads it decides what its values mean.
     */
    @SerializedName("ModuleStat")
    String ModuleStat;

    public void setModuleStat(String ModuleStat) {
        this.ModuleStat = ModuleStat;
    }

    public String getModuleStat() {
        return ModuleStat;
    }
    /**
     * From here on, most keys contain underscores that the Java names drop: "IOS_VERSION" maps to
     * IOSVERSION and "OT_AUTH_URL" maps to OTAUTHURL. Only the annotation links the two spellings,
     * so keep it whenever the field is renamed or copied.
     */
    @SerializedName("IOS_VERSION")
    String IOSVERSION;

    public void setIOSVERSION(String IOSVERSION) {
        this.IOSVERSION = IOSVERSION;
    }

    /**
     * Returns the raw text. String.compareTo orders these values character by character, so "10.0"
     * sorts before "9.0"; any numeric comparison must be done by the caller.
     */
    public String getIOSVERSION() {
        return IOSVERSION;
    }
    @SerializedName("ANDROID_VERSION")
    String ANDROIDVERSION;

    public void setANDROIDVERSION(String ANDROIDVERSION) {
        this.ANDROIDVERSION = ANDROIDVERSION;
    }

    public String getANDROIDVERSION() {
        return ANDROIDVERSION;
    }
    /**
     * HMSVERSION is the only version key without an underscore, so its JSON key and field name are
     * identical.
     */
    @SerializedName("HMSVERSION")
    String HMSVERSION;

    public void setHMSVERSION(String HMSVERSION) {
        this.HMSVERSION = HMSVERSION;
    }

    public String getHMSVERSION() {
        return HMSVERSION;
    }
    /**
     * The seven keys that begin with "OT_" are read independently. The class doesn't require them
     * to appear together, so any subset may be null after parsing.
     */
    @SerializedName("OT_AUTH_URL")
    String OTAUTHURL;

    public void setOTAUTHURL(String OTAUTHURL) {
        this.OTAUTHURL = OTAUTHURL;
    }

    public String getOTAUTHURL() {
        return OTAUTHURL;
    }
    @SerializedName("OT_UPLOAD_FILE")
    String OTUPLOADFILE;

    public void setOTUPLOADFILE(String OTUPLOADFILE) {
        this.OTUPLOADFILE = OTUPLOADFILE;
    }

    public String getOTUPLOADFILE() {
        return OTUPLOADFILE;
    }
    @SerializedName("OT_DELETE_FILE")
    String OTDELETEFILE;

    public void setOTDELETEFILE(String OTDELETEFILE) {
        this.OTDELETEFILE = OTDELETEFILE;
    }

    public String getOTDELETEFILE() {
        return OTDELETEFILE;
    }
    @SerializedName("OT_FILE_LINK")
    String OTFILELINK;

    public void setOTFILELINK(String OTFILELINK) {
        this.OTFILELINK = OTFILELINK;
    }

    public String getOTFILELINK() {
        return OTFILELINK;
    }
    @SerializedName("OT_REUPLOAD_FILE")
    String OTREUPLOADFILE;

    public void setOTREUPLOADFILE(String OTREUPLOADFILE) {
        this.OTREUPLOADFILE = OTREUPLOADFILE;
    }

    public String getOTREUPLOADFILE() {
        return OTREUPLOADFILE;
    }
    @SerializedName("OT_RNAME_WORKSPACE")
    String OTRNAMEWORKSPACE;

    public void setOTRNAMEWORKSPACE(String OTRNAMEWORKSPACE) {
        this.OTRNAMEWORKSPACE = OTRNAMEWORKSPACE;
    }

    public String getOTRNAMEWORKSPACE() {
        return OTRNAMEWORKSPACE;
    }
    @SerializedName("OT_DOCID_ENC")
    String OTDOCIDENC;

    public void setOTDOCIDENC(String OTDOCIDENC) {
        this.OTDOCIDENC = OTDOCIDENC;
    }

    public String getOTDOCIDENC() {
        return OTDOCIDENC;
    }
    @SerializedName("NGeniusTokenURL")
    String NGeniusTokenURL;

    public void setNGeniusTokenURL(String NGeniusTokenURL) {
        this.NGeniusTokenURL = NGeniusTokenURL;
    }

    public String getNGeniusTokenURL() {
        return NGeniusTokenURL;
    }

    /**
     * When an instance is serialized with Gson's toJson, these fields are written back under the
     * same keys, so any value stored here, this key included, appears in that output.
     */
    @SerializedName("NGeniusAPIKey")
    String NGeniusAPIKey;

    public void setNGeniusAPIKey(String NGeniusAPIKey) {
        this.NGeniusAPIKey = NGeniusAPIKey;
    }

    public String getNGeniusAPIKey() {
        return NGeniusAPIKey;
    }

    @SerializedName("ApplePayChannelId")
    String ApplePayChannelId;
    public void setApplePayChannelId(String ApplePayChannelId) {
        this.ApplePayChannelId = ApplePayChannelId;
    }

    public String getApplePayChannelId() {
        return ApplePayChannelId;
    }

    /**
     * The values from CHANGE_OWNER_FEES through PERM_DISCONNECTION_WATER are Strings. A JSON
     * number 150 arrives as "150" and 150.0 as "150.0", so callers must parse them, and a null or
     * non-numeric value makes Integer.parseInt or new BigDecimal throw.
     */
    @SerializedName("CHANGE_OWNER_FEES")
    String CHANGEOWNERFEES;
    public void setCHANGEOWNERFEES(String CHANGEOWNERFEES) {
        this.CHANGEOWNERFEES = CHANGEOWNERFEES;
    }

    public String getCHANGEOWNERFEES() {
        return CHANGEOWNERFEES;
    }

    @SerializedName("NO_LIABILITY_CERT_FEES")
    String NOLIABILITYCERTFEES;
    public void setNOLIABILITYCERTFEES(String NOLIABILITYCERTFEES) {
        this.NOLIABILITYCERTFEES = NOLIABILITYCERTFEES;
    }

    public String getNOLIABILITYCERTFEES() {
        return NOLIABILITYCERTFEES;
    }

    @SerializedName("METER_SHIFTING_ELECTRICITY")
    String METERSHIFTINGELECTRICITY;
    public void setMETERSHIFTINGELECTRICITY(String METERSHIFTINGELECTRICITY) {
        this.METERSHIFTINGELECTRICITY = METERSHIFTINGELECTRICITY;
    }

    public String getMETERSHIFTINGELECTRICITY() {
        return METERSHIFTINGELECTRICITY;
    }

    @SerializedName("METER_SHIFTING_WATER")
    String METERSHIFTINGWATER;
    public void setMETERSHIFTINGWATER(String METERSHIFTINGWATER) {
        this.METERSHIFTINGWATER = METERSHIFTINGWATER;
    }

    public String getMETERSHIFTINGWATER() {
        return METERSHIFTINGWATER;
    }

    /**
     * METER_SHIFTING_WATER_ELECTRICITY is a separate key, not derived from the water and
     * electricity values above; the class never combines the three.
     */
    @SerializedName("METER_SHIFTING_WATER_ELECTRICITY")
    String METERSHIFTINGWATERELECTRICITY;
    public void setMETERSHIFTINGWATERELECTRICITY(String METERSHIFTINGWATERELECTRICITY) {
        this.METERSHIFTINGWATERELECTRICITY = METERSHIFTINGWATERELECTRICITY;
    }

    public String getMETERSHIFTINGWATERELECTRICITY() {
        return METERSHIFTINGWATERELECTRICITY;
    }

    @SerializedName("SERVICE_SHIFTING_ELECTRICITY")
    String SERVICESHIFTINGELECTRICITY;
    public void setSERVICESHIFTINGELECTRICITY(String SERVICESHIFTINGELECTRICITY) {
        this.SERVICESHIFTINGELECTRICITY = SERVICESHIFTINGELECTRICITY;
    }

    public String getSERVICESHIFTINGELECTRICITY() {
        return SERVICESHIFTINGELECTRICITY;
    }

    @SerializedName("SERVICE_SHIFTING_WATER")
    String SERVICESHIFTINGWATER;
    public void setSERVICESHIFTINGWATER(String SERVICESHIFTINGWATER) {
        this.SERVICESHIFTINGWATER = SERVICESHIFTINGWATER;
    }

    public String getSERVICESHIFTINGWATER() {
        return SERVICESHIFTINGWATER;
    }

    @SerializedName("PERM_DISCONNECTION_ELECTRICITY")
    String PERMDISCONNECTIONELECTRICITY;
    public void setPERMDISCONNECTIONELECTRICITY(String PERMDISCONNECTIONELECTRICITY) {
        this.PERMDISCONNECTIONELECTRICITY = PERMDISCONNECTIONELECTRICITY;
    }

    public String getPERMDISCONNECTIONELECTRICITY() {
        return PERMDISCONNECTIONELECTRICITY;
    }

    @SerializedName("PERM_DISCONNECTION_WATER")
    String PERMDISCONNECTIONWATER;
    public void setPERMDISCONNECTIONWATER(String PERMDISCONNECTIONWATER) {
        this.PERMDISCONNECTIONWATER = PERMDISCONNECTIONWATER;
    }

    public String getPERMDISCONNECTIONWATER() {
        return PERMDISCONNECTIONWATER;
    }

    /**
     * This flag is text, not a boolean: Gson turns a JSON true into "true". A caller should
     * therefore test it with "true".equals(getUAEPASSLOGINFLAG()), which also copes with null.
     */
    @SerializedName("UAE_PASS_LOGIN_FLAG")
    String UAEPASSLOGINFLAG;
    public void setUAEPASSLOGINFLAG(String UAEPASSLOGINFLAG) {
        this.UAEPASSLOGINFLAG = UAEPASSLOGINFLAG;
    }

    public String getUAEPASSLOGINFLAG() {
        return UAEPASSLOGINFLAG;
    }

    @SerializedName("UAE_PASS_CLIENT_ID")
    String UAEPASSCLIENTID;
    public void setUAEPASSCLIENTID(String UAEPASSCLIENTID) {
        this.UAEPASSCLIENTID = UAEPASSCLIENTID;
    }

    public String getUAEPASSCLIENTID() {
        return UAEPASSCLIENTID;
    }

    @SerializedName("UAE_PASS_CLIENT_SECRET")
    String UAEPASSCLIENTSECRET;
    public void setUAEPASSCLIENTSECRET(String UAEPASSCLIENTSECRET) {
        this.UAEPASSCLIENTSECRET = UAEPASSCLIENTSECRET;
    }

    public String getUAEPASSCLIENTSECRET() {
        return UAEPASSCLIENTSECRET;
    }

    @SerializedName("REDIRECT_URL")
    String REDIRECTURL;
    public void setREDIRECTURL(String REDIRECTURL) {
        this.REDIRECTURL = REDIRECTURL;
    }

    public String getREDIRECTURL() {
        return REDIRECTURL;
    }

    @SerializedName("DOCUMENT_SIGNING_SCOPE")
    String DOCUMENTSIGNINGSCOPE;
    public void setDOCUMENTSIGNINGSCOPE(String DOCUMENTSIGNINGSCOPE) {
        this.DOCUMENTSIGNINGSCOPE = DOCUMENTSIGNINGSCOPE;
    }

    public String getDOCUMENTSIGNINGSCOPE() {
        return DOCUMENTSIGNINGSCOPE;
    }

    /**
     * REDIRECT_URL, DOCUMENT_SIGNING_SCOPE, RESPONSE_TYPE, SCOPE and the two ACR_VALUES keys are
     * stored separately. ACR_VALUES_MOBILE and ACR_VALUES_WEB are two fields, and the caller
     * chooses between them.
     */
    @SerializedName("RESPONSE_TYPE")
    String RESPONSETYPE;
    public void setRESPONSETYPE(String RESPONSETYPE) {
        this.RESPONSETYPE = RESPONSETYPE;
    }

    public String getRESPONSETYPE() {
        return RESPONSETYPE;
    }

    @SerializedName("SCOPE")
    String SCOPE;
    public void setSCOPE(String SCOPE) {
        this.SCOPE = SCOPE;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    @SerializedName("ACR_VALUES_MOBILE")
    String ACRVALUESMOBILE;
    public void setACRVALUESMOBILE(String ACRVALUESMOBILE) {
        this.ACRVALUESMOBILE = ACRVALUESMOBILE;
    }

    public String getACRVALUESMOBILE() {
        return ACRVALUESMOBILE;
    }

    @SerializedName("ACR_VALUES_WEB")
    String ACRVALUESWEB;
    public void setACRVALUESWEB(String ACRVALUESWEB) {
        this.ACRVALUESWEB = ACRVALUESWEB;
    }

    public String getACRVALUESWEB() {
        return ACRVALUESWEB;
    }


    /**
     * UAE_PASS_PACKAGE_ID and UAE_PASS_QA_PACKAGE_ID are both filled from the same response; code
     * outside this class decides which one applies.
     */
    @SerializedName("UAE_PASS_PACKAGE_ID")
    String UAEPASSPACKAGEID;
    public void setUAEPASSPACKAGEID(String UAEPASSPACKAGEID) {
        this.UAEPASSPACKAGEID = UAEPASSPACKAGEID;
    }

    public String getUAEPASSPACKAGEID() {
        return UAEPASSPACKAGEID;
    }

    @SerializedName("UAE_PASS_QA_PACKAGE_ID")
    String UAEPASSQAPACKAGEID;
    public void setUAEPASSQAPACKAGEID(String UAEPASSQAPACKAGEID) {
        this.UAEPASSQAPACKAGEID = UAEPASSQAPACKAGEID;
    }

    public String getUAEPASSQAPACKAGEID() {
        return UAEPASSQAPACKAGEID;
    }


}

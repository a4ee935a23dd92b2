/*
 * Carries a flat set of String values under upper-case keys, stored and returned by plain
 * accessors with no conversion or validation. Each private field has one public getter and one
 * public setter that pass the reference straight through. A new instance therefore holds null
 * everywhere until set, and null or an empty string is accepted as is. No field is derived from
 * another and no method touches more than its own field, so calls can come in any order. The only
 * accessor pair whose name differs from its field is the REFERENCENUMBER pair, which reads and
 * writes REFNO.
 */
package com.meltefen.RESTProject.LoginRegister;

/**
 * Relies on the implicit no-argument constructor, so instances start empty and are filled through
 * setters. There is no synchronization, so an instance shared between threads needs outside
 * coordination.
 */
public class CommonJsonModel {

    /**
     * Kept separate from CUSTBP and EXISTBP; each has its own accessors, and changing one leaves
     * the others untouched.
     */
    private String CUSTBPNO;

    private String CUSTLANG;

    private String RESCODE;

    private String RESMSG;

    private String EIDA;

    private String EIDATYPE;

    private String BPBLKMODULE;

    private String CUSTID;

    private String CUSTMOBILE;

    private String CUSTEMAIL;

    private String CUSTSURV;

    private String OMNISERVNAMEAR;

    private String BPBLKMSG;

    private String OMNISERVID;

    private String SQ;

    private String OMNISERVNAMEEN;

    private String SQID;

    private String SQANS;

    /**
     * Stored as a plain String like every other field, so any date parsing or formatting happens
     * in callers.
     */
    private String STARTDATE;

    /**
     * Like STARTDATE, this and the other CUST...AMNT and ...PER fields are held as text and never
     * parsed here, so nothing checks their content.
     */
    private String CUSTNEWCONAMNT;

    private String CUSTTYPE;

    private String CUSTCONSAMNTPER;

    private String CUSTBP;

    private String CUSTNEWCONPER;

    /**
     * Independent of CUSTID and IDNO; none of these three is ever copied into another.
     */
    private String CUSTIDNO;

    private String CUSTACCCLASSCODE;

    /**
     * Not linked to CUSTNAME1 or CUSTNAME2: setting that pair does not fill this field, nor the
     * other way round.
     */
    private String CUSTNAME;

    private String CUSTCONSAMNT;

    private String CUSTACCCLASS;

    private String SRVSTATUS;

    private String EMAILIDEXISTS;

    private String FILEURL;

    private String SAPRESPONSE;

    private String PULSETOKENVAL;

    private String PAYMODSTATUS;

    private String DOWNLOADPATH;

    private String ERRORDETAIL;

    private String CUPOLARESPONSE;

    /**
     * Separate from REFNO despite the similar name; writing one never changes the other.
     */
    private String REFNOS;

    private String ORDERDETAILS;

    /**
     * Reached only through getREFERENCENUMBER and setREFERENCENUMBER, since there is no getREFNO
     * or setREFNO. Code that pairs properties with accessors by name therefore sees
     * REFERENCENUMBER rather than REFNO.
     */
    private String REFNO;

    private String IDTYPE;

    private String IDNO;

    private String CUSTNAME2;

    private String CUSTNAME1;

    private String SHOWTRANSFERFLAG;

    /**
     * EXISTEMAIL, EMAILIDEXISTS, NEWEMAIL and CUSTEMAIL are four unrelated fields; none is derived
     * from or kept in step with another.
     */
    private String EXISTEMAIL;

    private String EXISTBP;

    private String NEWEMAIL;

    private String EXISTEID;

    /**
     * Getters return the stored reference itself, or null if it was never set, so callers must
     * handle null before dereferencing.
     */
    public String getEXISTEID() {
        return EXISTEID;
    }

    public void setEXISTEID(String EXISTEID) {
        this.EXISTEID = EXISTEID;
    }

    public String getNEWEMAIL() {
        return NEWEMAIL;
    }

    public void setNEWEMAIL(String NEWEMAIL) {
        this.NEWEMAIL = NEWEMAIL;
    }

    public String getEXISTBP() {
        return EXISTBP;
    }

    public void setEXISTBP(String EXISTBP) {
        this.EXISTBP = EXISTBP;
    }

    public String getEXISTEMAIL() {
        return EXISTEMAIL;
    }

    public void setEXISTEMAIL(String EXISTEMAIL) {
        this.EXISTEMAIL = EXISTEMAIL;
    }

    public String getSHOWTRANSFERFLAG() {
        return SHOWTRANSFERFLAG;
    }

    public void setSHOWTRANSFERFLAG(String SHOWTRANSFERFLAG) {
        this.SHOWTRANSFERFLAG = SHOWTRANSFERFLAG;
    }

    public String getCUSTNAME1() {
        return CUSTNAME1;
    }

    public void setCUSTNAME1(String CUSTNAME1) {
        this.CUSTNAME1 = CUSTNAME1;
    }

    public String getCUSTNAME2() {
        return CUSTNAME2;
    }

    public void setCUSTNAME2(String CUSTNAME2) {
        this.CUSTNAME2 = CUSTNAME2;
    }

    public String getIDNO() {
        return IDNO;
    }

    public void setIDNO(String IDNO) {
        this.IDNO = IDNO;
    }

    public String getIDTYPE() {
        return IDTYPE;
    }

    public void setIDTYPE(String IDTYPE) {
        this.IDTYPE = IDTYPE;
    }


    public String getCUSTCONSAMNT() {
        return CUSTCONSAMNT;
    }

    public String getCUSTACCCLASS() {
        return CUSTACCCLASS;
    }

    public String getSTARTDATE() {
        return STARTDATE;
    }

    public String getCUSTNEWCONAMNT() {
        return CUSTNEWCONAMNT;
    }

    public String getCUSTTYPE() {
        return CUSTTYPE;
    }

    public String getCUSTCONSAMNTPER() {
        return CUSTCONSAMNTPER;
    }

    public String getCUSTBP() {
        return CUSTBP;
    }

    public String getCUSTNEWCONPER() {
        return CUSTNEWCONPER;
    }

    public String getCUSTIDNO() {
        return CUSTIDNO;
    }

    public String getCUSTACCCLASSCODE() {
        return CUSTACCCLASSCODE;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTCONSAMNT(String CUSTCONSAMNT) {
        this.CUSTCONSAMNT = CUSTCONSAMNT;
    }

    public void setCUSTACCCLASS(String CUSTACCCLASS) {
        this.CUSTACCCLASS = CUSTACCCLASS;
    }

    public void setSTARTDATE(String STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    public void setCUSTNEWCONAMNT(String CUSTNEWCONAMNT) {
        this.CUSTNEWCONAMNT = CUSTNEWCONAMNT;
    }

    public void setCUSTTYPE(String CUSTTYPE) {
        this.CUSTTYPE = CUSTTYPE;
    }

    public void setCUSTCONSAMNTPER(String CUSTCONSAMNTPER) {
        this.CUSTCONSAMNTPER = CUSTCONSAMNTPER;
    }
    public void setCUSTBP(String CUSTBP) {
        this.CUSTBP = CUSTBP;
    }

    public void setCUSTNEWCONPER(String CUSTNEWCONPER) {
        this.CUSTNEWCONPER = CUSTNEWCONPER;
    }

    public void setCUSTIDNO(String CUSTIDNO) {
        this.CUSTIDNO = CUSTIDNO;
    }

    public void setCUSTACCCLASSCODE(String CUSTACCCLASSCODE) {
        this.CUSTACCCLASSCODE = CUSTACCCLASSCODE;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    /**
     * Property name and field name differ here: a value stored with setREFERENCENUMBER comes back
     * from this getter and lives in REFNO.
     */
    public String getREFERENCENUMBER ()
    {
        return REFNO;
    }

    /**
     * Stores the argument as given, including null, and replaces any earlier REFNO value.
     */
    public void setREFERENCENUMBER (String REFERENCENUMBER)
    {
        this.REFNO = REFERENCENUMBER;
    }

    public String getORDERDETAILS ()
    {
        return ORDERDETAILS;
    }

    public void setORDERDETAILS (String ORDERDETAILS)
    {
        this.ORDERDETAILS = ORDERDETAILS;
    }


    public String getREFNOS ()
    {
        return REFNOS;
    }

    public void setREFNOS (String REFNOS)
    {
        this.REFNOS = REFNOS;
    }


    public String getCUPOLARESPONSE ()
    {
        return CUPOLARESPONSE;
    }

    public void setCUPOLARESPONSE (String CUPOLARESPONSE)
    {
        this.CUPOLARESPONSE = CUPOLARESPONSE;
    }

    public String getERRORDETAIL ()
    {
        return ERRORDETAIL;
    }

    public void setERRORDETAIL (String ERRORDETAIL)
    {
        this.ERRORDETAIL = ERRORDETAIL;
    }

    public String getDOWNLOADPATH ()
    {
        return DOWNLOADPATH;
    }

    public void setDOWNLOADPATH (String DOWNLOADPATH)
    {
        this.DOWNLOADPATH = DOWNLOADPATH;
    }

    public String getPAYMODSTATUS ()
    {
        return PAYMODSTATUS;
    }

    public void setPAYMODSTATUS (String PAYMODSTATUS)
    {
        this.PAYMODSTATUS = PAYMODSTATUS;
    }

    public String getPULSETOKENVAL ()
    {
        return PULSETOKENVAL;
    }

    public void setPULSETOKENVAL (String PULSETOKENVAL)
    {
        this.PULSETOKENVAL = PULSETOKENVAL;
    }

    public String getSAPRESPONSE ()
    {
        return SAPRESPONSE;
    }

    public void setSAPRESPONSE (String SAPRESPONSE)
    {
        this.SAPRESPONSE = SAPRESPONSE;
    }

    public String getFILEURL ()
    {
        return FILEURL;
    }

    public void setFILEURL (String FILEURL)
    {
        this.FILEURL = FILEURL;
    }

    public String getSRVSTATUS ()
    {
        return SRVSTATUS;
    }

    public void setSRVSTATUS (String SRVSTATUS)
    {
        this.SRVSTATUS = SRVSTATUS;
    }


    public String getEMAILIDEXISTS ()
    {
        return EMAILIDEXISTS;
    }

    public void setEMAILIDEXISTS (String EMAILIDEXISTS)
    {
        this.EMAILIDEXISTS = EMAILIDEXISTS;
    }


    /**
     * Returns null until setRESMSG has been called, and nothing ties this value to RESCODE;
     * callers must read both if they need both.
     */
    public String getRESMSG ()
    {
        return RESMSG;
    }

    public String getEIDA ()
    {
        return EIDA;
    }

    public String getRESCODE ()
    {
        return RESCODE;
    }

    public String getCUSTBPNO ()
    {
        return CUSTBPNO;
    }

    public String getCUSTLANG ()
    {
        return CUSTLANG;
    }

    public String getEIDATYPE ()
    {
        return EIDATYPE;
    }

    public String getBPBLKMODULE ()
    {
        return BPBLKMODULE;
    }

    public String getCUSTID ()
    {
        return CUSTID;
    }

    public String getCUSTMOBILE ()
    {
        return CUSTMOBILE;
    }

    public String getCUSTEMAIL ()
    {
        return CUSTEMAIL;
    }

    public String getCUSTSURV ()
    {
        return CUSTSURV;
    }

    public String getOMNISERVNAMEAR ()
    {
        return OMNISERVNAMEAR;
    }

    public String getBPBLKMSG ()
    {
        return BPBLKMSG;
    }

    public String getOMNISERVID ()
    {
        return OMNISERVID;
    }

    public String getSQ ()
    {
        return SQ;
    }

    public String getOMNISERVNAMEEN ()
    {
        return OMNISERVNAMEEN;
    }

    public String getSQID ()
    {
        return SQID;
    }

    public String getSQANS ()
    {
        return SQANS;
    }

    /**
     * Setters overwrite without checks and the last call wins, so setting a field twice keeps only
     * the second value.
     */
    public void setRESMSG (String RESMSG)
    {
        this.RESMSG = RESMSG;
    }

    public void setEIDA (String EIDA)
    {
        this.EIDA = EIDA;
    }

    public void setRESCODE (String RESCODE)
    {
        this.RESCODE = RESCODE;
    }

    public void setCUSTBPNO (String CUSTBPNO)
    {
        this.CUSTBPNO = CUSTBPNO;
    }

    public void setCUSTLANG (String CUSTLANG)
    {
        this.CUSTLANG = CUSTLANG;
    }

    public void setEIDATYPE (String EIDATYPE)
    {
        this.EIDATYPE = EIDATYPE;
    }

    public void setBPBLKMODULE (String BPBLKMODULE)
    {
        this.BPBLKMODULE = BPBLKMODULE;
    }

    public void setCUSTID (String CUSTID)
    {
        this.CUSTID = CUSTID;
    }

    public void setCUSTMOBILE (String CUSTMOBILE)
    {
        this.CUSTMOBILE = CUSTMOBILE;
    }

    public void setCUSTEMAIL (String CUSTEMAIL)
    {
        this.CUSTEMAIL = CUSTEMAIL;
    }

    public void setCUSTSURV (String CUSTSURV)
    {
        this.CUSTSURV = CUSTSURV;
    }

    public void setOMNISERVNAMEAR (String OMNISERVNAMEAR)
    {
        this.OMNISERVNAMEAR = OMNISERVNAMEAR;
    }

    public void setBPBLKMSG (String BPBLKMSG)
    {
        this.BPBLKMSG = BPBLKMSG;
    }

    public void setOMNISERVID (String OMNISERVID)
    {
        this.OMNISERVID = OMNISERVID;
    }

    public void setSQ (String SQ)
    {
        this.SQ = SQ;
    }

    public void setOMNISERVNAMEEN (String OMNISERVNAMEEN)
    {
        this.OMNISERVNAMEEN = OMNISERVNAMEEN;
    }

    public void setSQID (String SQID)
    {
        this.SQID = SQID;
    }

    /**
     * Stores SQANS on its own, independent of SQ and SQID; matching the three up is left to
     * callers.
     */
    public void setSQANS (String SQANS)
    {
        this.SQANS = SQANS;
    }

}

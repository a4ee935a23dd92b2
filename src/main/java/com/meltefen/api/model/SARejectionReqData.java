/*
 * Data holder of public string fields covering category and subcategory, customer identity and
 * names in two languages, ID and nationality, account class, address and PO box, language, date of
 * birth and a reference number. It also has a DocumentCount and three document entries, each with
 * a label, path, size and id. The class declares no methods, so nothing here reads or validates
 * the values.
 */
package com.meltefen.api.model;

/**
 * Extending Throwable means each construction records a stack trace and an instance can be thrown
 * or caught.
 */
public class SARejectionReqData extends Throwable {
    public String CategoryId;
    public String CategoryDesc;
    public String SubCategoryId;
    public String SubCategoryDesc;
    public String CustId;
    public String CustType;
    public String TitleId;
    public String TitleDesc;
    public String FirstNameEn;
    public String LastNameEn;
    public String FirstNameAr;
    public String LastNameAr;
    public String IdTypeId;
    public String IdTypeDesc;
    public String IdNumber;
    public String IDType;
    public String NationalityId;
    public String NationalityDesc;
    public String GenderId;
    public String BPNumber;
    public String AccountClass;
    public String AccountClassDesc;
    public String EmiratesId;
    public String EmiratesDesc;
    public String CityId;
    public String CityDesc;
    public String FlatNumber;
    public String BuildingName;
    public String StreetName;
    public String PremiseType;
    public String PremiseNo;
    public String PoBoxCityId;
    public String PoBoxCityDesc;
    public String POBox;
    public String Fax;
    public String LanguageId;
    public String DOB;
    public String ReferenceNumber;
    public String DocumentCount;
    public String DocumentLabel1;
    public String DocumentPath1;
    public String DocumentSize1;
    public String DocumentID1;
    public String DocumentLabel2;
    public String DocumentPath2;
    public String DocumentSize2;
    public String DocumentID2;
    public String DocumentLabel3;
    public String DocumentPath3;
    public String DocumentSize3;
    public String DocumentID3;
}

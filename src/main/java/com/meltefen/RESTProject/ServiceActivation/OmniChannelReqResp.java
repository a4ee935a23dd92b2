/*
 * Carries the fields of an application form as plain strings, with a getter and setter per field
 * and no logic. Fields default to an empty string, so an untouched field reads as "" rather than
 * null; preferLangValue is the exception and starts null. Many accessor names differ from the
 * fields they touch: getIdType reads idTypeID, for example, and getEmirates reads emiratesStateID.
 * Gson reads fields directly, so JSON keys follow the field names or @SerializedName, not the
 * accessor names.
 */
package com.meltefen.RESTProject.ServiceActivation;

import com.google.gson.annotations.SerializedName;

public class OmniChannelReqResp {
    String selectPremiseId = "";
    /**
     * The only field with no initializer, so it reads null rather than "" until setPreferLangValue
     * is called.
     */
    String preferLangValue;
    String premiseNumber = "";
    String selectPremiseType = "";
    String selectPremiseValue = "";
    String purposeOfUse = "";
    String purposeOfUseValue= "";
    /**
     * Set through setIdType and read through getIdType. idTypeValue beside it is independent, so
     * code filling one must fill the other itself.
     */
    String idTypeID = "";
    String idTypeValue = "";
    String idNumber = "";
    /**
     * Gson writes and reads this field under the key customerTypeID, while getCustomerType and
     * setCustomerType keep the field name.
     */
    @SerializedName("customerTypeID")
    String customerType = "";
    /**
     * Mapped to the JSON key categoryID. categoryValue is a separate field that setCategory does
     * not touch.
     */
    @SerializedName("categoryID")
    String category = "";
    String subCategoryID = "";
    String firstNameEn = "";
    String lastNameEn = "";
    String firstNameAr = "";
    String lastNameAr = "";
    String fullNameAr = "";
    String preferLangID = "";
    String nationalityID = "";
    String titleID = "";
    /**
     * Kept apart from genderID; setGender writes only this field and setGenderID only the other.
     */
    String gender = "";
    String dob = "";
    String emiratesStateID = "";
    String cityID = "";
    String streetName = "";
    String buildingName = "";
    String flatNumber = "";
    String poBoxNumber = "";
    String poBoxCityID = "";
    String email = "";
    /**
     * Free-form string; this class neither checks nor orders its values.
     */
    String step = "";
    String categoryValue = "";
    String emiratesStateValue="";
    String customerTypeValue="";
    String subCategoryValue="";
    String nationalityValue="";
    String cityValue="";
    String titleValue="";
    String poBoxCityValue="";
    /**
     * The BPNO accessors keep the uppercase name, and with Gson's default naming the JSON key is
     * BPNO as written.
     */
    String BPNO="";
    /**
     * fileData and fileList are plain strings here, with no size or format checks.
     */
    String fileData="";
    String fileList="";
    String genderID="";

    public String getPreferLangID() {
        return preferLangID;
    }
    public void setPreferLangID(String preferLangID) {this.preferLangID = preferLangID;}

    public String getNationalityID() {
        return nationalityID;
    }

    public void setNationalityID(String nationalityID) {this.nationalityID = nationalityID;}

    public String getTitleID() {
        return titleID;
    }

    public void setTitleID(String titleID) {this.titleID = titleID;}

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {this.fileData = fileData;}

    public String getBPNO() {
        return BPNO;
    }

    public void setBPNO(String BPNO) {
        this.BPNO = BPNO;
    }

    public String getSelectPremiseValue() {
        return selectPremiseValue;
    }

    public void setSelectPremiseValue(String selectPremiseValue) {this.selectPremiseValue = selectPremiseValue;}

    public String getGenderID() {
        return genderID;
    }

    public void setGenderID(String genderID) {this.genderID = genderID;}

    public String getPurposeOfUse() {
        return purposeOfUse;
    }
    public void setPurposeOfUse(String purposeOfUse) {this.purposeOfUse = purposeOfUse;}


    public String getCategoryValue() {
        return categoryValue;
    }

    public void setCategoryValue(String categoryValue) {this.categoryValue = categoryValue;}


    public String getEmiratesStateValue() {return emiratesStateValue;}

    public void setEmiratesStateValue(String emiratesStateValue) {this.emiratesStateValue = emiratesStateValue;}


    public String getCustomerTypeValue() {return customerTypeValue;}

    public void setCustomerTypeValue(String customerTypeValue) {this.customerTypeValue = customerTypeValue;}


    public String getSubCategoryValue() {return subCategoryValue;}

    public void setSubCategoryValue(String subCategoryValue) {this.subCategoryValue = subCategoryValue;}


    public String getNationalityValue() {return nationalityValue;}

    public void setNationalityValue(String nationalityValue) {this.nationalityValue = nationalityValue;}

    public String getCityValue() {return cityValue;}

    public void setCityValue(String cityValue) {this.cityValue = cityValue;}

    public String getTitleValue() {return titleValue;}

    public void setTitleValue(String titleValue) {this.titleValue = titleValue;}

    /**
     * Its setter sits further down, after the preferLangValue pair.
     */
    public String getPoBoxCityValue() {return poBoxCityValue;}


    public String getPreferLangValue() {return preferLangValue;}

    public void setPreferLangValue(String preferLangValue) {this.preferLangValue = preferLangValue;}

    public void setPoBoxCityValue(String poBoxCityValue) {this.poBoxCityValue = poBoxCityValue;}

    public String getSelectPremiseId() {
        return selectPremiseId;
    }

    public void setSelectPremiseId(String selectPremiseId) {
        this.selectPremiseId = selectPremiseId;
    }

    public String getPremiseNumber() {
        return premiseNumber;
    }

    public void setPremiseNumber(String premiseNumber) {
        this.premiseNumber = premiseNumber;
    }

    public String getSelectPremiseType() {
        return selectPremiseType;
    }

    public void setSelectPremiseType(String selectPremiseType) {
        this.selectPremiseType = selectPremiseType;
    }

    public String getIdTypeValue() {
        return idTypeValue;
    }

    public void setIdTypeValue(String idTypeValue) {
        this.idTypeValue = idTypeValue;
    }

    /**
     * Reads idTypeID. A Gson payload built from this object uses the key idTypeID, not idType.
     */
    public String getIdType() {
        return idTypeID;
    }

    public void setIdType(String idType) {
        this.idTypeID = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategoryID;
    }

    public void setSubCategory(String subCategory) {
        this.subCategoryID = subCategory;
    }

    /**
     * Underscore accessor names map onto camel-case fields. getFirstName_En reads firstNameEn, and
     * the other name accessors below follow the same pattern.
     */
    public String getFirstName_En() {
        return firstNameEn;
    }

    public void setFirstName_En(String firstName_En) {
        this.firstNameEn = firstName_En;
    }

    public String getLastName_En() {
        return lastNameEn;
    }

    public void setLastName_En(String lastName_En) {
        this.lastNameEn = lastName_En;
    }

    public String getFirstName_Ar() {
        return firstNameAr;
    }

    public void setFirstName_Ar(String firstName_Ar) {
        this.firstNameAr = firstName_Ar;
    }

    public String getLastName_Ar() {
        return lastNameAr;
    }

    public void setLastName_Ar(String lastName_Ar) {
        this.lastNameAr = lastName_Ar;
    }

    public String getFullName_Ar() {
        return fullNameAr;
    }

    public void setFullName_Ar(String fullName_Ar) {
        this.fullNameAr = fullName_Ar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Reads emiratesStateID; the matching text is stored separately in emiratesStateValue.
     */
    public String getEmirates() {
        return emiratesStateID;
    }

    public void setEmirates(String emirates) {
        this.emiratesStateID = emirates;
    }

    /**
     * Reads cityID; cityValue is stored and set independently.
     */
    public String getCity() {
        return cityID;
    }

    public void setCity(String city) {
        this.cityID = city;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public String getPoBoxNumber() {
        return poBoxNumber;
    }

    public void setPoBoxNumber(String poBoxNumber) {
        this.poBoxNumber = poBoxNumber;
    }

    /**
     * Reads poBoxCityID, which is separate from poBoxCityValue.
     */
    public String getPoBoxCity() {
        return poBoxCityID;
    }

    public void setPoBoxCity(String poBoxCity) {
        this.poBoxCityID = poBoxCity;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    /**
     * Counterpart of purposeOfUse; the two are stored and set independently.
     */
    public String getPurposeOfUseValue() {
        return purposeOfUseValue;
    }

    public void setPurposeOfUseValue(String purposeOfUseValue) {
        this.purposeOfUseValue = purposeOfUseValue;
    }
}

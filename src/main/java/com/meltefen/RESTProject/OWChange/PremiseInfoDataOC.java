package com.meltefen.RESTProject.OWChange;

/** A premise of the ownership change premise info; OwnershipChangeFragment2 only holds one. */
public class PremiseInfoDataOC {
}

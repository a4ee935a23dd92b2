package com.meltefen.RESTProject.OWChange;

/** The premise info list of the ownership change reply; OwnershipChangeFragment2 only holds one. */
public class OwnerChangePremiseInfoList {
}

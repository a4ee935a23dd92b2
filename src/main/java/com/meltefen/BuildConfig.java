package com.meltefen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meltefen.eService";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "3.7GMS";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
  public static final String REDIRECT_URL = "http://192.168.4.66/UAEPASS/response.cfm";
  public static final String URI_HOST_FAILURE = "failure";
  public static final String URI_HOST_SUCCESS = "success";
  public static final String URI_SCHEME = "fewa";
  public static final Integer ENVIRONMENT = 2;
  public static final String TOKEN_PWD_DEV = "YOUR_DEV_TOKEN_PASSWORD";
  public static final String TOKEN_PWD_PRO = "YOUR_PROD_TOKEN_PASSWORD";
  public static final String TOKEN_UN_DEV = "dev_user";
  public static final String TOKEN_UN_PRO = "prod_user";
  public static final String encryption_key = "YOUR_ENCRYPTION_KEY";
}

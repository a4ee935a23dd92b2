/*
 * Holds a home-banners reply as nested plain holders: a header string, then body, response and
 * result. The result carries a response code and message and a HomeBanners object. HomeBanners
 * keeps the banner list, with one HomebannerModel per banner holding banner and link text in two
 * variants and a click flag. The banner list is the only field here with a Simple XML annotation;
 * every other field is a plain bean property.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class Banners {

    /**
     * Null until setBody is called.
     */
    private Body Body;
    private String Header;

    public Body getBody() {
        return Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public static class Body {

        private GetHomeBannersResponse GetHomeBannersResponse;

        public Body.GetHomeBannersResponse getGetHomeBannersResponse() {
            return GetHomeBannersResponse;
        }

        public void setGetHomeBannersResponse(Body.GetHomeBannersResponse GetHomeBannersResponse) {
            this.GetHomeBannersResponse = GetHomeBannersResponse;
        }

        public static class GetHomeBannersResponse {

            /**
             * Null until set. The setter's parameter differs from the field only in case, so the
             * unqualified assignment still targets the field.
             */
            private GetHomeBannersResult GetHomeBannersResult;

            public GetHomeBannersResult getGetHomeBannersResult() {
                return GetHomeBannersResult;
            }

            public void setGetHomeBannersResult(GetHomeBannersResult getHomeBannersResult) {
                GetHomeBannersResult = getHomeBannersResult;
            }

            public static class GetHomeBannersResult {

                /**
                 * An extra layer between the result and the banner list itself.
                 */
                private HomeBanners HomeBanners;
                /**
                 * The response code and message are kept as text and are not checked here.
                 */
                private String ResponseCode;
                private String ResponseMessage;

                public HomeBanners getHomeBanners() {
                    return HomeBanners;
                }

                public void setHomeBanners(HomeBanners homeBanners) {
                    HomeBanners = homeBanners;
                }

                public String getResponseCode() {
                    return ResponseCode;
                }

                public void setResponseCode(String responseCode) {
                    ResponseCode = responseCode;
                }

                public String getResponseMessage() {
                    return ResponseMessage;
                }

                public void setResponseMessage(String responseMessage) {
                    ResponseMessage = responseMessage;
                }


                public static class HomeBanners {
                    /**
                     * Inline list: each repeated HomebannerModel element becomes one entry with no
                     * wrapper element. Required is left at the library default.
                     */
                    @ElementList(entry="HomebannerModel",inline=true)
                    private List<HomebannerModel> HomebannerModel;

                    /**
                     * Returns the field's own list, not a copy, so edits made through it change
                     * the stored banners.
                     */
                    public List<HomebannerModel> getHomebannerModel() {
                        return HomebannerModel;
                    }

                    public void setHomebannerModel(List<HomebannerModel> homebannerModel) {
                        HomebannerModel = homebannerModel;
                    }


                    public static class HomebannerModel {
                        /**
                         * Banner and link text come in two variants, each kept as plain text; the
                         * caller chooses which one to use.
                         */
                        private String BannerEn;
                        private String BannerAr;
                        private String LinkEn;
                        private String LinkAr;
                        /**
                         * Primitive boolean, so it starts false rather than null. The accessors
                         * are named isClick and setClick in bean style.
                         */
                        private boolean isClick;

                        public String getBannerEn() {
                            return BannerEn;
                        }

                        public void setBannerEn(String bannerEn) {
                            BannerEn = bannerEn;
                        }

                        public String getBannerAr() {
                            return BannerAr;
                        }

                        public void setBannerAr(String bannerAr) {
                            BannerAr = bannerAr;
                        }

                        public String getLinkEn() {
                            return LinkEn;
                        }

                        public void setLinkEn(String linkEn) {
                            LinkEn = linkEn;
                        }

                        public String getLinkAr() {
                            return LinkAr;
                        }

                        public void setLinkAr(String linkAr) {
                            LinkAr = linkAr;
                        }

                        public boolean isClick() {
                            return isClick;
                        }

                        public void setClick(boolean click) {
                            isClick = click;
                        }
                    }
                }
            }
        }
    }
}

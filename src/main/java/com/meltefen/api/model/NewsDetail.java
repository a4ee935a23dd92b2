/*
 * Nests one static class for each level of the SOAP reply, from Body down to NewsModel, for Simple
 * XML to fill; @Element annotations appear only from GetNewsItemResult inward.
 */
package com.meltefen.api.model;

import org.simpleframework.xml.Element;

/** The GetNewsItem response: one news article, laid out like NewsList. */
public class NewsDetail {

	private Body Body;

	public Body getBody() {
		return Body;
	}

	public static class Body {
		private GetNewsItemResponse GetNewsItemResponse;

		public GetNewsItemResponse getGetNewsItemResponse() {
			return GetNewsItemResponse;
		}

		public static class GetNewsItemResponse {
			private GetNewsItemResult GetNewsItemResult;

			public GetNewsItemResult getGetNewsItemResult() {
				return GetNewsItemResult;
			}

			public static class GetNewsItemResult {

				/**
				 * News, RespCode and RespMsg are optional, so a reply missing any of them still
				 * parses and leaves that field null.
				 */
				@Element(required = false)
				private News News;

				@Element(required = false)
				private String RespCode;

				@Element(required = false)
				private String RespMsg;

				public News getNews() {
					return News;
				}

				public static class News {

					/**
					 * NewsModel is required once News is present, so a News element without it
					 * makes the parse fail.
					 */
					@Element(name = "NewsModel")
					private NewsModel NewsModel;

					public NewsModel getNewsModel() {
						return NewsModel;
					}

					public static class NewsModel {

						/**
						 * All article fields are optional text; newsDate is kept as a string, not
						 * parsed into a date.
						 */
						@Element(required = false)
						private String title;
						@Element(required = false)
						private String newsID;
						@Element(required = false)
						private String newsDate;
						@Element(required = false)
						private String thumbnailURL;
						@Element(required = false)
						private String newsContent;

						public String getTitle() {
							return title;
						}

						public String getNewsID() {
							return newsID;
						}

						public String getNewsDate() {
							return newsDate;
						}

						public String getThumbnailURL() {
							return thumbnailURL;
						}

						public String getNewsContent() {
							return newsContent;
						}
					}
				}
			}
		}
	}
}

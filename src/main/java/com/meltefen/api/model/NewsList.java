/*
 * Holds a news response as nested holders, running from Body to GetNewsResponse to GetNewsResult
 * to News and ending in a list of NewsModel items. Each item has a title, id, date and thumbnail
 * URL, all as strings. Only GetNewsResult and News carry Simple XML annotations, and the outer
 * levels are plain getter and setter holders. A reader reaches the items through
 * getBody().getGetNewsResponse().getGetNewsResult().getNews().getNewsModel(), and any link left
 * unset in that chain is null.
 */
package com.meltefen.api.model;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class NewsList {

	private Body Body;

	public Body getBody() {
		return Body;
	}

	public void setBody(Body Body) {
		this.Body = Body;
	}

	public static class Body {
		private GetNewsResponse GetNewsResponse;

		public GetNewsResponse getGetNewsResponse() {
			return GetNewsResponse;
		}

		public void setGetNewsResponse(GetNewsResponse GetNewsResponse) {
			this.GetNewsResponse = GetNewsResponse;
		}

		public static class GetNewsResponse {
			private GetNewsResult GetNewsResult;
			private String xmlns;

			public GetNewsResult getGetNewsResult() {
				return GetNewsResult;
			}

			public void setGetNewsResult(GetNewsResult GetNewsResult) {
				this.GetNewsResult = GetNewsResult;
			}

			public String getXmlns() {
				return xmlns;
			}

			public void setXmlns(String xmlns) {
				this.xmlns = xmlns;
			}

			public static class GetNewsResult {

				/**
				 * required = false lets a result without a News element still load, leaving News
				 * null, so callers must check it before asking for items.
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

				public void setNews(News news) {
					News = news;
				}

				public static class News {

					/**
					 * inline = true means the NewsModel elements sit straight inside News with no
					 * wrapper, and each one becomes one list entry in document order.
					 */
					@ElementList(inline = true, entry = "NewsModel")
					private List<NewsModel> NewsModel;

					public List<NewsModel> getNewsModel() {
						return NewsModel;
					}

					public void setNewsModel(List<NewsModel> newsModel) {
						NewsModel = newsModel;
					}

					public static class NewsModel {

						/**
						 * The date and the URL stay raw strings, and nothing here parses or checks
						 * them.
						 */
						private String title;
						private String newsID;
						private String newsDate;
						private String thumbnailURL;

						public String getTitle() {
							return title;
						}

						public void setTitle(String title) {
							this.title = title;
						}

						public String getNewsID() {
							return newsID;
						}

						public void setNewsID(String newsID) {
							this.newsID = newsID;
						}

						public String getNewsDate() {
							return newsDate;
						}

						public void setNewsDate(String newsDate) {
							this.newsDate = newsDate;
						}

						public String getThumbnailURL() {
							return thumbnailURL;
						}

						public void setThumbnailURL(String thumbnailURL) {
							this.thumbnailURL = thumbnailURL;
						}

					}
				}
			}
		}
	}
}

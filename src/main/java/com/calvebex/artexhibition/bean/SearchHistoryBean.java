package com.calvebex.artexhibition.bean;

/**
 * My search history: keywords, as {@link RecommendSearchBean}.
 */
public class SearchHistoryBean extends RecommendSearchBean {
}

package com.calvebex.artexhibition.bean;

/**
 * Likes of my posts: the rows of {@link UserComment} (a like has no content).
 */
public class UserZambia extends UserComment {
}

package com.calvebex.artexhibition.bean;

/**
 * Reply of the dynamic (post) upload; the caller reads nothing from it.
 */
public class HeaderBean extends ArtResponse {
}

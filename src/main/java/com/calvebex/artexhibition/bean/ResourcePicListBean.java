package com.calvebex.artexhibition.bean;

/**
 * A resource's top pictures, as {@link ContentPicList}.
 */
public class ResourcePicListBean extends ContentPicList {
}

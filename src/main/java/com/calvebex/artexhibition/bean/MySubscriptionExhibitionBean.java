package com.calvebex.artexhibition.bean;

/**
 * A page of the institutions the user subscribes to (exhibition side), as {@link MySubscriptionDiscoverBean}.
 */
public class MySubscriptionExhibitionBean extends MySubscriptionDiscoverBean {
}

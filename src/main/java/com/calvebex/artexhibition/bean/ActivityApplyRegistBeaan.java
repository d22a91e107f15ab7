package com.calvebex.artexhibition.bean;

/**
 * An event sign-up: the order it made, as {@link OrderBean}.
 */
public class ActivityApplyRegistBeaan extends OrderBean {
}

package com.calvebex.artexhibition.bean;

/**
 * The order that placeOrder made: its number, as {@link OrderBean}.
 */
public class PlaceOrder extends OrderBean {
}

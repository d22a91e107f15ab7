/*
 * A response with only the inherited code and msg; it adds no result field.
 */
package com.calvebex.artexhibition.bean;

public class AddSchedule extends ArtResponse {
}

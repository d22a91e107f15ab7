package com.calvebex.artexhibition.bean;

/**
 * Reply of the device registration request: the caller reads only code and msg.
 */
public class RegistrationBean extends ArtResponse {
}

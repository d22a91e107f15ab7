package com.calvebex.artexhibition.bean;

/**
 * Reply of userRegister: the caller reads only code and msg.
 */
public class RegisterBean extends ArtResponse {
}

package com.calvebex.artexhibition.bean;

/**
 * Sign-in reply: the session (userId + ticket) and the user's basics, as {@link UserLogin}.
 */
public class NewLoginBean extends UserLogin {
}

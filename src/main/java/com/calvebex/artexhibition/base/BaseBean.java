/*
 * Common base for beans: Serializable with a fixed serialVersionUID, and clone() returns Object's
 * shallow copy.
 */
package com.calvebex.artexhibition.base;

import java.io.Serializable;

public class BaseBean implements Cloneable, Serializable{
	private static final long serialVersionUID = 1L;

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}

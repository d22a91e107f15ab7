/*
 * Carries only code and msg. toArtResponse copies both into a new NewArtResponse and leaves its
 * result null.
 */
package com.calvebex.artexhibition.bean.newbean;

import java.io.Serializable;

public class SimpleResponse implements Serializable{

		private static final long serialVersionUID = -1477609349345966116L;

		public String code,msg;



		/**
		 * Each call builds a new object, so changing the returned one does not change this
		 * instance.
		 */
		public NewArtResponse toArtResponse(){
			NewArtResponse artResponse = new NewArtResponse();
			artResponse.code = code;
			artResponse.msg = msg;
			return artResponse;
		}

	}

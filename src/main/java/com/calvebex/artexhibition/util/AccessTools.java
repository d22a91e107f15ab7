/*
 * Reads the commonIP value from config.properties on the classpath and returns it.
 */
package com.calvebex.artexhibition.util;

import java.io.InputStream;
import java.util.Properties;

public class AccessTools {
	
	public static String getCommonIP(){
		String ip = null;
		Properties props = new Properties();  
		try (InputStream in = AccessTools.class.getClassLoader().getResourceAsStream("config.properties")) {
			props.load(in);
			ip = props.getProperty("commonIP");
		} catch (Exception e) {
			e.printStackTrace();
		}  
		// Null when the resource or key is missing, or loading throws.
		return ip;
	}
	
}

package com.calvebex.artexhibition.util;

import java.util.Properties;

public class AccessTools {
	
	public static String getCommonIP(){
		String ip = null;
		Properties props = new Properties();  
		try {
			props.load(AccessTools.class.getClassLoader().getResourceAsStream("config.properties"));
			ip = props.getProperty("commonIP");
		} catch (Exception e) {
			e.printStackTrace();
		}  
		return ip;
	}
	
}

package com.zenviren.entity.enums;

/**
 * Constant names are mixed case, so name() yields "Cloudy", "Sunny" and so on exactly as written.
 */
public enum WeatherType {
	
	Cloudy,//  "多云",
	Sunny,// "晴朗",
	Rain,//"下雨",
	Snow,//"下雪",
	Gale,//"大风"
	
}

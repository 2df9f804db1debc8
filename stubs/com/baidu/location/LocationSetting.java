/*
 * Part of the stand-in for Baidu's location SDK (positioning device); not a class of the SDK.
 * The position the stand-in "measures" comes from system properties, with a default:
 *   ylsh.location.lat      latitude, bd09ll        (default 31.2304)
 *   ylsh.location.lng      longitude, bd09ll       (default 121.4737)
 *   ylsh.location.city     city name               (default 上海市)
 *   ylsh.location.address  street address          (default 上海市黄浦区人民大道200号)
 *   ylsh.location.radius   accuracy radius, metres (default 30)
 * The map search stand-ins (reverse geocode) read the same setting.
 */
package com.baidu.location;

public final class LocationSetting {

	public static final String LATITUDE = "ylsh.location.lat";
	public static final String LONGITUDE = "ylsh.location.lng";
	public static final String CITY = "ylsh.location.city";
	public static final String ADDRESS = "ylsh.location.address";
	public static final String RADIUS = "ylsh.location.radius";

	private LocationSetting() {
	}

	public static double latitude() {
		return number(LATITUDE, 31.2304);
	}

	public static double longitude() {
		return number(LONGITUDE, 121.4737);
	}

	public static String city() {
		return System.getProperty(CITY, "上海市");
	}

	public static String address() {
		return System.getProperty(ADDRESS, "上海市黄浦区人民大道200号");
	}

	public static float radius() {
		return (float) number(RADIUS, 30);
	}

	private static double number(String key, double defaultValue) {
		String value = System.getProperty(key);
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}

package com.zenronix.ylsh.bean;

import java.io.Serializable;

/**
 * A local list row (not from the server): a name and a logo path. StoreAdapter2 reads the logo path
 * as a drawable resource id; sortLetters is the A–Z index letter.
 */
public class StoreBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String logoPath;
	private String sortLetters;

	public StoreBean(String name, String logoPath) {
		this.name = name;
		this.logoPath = logoPath;
	}

	public String getName() {
		return name;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public String getSortLetters() {
		return sortLetters;
	}
}

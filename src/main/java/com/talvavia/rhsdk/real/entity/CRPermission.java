/*
 * An immutable pair of a permission name and its grant state, passed in arrays to
 * RequestPermissionListener.
 */
package com.talvavia.rhsdk.real.entity;

/**
 * One permission of a request and whether the user granted it.
 */
public class CRPermission {
	private final String name;
	private final boolean granted;

	public CRPermission(String name, boolean granted) {
		this.name = name;
		this.granted = granted;
	}

	public String getName() {
		return name;
	}

	public boolean isGranted() {
		return granted;
	}
}

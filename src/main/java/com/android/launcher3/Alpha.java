package com.android.launcher3;

/** Implement this interface to be able to set alpha value of the object. */
public interface Alpha {
	/**
	 * Sets the alpha value; the range is whatever the implementation accepts.
	 */
	public void setAlpha(float alpha);
}

/*
 * Plain bean holding a storage path and a storage signature as strings, with no checks in its
 * getters or setters.
 */
package com.zenviren.util;

public class Video {
	private String storagePath;
	private String storageSignature;
	public String getStoragePath() {
		return storagePath;
	}
	public void setStoragePath(String storagePath) {
		this.storagePath = storagePath;
	}
	public String getStorageSignature() {
		return storageSignature;
	}
	public void setStorageSignature(String storageSignature) {
		this.storageSignature = storageSignature;
	}
	
}

/*
 * Keeps a single shared in-memory copy of one persisted boolean flag, loading it from the default
 * shared preferences when created and reloading it whenever any stored preference changes.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences implements SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String KEY_UPDATE_NEW_VERSION = "KEY_UPDATE_NEW_VERSION";

	private SharedPreferences mPref;

	private boolean isUpdateNewVersion;

	public boolean isUpdateNewVersion() {
		return isUpdateNewVersion;
	}

	/**
	 * Changes only the cached value; nothing is written, so the next change to any stored
	 * preference reloads and replaces it.
	 */
	public void setUpdateNewVersion(boolean isUpdateNewVersion) {
		this.isUpdateNewVersion = isUpdateNewVersion;
	}

	public void saveIsUpdateNewVersion(boolean isUpdateNewVersion){
		this.isUpdateNewVersion = isUpdateNewVersion;
		// commit writes synchronously before returning.
		mPref.edit().putBoolean(KEY_UPDATE_NEW_VERSION, isUpdateNewVersion).commit();
	}

	private Preferences(Context context) {
		mPref = PreferenceManager.getDefaultSharedPreferences(context);
		mPref.registerOnSharedPreferenceChangeListener(this);

		reloadPreferences();
	}

	private void reloadPreferences() {
		isUpdateNewVersion = mPref.getBoolean(KEY_UPDATE_NEW_VERSION, false);
	}

	private static Preferences mInstance = null;

	public static Preferences getInstance(Context context) {
		// The context matters only on the first call; later calls return the existing instance.
		if (mInstance == null) {
			mInstance = new Preferences(context);
		}
		return mInstance;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any key change triggers a reload, not only this flag's key.
		reloadPreferences();
	}
}

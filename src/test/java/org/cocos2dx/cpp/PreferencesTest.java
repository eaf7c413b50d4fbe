/*
 * Robolectric tests check that Preferences keeps the update flag in the default shared preferences
 * and reloads its cached value whenever any stored preference changes. Before each test, a
 * reflective reset drops the static instance so that tests do not share one.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(context);

	@Before
	public void forgetInstance() throws Exception {
		// Nulling the static field lets the next getInstance call start afresh; loadsAndSavesFlag
		// also calls this mid-test to mimic a restart.
		var instance = Preferences.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void loadsAndSavesFlag() throws Exception {
		Preferences.getInstance(context).saveIsUpdateNewVersion(true);
		forgetInstance();
		assertTrue(Preferences.getInstance(context).isUpdateNewVersion());
	}

	@Test
	public void cacheReloadsOnAnyChange() {
		Preferences preferences = Preferences.getInstance(context);
		preferences.setUpdateNewVersion(true);
		assertTrue(preferences.isUpdateNewVersion());
		// Writing an unrelated key is expected to discard the in-memory true, since
		// setUpdateNewVersion never committed the flag.
		stored.edit().putString("other", "changed").commit();
		assertFalse(preferences.isUpdateNewVersion());
		stored.edit().putBoolean("KEY_UPDATE_NEW_VERSION", true).commit();
		assertTrue(preferences.isUpdateNewVersion());
	}
}

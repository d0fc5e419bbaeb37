/*
 * Process-wide wrapper around one private preferences file, offering typed save and read calls
 * keyed by string plus an in-memory flag. Saves go through apply, so the in-memory copy changes at
 * once and the disk write happens in the background.
 */
package com.mirovio.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AstroKafePreference {

	private static AstroKafePreference astroKafePreference  = null;
	private SharedPreferences sharedPreferences ;

	/**
	 * Held only in memory, not in the preferences file: it starts as true in each new process, and
	 * clear leaves it unchanged.
	 */
	private boolean isOverrideResultScreen = true;

	private AstroKafePreference(Context context) {
		sharedPreferences = context.getSharedPreferences("AstroKafePreference",Context.MODE_PRIVATE);
	}

	/**
	 * The first caller's context creates the instance; later calls return it and ignore the
	 * context they pass.
	 */
	public static AstroKafePreference getInstance(Context context) {
		if (astroKafePreference == null) {
		    astroKafePreference = new AstroKafePreference(context);
		}
		return astroKafePreference;
	}

	public void saveDataString(String key, String data){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, data);
		editor.apply();
	}

	public void saveDataLong(String key, long data){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, data);
		editor.apply();
	}
	public void saveDataBoolean(String key, boolean data){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, data);
		editor.apply();
	}
	public void saveDataFloat(String key, float data){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putFloat(key, data);
		editor.apply();
	}
	public void saveDataInt(String key, int data){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, data);
		editor.apply();
	}

	/**
	 * Each getter returns a fixed default when the key is absent: empty string, 0, 0f, 0L or
	 * false. A stored zero or false therefore looks the same as a missing key.
	 */
	public String getDataString(String key){
		if(sharedPreferences!=null)
			return sharedPreferences.getString(key, "");
		return "";
	}

	public void clear(){
	    SharedPreferences.Editor editor = sharedPreferences.edit();
	    editor.clear().apply();
    }

	public int getDataInt(String key){
		if(sharedPreferences!=null)
			return sharedPreferences.getInt(key, 0);
		return 0;
	}

    public boolean getDataBoolean(String key){
		if(sharedPreferences!=null)
			return sharedPreferences.getBoolean(key, false);
		return false;
	}

	public float getDataFloat(String key){
		if(sharedPreferences!=null)
			return sharedPreferences.getFloat(key, 0);
		return 0;
	}

	public long getDataLong(String key){
		if(sharedPreferences!=null)
			return sharedPreferences.getLong(key, 0);
		return 0;
	}

	public boolean isOverrideResultScreen() {
		return isOverrideResultScreen;
	}

	public void setOverrideResultScreen(boolean overrideResultScreen) {
		this.isOverrideResultScreen = overrideResultScreen;
	}
}

/*
 * Stores login, profile, bank, settings and chat values in one private preferences file through
 * named get and set pairs. Each setter writes one key with the shared editor and calls commit.
 * Each getter reads the same key with a default of 0 for ints or null for strings. logout clears
 * the whole file, so every value here resets together. All instances open the same file name, so
 * values written through one are visible to the others.
 */
package com.mirovio.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    Context _context;

    /**
     * 0 is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    int PRIVATE_MODE = 0;
    /**
     * File name for every key below; changing it makes previously saved values unreachable.
     */
    private static final String PREF_NAME = "DoctorApp";
    /**
     * The key strings are what is stored on disk. Editing any value orphans data saved under the
     * old string, even when the constant name stays the same.
     */
    public static final String SESSION_ID = "session_login";
    public static final String VENDOR_ID = "VendorId";
    public static final String EMAIL = "Email";
    public static final String USER_NAME = "UserName";
    public static final String ADDRESS = "address";
    public static final String CITY = "city";
    public static final String LONGBIO = "longBio";
    public static final String SHORTBIO = "shortBio";
    public static final String EXPERINCE = "experince";
    public static final String AGE = "age";
    public static final String GENDER = "gender";
    public static final String PASSWORD = "password";
    public static final String MOBILENO = "mobileNo";
    public static final String CHECK_MUSIC = "checkMusic";
    public static final String CHECK_NOTIFICATION = "checkNotification";
    public static final String CHECK_CHAT = "checkChat";
    public static final String CHAT_ORDER_ID = "chatOrderId";
    public static final String USER_ID = "userId";
    public static final String ChatQuestionReportCallCheck = "chatQuestionReportCallCheck";
    public static final String CheckNotificationMessage = "checkNotificationMessge";
    public static final String CategoryTitle = "categoryTitle";
    public static final String TIMEZONE = "Timezone";
    public static final String CALLHOMEYAWALLET = "callhomeyawallet";



    SharedPreferences pref;
    /**
     * One editor per instance, created in the constructor and reused by every setter and logout;
     * each commit flushes the changes made so far.
     */
    SharedPreferences.Editor editor;
    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        // getSharedPreferences creates the file on first use, so the getters work before anything
        // has been saved and return their defaults.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    /**
     * The session id is kept as an int; a non-int value stored under the same key would make
     * getInt throw ClassCastException.
     */
    public void setSessionId(int sessionId) {
        editor.putInt(SESSION_ID, sessionId);
        // commit writes to disk on the calling thread before returning, unlike apply, so each
        // setter blocks briefly.
        editor.commit();
    }
    public int getSessionId() {
        // Returns 0 when no session id has been stored, including after logout.
        return pref.getInt(SESSION_ID, 0);
    }
    public void setVendorId(int vendorId) {
        editor.putInt(VENDOR_ID, vendorId);
        editor.commit();
    }
    public int getVendorId() {
        return pref.getInt(VENDOR_ID, 0);
    }
    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }
    public String getEmail() {
        // String getters return null, not an empty string, when the key is absent.
        return pref.getString(EMAIL, null);
    }
    public void setUserName(String userName) {
        editor.putString(USER_NAME, userName);
        editor.commit();
    }
    public String getUserName() {
        return pref.getString(USER_NAME, null);
    }
    /**
     * Removes every key in the file, not just login fields: this includes the token, time zone,
     * bank details and the music and notification checks.
     */
    public void logout(){
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
    }
    public void setAddress(String address) {
        editor.putString(ADDRESS, address);
        editor.commit();
    }
    public String getAddress() {
        return pref.getString(ADDRESS, null);
    }
    public void setCity(String city) {
        editor.putString(CITY, city);
        editor.commit();
    }
    public String getCity() {
        return pref.getString(CITY, null);
    }
    /**
     * Stored as an int under the key experince; reads 0 when never set.
     */
    public void setExperince(int experince) {
        editor.putInt(EXPERINCE, experince);
        editor.commit();
    }
    public int getExperince() {
        return pref.getInt(EXPERINCE, 0);
    }
    public void setAge(int age) {
        editor.putInt(AGE, age);
        editor.commit();
    }
    public int getAge(){
        return pref.getInt(AGE, 0);
    }
    public void setGender(String gender) {
        editor.putString(GENDER, gender);
        editor.commit();
    }
    public String getGender() {
        return pref.getString(GENDER, null);
    }
    public void setPassword(String password) {
        editor.putString(PASSWORD, password);
        editor.commit();
    }
    public String getPassword() {
        return pref.getString(PASSWORD, null);
    }
    public void setMobileNo(String mobileNo) {
        editor.putString(MOBILENO, mobileNo);
        editor.commit();
    }
    public String getMobileNo() {
        return pref.getString(MOBILENO, null);
    }
    /**
     * Int flag with no range check; any int is stored as given, and 0 is returned when unset.
     */
    public void setCheckMusic(int checkMusic) {
        editor.putInt(CHECK_MUSIC, checkMusic);
        editor.commit();
    }
    public int getCheckMusic() {
        return pref.getInt(CHECK_MUSIC, 0);
    }
    public void setCheckNotification(int checkNotification) {
        editor.putInt(CHECK_NOTIFICATION, checkNotification);
        editor.commit();
    }
    public int getCheckNotification() {
        return pref.getInt(CHECK_NOTIFICATION, 0);
    }
    public void setCheckChat(int checkChat) {
        editor.putInt(CHECK_CHAT, checkChat);
        editor.commit();
    }
    public int getCheckChat() {
        return pref.getInt(CHECK_CHAT, 0);
    }

    /**
     * Overwrites the single stored chat order id; only the latest value is kept.
     */
    public void setChatOrderId(int chatOrderId) {
        editor.putInt(CHAT_ORDER_ID, chatOrderId);
        editor.commit();
    }
    public int getChatOrderId() {
        return pref.getInt(CHAT_ORDER_ID, 0);
    }
    public void setUserId(int userId) {
        editor.putInt(USER_ID, userId);
        editor.commit();
    }
    public int getUserId() {
        return pref.getInt(USER_ID, 0);
    }

    public void setChatQuestionReportCallCheck(int chatQuestionReportCallCheck) {
        editor.putInt(ChatQuestionReportCallCheck, chatQuestionReportCallCheck);
        editor.commit();
    }
    public int getChatQuestionReportCallCheck() {
        return pref.getInt(ChatQuestionReportCallCheck, 0);
    }
    public void setCheckNotificationMessge(int checkNotificationMessge) {
        editor.putInt(CheckNotificationMessage, checkNotificationMessge);
        editor.commit();
    }
    public int getCheckNotificationMessge() {
        return pref.getInt(CheckNotificationMessage, 0);
    }
    public void setCategoryTitle(String categoryTitle) {
        editor.putString(CategoryTitle, categoryTitle);
        editor.commit();
    }
    public String getCategoryTitle() {
        return pref.getString(CategoryTitle, null);
    }


    /**
     * Declared here rather than with the other keys, which makes no difference: static constants
     * are set before any instance method runs.
     */
    public static final String TOKEN = "token";
    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }
    public String getToken() {
        return pref.getString(TOKEN, null);
    }


    public void setProfileImage(String profileImage) {
        // PROFILEIMAGE is declared further down, which Java allows because it is a compile-time
        // constant read inside a method body.
        editor.putString(PROFILEIMAGE, profileImage);
        editor.commit();
    }
    public String getProfileImage() {
        return pref.getString(PROFILEIMAGE, null);
    }

    public static final String PROFILEIMAGE = "profileImage";

    public void setLongbio(String longbio) {
        editor.putString(LONGBIO, longbio);
        editor.commit();
    }
    public String getLongbio() {
        return pref.getString(LONGBIO, null);
    }
    public void setShortbio(String shortbio) {
        editor.putString(SHORTBIO, shortbio);
        editor.commit();
    }
    public String getShortbio() {
        return pref.getString(SHORTBIO, null);
    }
    //bank account and basic details
    public static final String BANKACCOUNTNAME = "bankAccountName";
    /**
     * Keys for the account detail strings set below; each getter returns null until its setter has
     * run.
     */
    public static final String IFSCCODE = "ifscCode";
    public static final String BANKACCOUNT = "bankAccount";
    public static final String BANKNAME = "bankName";
    public static final String PANCARDNUMBER = "panCardNumber";

    public void setBankaccountname(String bankaccountname) {
        editor.putString(BANKACCOUNTNAME, bankaccountname);
        editor.commit();
    }
    public String getBankaccountname() {
        return pref.getString(BANKACCOUNTNAME, null);
    }
    public void setIfsccode(String ifsccode) {
        editor.putString(IFSCCODE, ifsccode);
        editor.commit();
    }
    public String getIfsccode() {
        return pref.getString(IFSCCODE, null);
    }

    public void setBankaccount(String bankaccount) {
        editor.putString(BANKACCOUNT, bankaccount);
        editor.commit();
    }
    public String getBankaccount() {
        return pref.getString(BANKACCOUNT, null);
    }
    public void setBankname(String bankname) {
        editor.putString(BANKNAME, bankname);
        editor.commit();
    }
    public String getBankname() {
        return pref.getString(BANKNAME, null);
    }
    public void setPancardnumber(String pancardnumber) {
        editor.putString(PANCARDNUMBER, pancardnumber);
        editor.commit();
    }
    public String getPancardnumber() {
        return pref.getString(PANCARDNUMBER, null);
    }

    /**
     * Stores any string without checking that it is a valid zone id; null is returned until set.
     */
    public void setTimeZone(String tz) {
        editor.putString(TIMEZONE, tz);
        editor.commit();
    }
    public String getTimeZone() {
        return pref.getString(TIMEZONE, null);
    }


    //send callHomeYaWallet
    public void setCallHomeYaWallet(int callhomeyawallet) {
        // Int value under callhomeyawallet; reads 0 until set and is cleared by logout like every
        // other key.
        editor.putInt(CALLHOMEYAWALLET, callhomeyawallet);
        editor.commit();
    }
    public int getCallHomeYaWallet() {
        return pref.getInt(CALLHOMEYAWALLET, 0);
    }




}

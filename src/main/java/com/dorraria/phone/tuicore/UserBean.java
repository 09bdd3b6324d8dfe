/*
 * Caches the signed-in user's fields in one process-wide instance. The instance is loaded once
 * from SharedPreferences and written back in full on every change. Each setter updates memory
 * first, then save() rewrites all four keys, so the file always mirrors the instance.
 * TUIConfig.init must have run before the first getInstance, because reading the preferences needs
 * the application context.
 */
package com.dorraria.phone.tuicore;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdalor.common.Params;

/**
 * The signed-in user's data, kept in the SharedPreferences file Params.SAVE_LOGIN_INFO with one
 * key per field. Every field is a string and never null.
 */
public class UserBean {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_BIND = "is_bind";
    private static final String KEY_ICON = "icon";
    private static final String KEY_NAME = "name";

    private static UserBean sUserBean;

    public String token = "";
    public String is_bind = "";
    public String icon = "";
    public String name = "";

    /**
     * Loads the stored values on the first call and returns the same instance afterwards.
     */
    public static synchronized UserBean getInstance() {
        // The values load only once; the instance does not see values that other code writes to
        // the preferences file later.
        if (sUserBean == null) {
            sUserBean = new UserBean();
            SharedPreferences sp = getPreferences();
            sUserBean.token = sp.getString(KEY_TOKEN, "");
            sUserBean.is_bind = sp.getString(KEY_IS_BIND, "");
            sUserBean.icon = sp.getString(KEY_ICON, "");
            sUserBean.name = sp.getString(KEY_NAME, "");
        }
        return sUserBean;
    }

    public void setIsBind(String isBind) {
        is_bind = isBind;
        save();
    }

    public void setLoginInfo(String name, String token) {
        this.name = name;
        this.token = token;
        save();
    }

    /**
     * Empties every field and saves, so the next start sees no signed-in user.
     */
    public void cleanUserInfo() {
        token = "";
        is_bind = "";
        icon = "";
        name = "";
        save();
    }

    /**
     * commit() writes synchronously, so the values are on disk by the time the setter returns.
     */
    private void save() {
        getPreferences().edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_IS_BIND, is_bind)
                .putString(KEY_ICON, icon)
                .putString(KEY_NAME, name)
                .commit();
    }

    private static SharedPreferences getPreferences() {
        return TUIConfig.getAppContext().getSharedPreferences(Params.SAVE_LOGIN_INFO, Context.MODE_PRIVATE);
    }
}

package com.quavatec.android.client.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * App, device and locale helpers, input checks and the common progress dialog.
 */
public class AppUtil {

    /** package of the chat app whose share channel the e-key screen offers */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** hotel mode value sent at lock init when the key is in hotel mode */
    private static final int HOTEL_MODE_ON = 1;

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion() {
        return getAppVersion(MyApplication.getContext());
    }

    /**
     * Version name of the app, "1.0" when the package manager has none.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null && !TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through
        }
        return "1.0";
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Hotel-mode value given to the server when a key in hotel mode is initialised.
     */
    public static int getHotelModeValue(VirtualKey key) {
        return key != null && key.getHotelMode() == HOTEL_MODE_ON ? HOTEL_MODE_ON : 2;
    }

    /**
     * Language code the server expects: language and region, e.g. "zhCN", "zhTW", "enUS".
     */
    public static String getLocaleLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if ("zh".equals(language) && TextUtils.isEmpty(country)) {
            country = "Hant".equals(locale.getScript()) ? "TW" : "CN";
        }
        return language + country;
    }

    /**
     * The locale of the device, whatever the app shows.
     */
    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * Applies the language saved in the settings, or the device's.
     */
    public static void setLan(Context context) {
        String language = (String) SPUtils.get(context, "language", "");
        String country = (String) SPUtils.get(context, "country", "");
        Locale locale = TextUtils.isEmpty(language) ? getSystemLanguage() : new Locale(language, country);
        setLan(context, locale);
    }

    @SuppressWarnings("deprecation")
    public static void setLan(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Locale.setDefault(locale);
    }

    /**
     * Last known position of the phone, null when unknown or not allowed.
     */
    @SuppressLint("MissingPermission")
    public static Location getLocation() {
        LocationManager manager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            List<String> providers = manager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The waiting dialog of the screens: a spinner on a transparent window.
     */
    public static Dialog greProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Account password rule: 6 to 20 characters with at least one letter and one digit; tells the
     * user when it is not met.
     */
    public static boolean isValidPassword(String password) {
        boolean valid = password != null && password.length() >= 6 && password.length() <= 20;
        if (valid) {
            boolean letter = false;
            boolean digit = false;
            for (int i = 0; i < password.length(); i++) {
                char c = password.charAt(i);
                if (Character.isLetter(c)) {
                    letter = true;
                } else if (Character.isDigit(c)) {
                    digit = true;
                }
            }
            valid = letter && digit;
        }
        if (!valid) {
            CommonUtils.showLongMessage(R.string.words_password_rule);
        }
        return valid;
    }

    /**
     * Whether the text holds an emoji or another character outside the basic planes.
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWeChatAppInstalled() {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Static helpers that read device facts for outgoing requests (connectivity, version code, first
 * account, device id, telephony) and build the shared ad request and the no-connection image. Each
 * method reads only the Context it is given and keeps no state between calls.
 */
package mobi.obverio.showtime.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;

import mobi.obverio.showtime.R;

/**
 * Device facts sent with requests (network, app version, account, device id, call support) and
 * the ad request and no-connection image that screens build.
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable. A network that exists but is still connecting also counts as unavailable.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The version code from the manifest, or 0 when the package can't be read.
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The first Google account's name, or "" when the device has none.
     */
    public static String getAccountEmail(Context context) {
        // The account type limits the result to Google accounts. With several accounts, the
        // array's order decides which name is returned.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : "";
    }

    public static String getDeviceId(Context context) {
        // String.valueOf turns a missing setting (null) into the text "null", so this never
        // returns null.
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    public static AdRequest createAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    public static boolean canMakeCalls(Context context) {
        // True only when the device reports telephony hardware. A tablet without a phone radio
        // gives false.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static ImageView createNoConnectionImage(Context context) {
        ImageView imageView = new ImageView(context);
        // The image takes full width and wraps its height. Its LinearLayout params fit a
        // LinearLayout parent.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.drawable.no_connection);
        // Gives screen readers a text for an image that has none of its own.
        imageView.setContentDescription("No connection");
        return imageView;
    }
}

/*
 * Shared screen setup: onCreate inflates the layout a subclass names through getLayoutId, makes an
 * optional toolbar the action bar with an up arrow, and tints the status bar with the dark primary
 * colour. A snack bar for messages is built on first request and reused afterwards.
 */
package mobi.obverio.showtime.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import com.github.mrengineer13.snackbar.SnackBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import mobi.obverio.showtime.R;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {

    Toolbar toolbar;
    private SnackBar snackBar;

    /**
     * Read once, in onCreate, and passed to setContentView.
     */
    protected abstract int getLayoutId();

    /**
     * Creates the SnackBar on the first call and returns that same instance on every later call.
     */
    public SnackBar getSnackBar() {
        if (snackBar == null) {
            snackBar = new SnackBar(this);
        }

        return snackBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        toolbar = findViewById(R.id.toolbar);
        // Layouts with no view of id toolbar skip the action bar setup.
        if (null != toolbar) {

            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar was called on the
            // line before.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The translucent flag is set before the tint manager is built, because the manager reads
        // the window's translucent status setting when it is constructed.
        setTranslucentStatusBar();

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.color_primary_dark));
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19) on, so older versions skip it. The tint
     * manager in onCreate colours the area behind the status bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            getWindow().setAttributes(winParams);
        }
    }

}

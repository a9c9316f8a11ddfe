/*
 * Tests the suggestion form and MainActivity's push registration under Robolectric. The checks
 * cover what the screens show, the form posts the ContentServer records, and the stored
 * registration id. The server's records are shared across tests, so each test first reads an
 * endpoint's post count and checks only the posts added after it. Results are also fed in directly
 * through onSubmitResult and onRegistrationResult to reach each kind of reply. AppHost.Route sends
 * registration traffic to servers that fail, to check how many times the app retries.
 */
package mobi.obverio.showtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.solnedex.internal.ApiResponse;
import com.solnedex.internal.AppPreferences;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import mobi.obverio.showtime.activity.MainActivity;
import mobi.obverio.showtime.activity.SuggestionActivity;
import stub.server.ContentServer;

/**
 * The feedback form (choices, Submit, account email, sending and its replies) and the device's
 * push registration on start.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Host plus path, the key passed to ContentServer's posts.
     */
    private static final String FEEDBACK = "feedback.example/api/v1/feedback";
    private static final String PUSH = "push.example/newgcm/api/customer";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives the device one account of the type getAccountEmail reads, so the form's email field
     * and the registration post both carry this address.
     */
    @Before
    public void addGoogleAccount() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("ann@mail.example", "com.google"));
    }

    @After
    public void restorePlayServices() {
        // The registration test changes this availability. Resetting it after every test keeps a
        // failure there from affecting later tests.
        GooglePlayServicesUtil.setAvailability(0);
    }

    private static List<Map<String, String>> posts(String endpoint) {
        // Each element is one recorded post's form fields, keyed by name.
        return ContentServer.shared().posts(endpoint);
    }

    private static ApiResponse reply(String status) {
        // Only the status varies. The message is always "m".
        return new Gson().fromJson("{\"status\":\"" + status + "\",\"message\":\"m\"}", ApiResponse.class);
    }

    private static boolean shows(Activity activity, String text) {
        // android.R.id.content covers the whole activity layout, including any message shown after
        // a reply.
        return AppHost.visibleTexts(activity.findViewById(android.R.id.content)).contains(text);
    }

    /** Taps the view; idling lets the next tap through the app's debounce. */
    private static void tap(int id, Activity activity) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form with a message and a name typed in. */
    private static SuggestionActivity filledForm(String name) {
        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.edittext_message)).setText("Great app");
        ((TextView) form.findViewById(R.id.edittext_sender_name)).setText(name);
        return form;
    }

    @Test
    public void formOffersMatchingSubjectsEnablesSubmitAndPicksAccount() {
        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        Spinner iAm = form.findViewById(R.id.spinner_i_am);
        Spinner iWant = form.findViewById(R.id.spinner_i_want);
        String[] roles = form.getResources().getStringArray(R.array.suggestion_i_am_dropdown);
        int[] subjects = {R.array.suggestion_user_want_dropdown, R.array.suggestion_hall_owner_want_dropdown,
                R.array.suggestion_movie_producer_want_dropdown};
        // Three roles. Selecting each must load exactly its matching subject array into the second
        // spinner, in order.
        assertEquals(3, iAm.getCount());
        for (int i = 0; i < 3; i++) {
            iAm.setSelection(i);
            // Idling lets the selection listener run and refill the subject spinner before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(roles[i], iAm.getSelectedItem());
            List<Object> offered = new ArrayList<>();
            for (int j = 0; j < iWant.getCount(); j++) {
                offered.add(iWant.getItemAtPosition(j));
            }
            assertEquals(Arrays.asList(form.getResources().getStringArray(subjects[i])), offered);
        }

        TextView message = form.findViewById(R.id.edittext_message);
        TextView name = form.findViewById(R.id.edittext_sender_name);
        TextView submit = form.findViewById(R.id.button_suggestion_submit);
        message.setText("Great app");
        // Submit stays disabled until both message and name have text, and a message of only
        // spaces counts as empty again.
        assertFalse(submit.isEnabled());
        name.setText("Ann");
        assertTrue(submit.isEnabled());
        message.setText("  ");
        assertFalse(submit.isEnabled());

        TextView email = form.findViewById(R.id.edittext_sender_email);
        // Prefilled from the account added in addGoogleAccount.
        assertEquals("ann@mail.example", email.getText().toString());
        tap(R.id.edittext_sender_email, form);
        // Tapping the email field starts an account chooser for a result with request code 1. The
        // account name in the result replaces the field's text.
        IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "bob@mail.example"));
        assertEquals("bob@mail.example", email.getText().toString());
    }

    @Test
    public void submitPostsFormShowsReplyAndClosesAfterTwoSeconds() {
        SuggestionActivity form = filledForm("Ann");
        ((TextView) form.findViewById(R.id.edittext_sender_phone)).setText("9800000000");
        int sent = posts(FEEDBACK).size();
        // The count is read before the tap, so the checks below look only at this test's post.
        tap(R.id.button_suggestion_submit, form);
        // Submit is disabled as soon as it is tapped, so a second tap can't send the form again
        // while the request is in flight.
        assertFalse(form.findViewById(R.id.button_suggestion_submit).isEnabled());
        AppHost.idleUntil(() -> shows(form, "Thank you for your feedback."));
        assertEquals(sent + 1, posts(FEEDBACK).size());
        // The post carries the selected role and subject, the typed message, name and phone, and
        // the prefilled email, and no other fields.
        assertEquals(Map.of("user_type", "Movie goer", "subject", "Suggest a feature", "message", "Great app",
                "name", "Ann", "phone", "9800000000", "email", "ann@mail.example"), posts(FEEDBACK).get(sent));
        // The form stays open while the reply shows and finishes only after two seconds of looper
        // time.
        assertFalse(form.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
    }

    @Test
    public void failedOrOfflineSubmitLetsUserRetry() {
        // An em space passes the form's trim, but the server finds the name blank.
        SuggestionActivity form = filledForm("\u2003");
        TextView submit = form.findViewById(R.id.button_suggestion_submit);
        // The server rejects the blank name. The reply shows its message and Submit comes back on.
        tap(R.id.button_suggestion_submit, form);
        AppHost.idleUntil(submit::isEnabled);
        assertTrue(shows(form, "Message and name are required."));
        // A reply with status "done" and an IOException without a reply both show the generic
        // error and re-enable Submit. Submit is disabled before each call so that re-enabling can
        // be seen.
        for (ApiResponse other : new ApiResponse[] {reply("done"), null}) {
            submit.setEnabled(false);
            form.onSubmitResult(other == null ? new IOException() : null, other);
            assertTrue(submit.isEnabled());
            assertTrue(shows(form, "Error sending feedback. Please try again"));
        }
        // A call with neither error nor reply still re-enables Submit. No shown text is checked in
        // this case.
        submit.setEnabled(false);
        form.onSubmitResult(null, null);
        assertTrue(submit.isEnabled());

        // With no active network, isNetworkAvailable is false, so the tap shows the connection
        // message and no post is sent.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        int sent = posts(FEEDBACK).size();
        tap(R.id.button_suggestion_submit, form);
        assertTrue(shows(form, "Please check your internet connection and try again."));
        assertEquals(sent, posts(FEEDBACK).size());

        // The action bar's home item finishes the form.
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertTrue(form.isFinishing());
    }

    @Test
    public void registersDeviceOnceAndAgainOnlyAfterFailedReplies() throws IOException {
        // With any availability other than 0, the activity finishes right after setup, before
        // registering.
        GooglePlayServicesUtil.setAvailability(5);
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        GooglePlayServicesUtil.setAvailability(0);

        int sent = posts(PUSH).size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the post has arrived and the id is stored, since both happen after the
        // reply.
        AppHost.idleUntil(() -> posts(PUSH).size() > sent && !AppPreferences.getRegistrationId(app).isEmpty());
        String id = AppPreferences.getRegistrationId(app);
        // The first post holds the stored id, the manifest's version code as text, the account
        // from addGoogleAccount and the device id as getDeviceId reads it.
        assertEquals(Map.of("regid", id, "appversion", "1", "email", "ann@mail.example", "deviceid",
                String.valueOf(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID))),
                posts(PUSH).get(sent));

        // A second start, then five results are fed in: three statuses, a null reply and a
        // transport error. Together these add exactly three posts beyond the first, giving sent +
        // 4 in all. The stored id never changes, and the last post still carries it.
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String status : new String[] {"success", "Error", "pending"}) {
            main.onRegistrationResult(null, reply(status));
        }
        main.onRegistrationResult(null, null);
        main.onRegistrationResult(new IOException(), null);
        AppHost.idleUntil(() -> posts(PUSH).size() >= sent + 4);
        // Waiting one more second after the count reaches four shows that no late extra post
        // follows.
        waitOneSecond();
        assertEquals(sent + 4, posts(PUSH).size());
        assertEquals(id, AppPreferences.getRegistrationId(app));
        assertEquals(id, posts(PUSH).get(sent + 3).get("regid"));

        // A server that keeps sending empty replies, then one that refuses connections.
        int refusing;
        // Binding port 0 picks a free loopback port. The socket closes at the end of the block,
        // leaving nothing listening there.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            refusing = socket.getLocalPort();
        }
        for (int port : new int[] {AppHost.emptyReplyServer(), refusing}) {
            // For each failing server, a fresh activity gets a transport error. The route must
            // then see exactly three requests, and the extra second shows that no fourth one
            // follows.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Closing the route at the end of each pass ends the redirect before the next server
            // or test.
            try (AppHost.Route route = new AppHost.Route("push.example", port)) {
                again.onRegistrationResult(new IOException(), null);
                AppHost.idleUntil(() -> route.requests.get() >= 3);
                waitOneSecond();
                assertEquals(3, route.requests.get());
            }
        }
    }

    private static void waitOneSecond() {
        // The condition turns true only as time passes, so idleUntil idles the looper for one
        // second and never fails.
        long end = System.currentTimeMillis() + 1000;
        AppHost.idleUntil(() -> System.currentTimeMillis() > end);
    }
}

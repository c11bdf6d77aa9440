/*
 * Covers the two registration screens against a local server that records every request and
 * answers register, image upload and setInfomation with fixed users. The first test goes from the
 * welcome screen to the phone screen and checks the code and register requests and the stored
 * token. The second test starts the profile screen with a stored token, fakes the device's photo
 * store and a crop app, and picks an avatar through the gallery and crop results. It then fills in
 * the nickname and sex, tries two birthdays, submits, and checks the upload, the profile request
 * and the new token. The helpers walk the view tree to reach the date picker and its OK button.
 */
package com.solnono.veil.moudle.entrance.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gallery.GalleryActivity;
import com.solnono.veil.moudle.entrance.login.LoginRegisterActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Registering: phone number, SMS code and password on the phone screen, then avatar, nickname,
 * birthday (18 or older), sex and submit on the profile screen, which opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Each entry is the path plus either the form body or, for uploads, the Authorization header;
     * it is filled on the server's thread, hence the synchronized add.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Static, because Robolectric creates the provider itself and the provider can only reach the
     * file through a static field; it must be set before the gallery queries.
     */
    private static File photo;

    /** The device's photos: one JPEG. */
    public static class Photos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the caller's projection, so the four values in the
            // row must match a projection of four columns, in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{photo.getAbsolutePath(), photo.getName(), 1700000000L, 1});
            return cursor;
        }

        /**
         * The rest of the provider is inert: nothing can be inserted, deleted or updated.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        YJApplication.getInstance().getSp().saveNetIp("198.51.100.7");
    }

    private AppServer server() throws IOException {
        AppServer server = new AppServer();
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String line = request.getRequestLine();
                synchronized (requests) {
                    requests.add(line.substring(line.indexOf("/app/"), line.lastIndexOf(' ')) + " "
                            + (line.contains("image/upload") ? request.getHeader("Authorization") : request.getBody().readUtf8()));
                }
                if (line.contains("/register/register")) {
                    // Register gives token tk9 and sex -1; the first test expects tk9 to be stored
                    // afterwards.
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":9,\"sex\":-1,\"token\":\"tk9\",\"mobile\":\"13800000001\"}}");
                } else if (line.contains("/image/upload")) {
                    // The uploaded image gets id 55, which setInfomation must then send as
                    // headerImgId.
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":55}}");
                } else if (line.contains("/setInfomation")) {
                    // Profile save gives token tk10, which must replace tk9 once the profile is
                    // submitted.
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":9,\"sex\":1,\"token\":\"tk10\","
                            + "\"nickName\":\"Mia\",\"photoId\":3,\"headerImgId\":55,\"birthday\":\"2000-01-01\"}}");
                }
                return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
            }
        });
        return server;
    }

    /** The next screen the activity starts, skipping permission requests. */
    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // Skips started intents whose action is the permission-request action and returns the
        // first other intent.
        AppServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        return next[0];
    }

    @Test
    public void aNewUserRegistersWithPhoneCodeAndPassword() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        try (AppServer server = server()) {
            Activity welcome = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
            Thread.sleep(1600); // taps within 1.5 s of the last one (in any test) are ignored
            welcome.findViewById(R.id.ry_register).performClick();
            // The phone screen is built from the intent the welcome screen sent.
            RegisterPhoneActivity phone = Robolectric.buildActivity(RegisterPhoneActivity.class, next(welcome)).setup().get();

            ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000001");
            TextView getCode = phone.findViewById(R.id.tv_get_code);
            // Typing the phone number must come before this tap, since the code request carries it
            // as mobile.
            Finger.tap(getCode);
            // The code is sent and the button counts down the minute.
            AppServer.await(() -> getCode.getText().toString().matches("\\d+秒"));
            ((EditText) phone.findViewById(R.id.et_code)).setText("4321");
            ((EditText) phone.findViewById(R.id.et_pwd)).setText("secret1");
            Finger.eyeShowsAndHides(phone.findViewById(R.id.iv_close_open), phone.findViewById(R.id.et_pwd));
            phone.findViewById(R.id.ry_next).performClick();

            assertEquals(RegisterUserInfoActivity.class.getName(), next(phone).getComponent().getClassName());
            assertEquals("/app/user/register/sendValidateCode mobile=13800000001", requests.get(0));
            String register = requests.get(1);
            // Only the start of the body is compared: the fixed password hash string, the code,
            // the fix from above, an empty address, the IP and an empty code, with whatever
            // follows left unchecked.
            assertTrue(register, register.startsWith("/app/user/register/register mobile=13800000001&password=e5e86212b9af265ceaa0d65f329d0f32"
                    + "&validCode=4321&longitude=121.5&latitude=31.2&address=&ip=198.51.100.7&code=&"));
            // Storing tk9 shows the register reply's token was saved before the profile screen
            // opened.
            assertEquals("tk9", YJApplication.getInstance().getSp().getUserToken());
        }
    }

    @Test
    public void theNewUserCompletesTheProfileAndReachesTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds the token the first test ends with, so this test can start directly on the profile
        // screen.
        YJApplication.getInstance().getSp().saveUserToken("tk9");
        photo = new File(app.getExternalFilesDir("DCIM"), "me.jpg");
        writeJpeg(photo);
        // Registered under the media authority, so the gallery's photo query is answered by Photos
        // with the single me.jpg.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        // An app that crops images.
        ComponentName crop = new ComponentName("com.example.crop", "com.example.crop.CropActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(crop);
        IntentFilter cropFilter = new IntentFilter("com.android.camera.action.CROP");
        cropFilter.addCategory(Intent.CATEGORY_DEFAULT);
        cropFilter.addDataType("image/*");
        // A crop activity that accepts the crop action for images must exist, so that the profile
        // screen finds a crop target and starts it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(crop, cropFilter);

        try (AppServer server = server()) {
            RegisterUserInfoActivity info = Robolectric.buildActivity(RegisterUserInfoActivity.class).setup().get();

            // Avatar: tap it, choose the album, pick the photo, crop it.
            Finger.tap(info.findViewById(R.id.iv_head));
            // The avatar tap opens a dialog, and this option in it leads to the gallery pick.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
            Intent pick = next(info);
            // The gallery is built from the pick intent, so its result can be handed back to the
            // profile screen below.
            GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
            RecyclerView grid = gallery.findViewById(R.id.galleryRecyclerView);
            AppServer.await(() -> grid.getChildCount() == 2); // the camera tile and the photo
            // Index 1 skips the camera tile at index 0 and picks the photo.
            grid.getChildAt(1).findViewById(R.id.picture).performClick();
            AppServer.await(gallery::isFinishing);
            // Hands the gallery's result code and data back to the profile screen, as the system
            // would when the gallery closes.
            shadowOf(info).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
            Intent cropping = next(info);
            // The crop app's output is faked by writing a JPEG to the file URI the crop intent
            // asked for, before its success is reported.
            writeJpeg(new File(((Uri) cropping.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            shadowOf(info).receiveResult(cropping, Activity.RESULT_OK, new Intent());
            // The upload runs after the crop result, and this toast is its success message.
            AppServer.await(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));

            ((EditText) info.findViewById(R.id.et_user_nick)).setText("Mia");
            info.findViewById(R.id.man_rb).performClick();
            info.findViewById(R.id.women_rb).performClick();
            // Tapping man then women leaves man unchecked, because only the last choice stays
            // selected.
            assertFalse(((RadioButton) info.findViewById(R.id.man_rb)).isChecked());

            // Birthday: 17 years back is refused and the picker stays; 18 years back is taken.
            info.findViewById(R.id.ry_sr).performClick();
            ViewGroup content = info.findViewById(android.R.id.content);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // The picker is searched for in the screen's content view, and its first NumberPicker
            // is taken as the year wheel.
            turnYear(content, year - 17);
            find(content, info.getString(android.R.string.ok)).performClick();
            // Only 17 years back from this year is refused with the noiseTip toast, and the
            // birthday field stays empty.
            assertEquals(info.getString(R.string.noiseTip), ShadowToast.getTextOfLatestToast());
            assertEquals("", ((TextView) info.findViewById(R.id.tv_shengri)).getText().toString());
            turnYear(content, year - 18);
            find(content, info.getString(android.R.string.ok)).performClick();
            String birthday = ((TextView) info.findViewById(R.id.tv_shengri)).getText().toString();
            // With 18 years back, the shown date starts with that year and a dash; the whole
            // string is reused below to check the request.
            assertTrue(birthday, birthday.startsWith((year - 18) + "-"));

            info.findViewById(R.id.ry_next).performClick();
            assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
            // Index 0 is the upload, and it carries the token seeded for this test.
            assertEquals("/app/common/image/upload Bearer tk9", requests.get(0));
            // The profile body sends the upload's id 55, the nickname, the chosen birthday and
            // sex=1, with province, city and invite code empty.
            assertEquals("/app/user/private/setInfomation headerImgId=55&nickName=Mia&birthday=" + birthday
                    + "&sex=1&province=&city=&inviteCode=", requests.get(1));
            assertEquals("tk10", YJApplication.getInstance().getSp().getUserToken());
        }
    }

    /**
     * Creates the parent directories first, then writes a 200 by 200 blank bitmap as a JPEG at
     * quality 90.
     */
    private static void writeJpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Turns the picker's year wheel (its first wheel) the way a finger does. */
    private static void turnYear(View root, int year) {
        NumberPicker wheel = first(root, NumberPicker.class);
        int old = wheel.getValue();
        // setValue does not notify the listener, so the listener is called by hand with the old
        // and new values, as a real turn would be.
        wheel.setValue(year);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, year);
    }

    /**
     * Searches depth first with the root checked first, and returns the first view of the type or
     * null; for a NumberPicker it also stops on the root before looking at its children.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Matches a TextView, including a button, whose text equals the given string exactly;
        // contentEquals also compares styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.solnono.veil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;

import com.solnono.veil.global.application.YJApplication;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * The app on this machine's servers (`bash stubs/server/servers.sh start`, which passes
 * -Dveil.servers=target/servers): opens the app from its launcher as LaunchTest does, follows the
 * screens it opens, and prints where it lands. The settings in app.properties point it at the
 * servers, and the app's data (its login, as a phone keeps it) stays in target/servers/device
 * from one start to the next. Not a test of its own: `mvn -B` leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RunApp.Phone.class, shadows = RunApp.PhoneGeocoder.class)
public class RunApp {

    /** The app on a phone that keeps its data: restored from the device folder before the app starts. */
    public static class Phone extends YJApplication {
        @Override
        public void onCreate() {
            // Bugly starts its upgrade module in the app's own process only, named by
            // /proc/<pid>/cmdline, which this host lacks for the app's pid: Bugly then names it by the pid
            Beta.initProcessName = String.valueOf(Process.myPid());
            String servers = System.getProperty("veil.servers");
            if (servers != null) {
                Properties settings = new Properties();
                try (InputStream in = new FileInputStream(new File(servers, "app.properties"))) {
                    settings.load(in);
                    copy(new File(servers, "device").toPath(), getDataDir().toPath());
                } catch (IOException e) {
                    throw new IllegalStateException("Start the servers first: bash stubs/server/servers.sh up", e);
                }
                for (String name : settings.stringPropertyNames()) {
                    if (name.contains(".")) {
                        System.setProperty(name, settings.getProperty(name));
                    }
                }
                getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit()
                        .putString("xmpp_host", settings.getProperty("xmpp_host")).commit();
            }
            super.onCreate();
        }
    }

    /**
     * The phone lets the app locate it (Shanghai, or -Dveil.location=lat,lon,city,province), its
     * geocoder knows places there, and it plays videos.
     */
    public static void locatePhone() {
        String[] place = System.getProperty("veil.location", "31.2304,121.4737,上海市,上海市").split(",");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(place[0]));
        fix.setLongitude(Double.parseDouble(place[1]));
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // the places the phone's geocoder knows: its own, and two near it
        PhoneGeocoder.places.clear();
        PhoneGeocoder.places.add(place(place, "人民广场", "人民路1号", 0));
        PhoneGeocoder.places.add(place(place, "火车站", "站前路2号", 0.01));
        PhoneGeocoder.places.add(place(place, "图书馆", "文化路3号", -0.01));
        // the phone's player reads a video's length (a second) from any address
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static Address place(String[] phone, String name, String street, double offset) {
        Address address = new Address(Locale.CHINA);
        address.setLatitude(Double.parseDouble(phone[0]) + offset);
        address.setLongitude(Double.parseDouble(phone[1]) + offset);
        address.setFeatureName(phone[2] + name);
        address.setAddressLine(0, phone[2] + street);
        address.setLocality(phone[2]);
        address.setAdminArea(phone[3]);
        return address;
    }

    /**
     * The phone's geocoder, which every Geocoder of the run shares: a point answers with the places
     * the phone knows, the nearest first; a name with those whose name or street contains it (the
     * part before a comma: the search adds its city after one).
     */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        static final List<Address> places = new CopyOnWriteArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> nearest = new ArrayList<>(places);
            nearest.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)));
            return nearest.subList(0, Math.min(maxResults, nearest.size()));
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            String name = locationName.split(",")[0].trim();
            List<Address> found = new ArrayList<>();
            for (Address address : places) {
                if (found.size() < maxResults && !name.isEmpty()
                        && (address.getFeatureName().contains(name) || address.getAddressLine(0).contains(name))) {
                    found.add(address);
                }
            }
            return found;
        }
    }

    /** Follows the screens the app opens until none opens for five seconds; returns the last. */
    public static Activity follow(Activity screen, StringBuilder path) throws Exception {
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = LaunchTest.open(next);
                path.append(" -> ").append(screen.getClass().getSimpleName());
                quietUntil = System.currentTimeMillis() + 5000;
            }
            Thread.sleep(50);
        }
        return screen;
    }

    /** Keeps the app's data in the device folder for the next start. */
    public static void saveDevice() throws IOException {
        String servers = System.getProperty("veil.servers");
        if (servers != null) {
            Path device = new File(servers, "device").toPath();
            delete(device);
            copy(RuntimeEnvironment.getApplication().getDataDir().toPath(), device);
        }
    }

    @Test
    public void openTheApp() throws Exception {
        locatePhone();
        StringBuilder path = new StringBuilder();
        Activity screen = LaunchTest.open(LaunchTest.launcher());
        path.append(screen.getClass().getSimpleName());
        screen = follow(screen, path);
        StringBuilder shown = new StringBuilder();
        LaunchTest.texts(screen.getWindow().getDecorView(), shown);
        System.out.println("The app opened " + path + "; it shows" + shown);
        saveDevice();
    }

    private static void copy(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(f);
                }
            }
        }
    }
}

/*
 * Runs real-person verification from the mine tab against a scripted MineServer. The
 * authentication centre opens RealPersonAuthActivity, a photo is picked through a faked gallery
 * result and uploaded, and a face token is fetched for the uploaded image. The face check then
 * starts, but no face result is requested, the flow returns to the photo step, and the mine tab
 * still offers verification. shown finds the fragment currently visible so the step can be
 * checked.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.jpeg;
import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static com.solnono.veil.moudle.business.mine.MineServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.gallery.GalleryActivity;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.business.mine.fragment.PhotoFragment;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * Real-person verification: photo, face token, face check. The face check here never passes, so
 * the flow goes back to the photo step and nobody is certified.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * Returns the first fragment in the support fragment manager that is not hidden, or null when
     * there are none or all are hidden.
     */
    private static Fragment shown(Activity activity) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theFaceCheckDoesNotPassAndIAmStillNotVerified() throws Exception {
        try (MineServer server = new MineServer()) {
            // image/upload replies with photo id 31, which the token request must then carry. The
            // param/prompt text is expected on the centre screen.
            server.answer("face/getState", "{\"state\":0,\"msg\":\"未认证\"}")
                    .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                    .answer("showHistoryCount", "{\"wallet\":0,\"number\":0,\"firePeoples\":0}")
                    .answer("param/prompt", "{\"womanContent\":\"认证后可查看访客\",\"upload\":\"请上传正脸照\"}")
                    .answer("image/upload", "{\"id\":31}")
                    .answer("face/getToken", "\"face-token\"");
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_mine_rz).performClick();
            AuthenticationActivity centre = Robolectric.buildActivity(AuthenticationActivity.class, nextScreen(main)).setup().get();
            AppServer.await(() -> "认证后可查看访客".contentEquals(((TextView) centre.findViewById(R.id.tv_authent_info)).getText()));
            centre.findViewById(R.id.ry_rz).performClick();
            RealPersonAuthActivity real = Robolectric.buildActivity(RealPersonAuthActivity.class, nextScreen(centre)).setup().get();

            // Pressing next before any photo is uploaded only shows a toast.
            real.findViewById(R.id.ry_next).performClick();
            assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast());
            real.findViewById(R.id.miv_photo).performClick();
            // The photo click starts GalleryActivity for a result. The test answers it directly
            // with one LocalMedia, for a JPEG written into the cache, under the select_result key.
            IntentForResult gallery = shadowOf(real).getNextStartedActivityForResult();
            assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(new LocalMedia(jpeg(new File(real.getCacheDir(), "face.jpg")).getPath(), 0, 0, 0));
            shadowOf(real).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
            // Waits for the upload request before checking its effect.
            server.awaitSent("common/image/upload");
            // the upload's reply marks updatePhoto "0" and keeps the photo's id
            AppServer.await(() -> "0".equals(real.updatePhoto));
            real.findViewById(R.id.ry_next).performClick();
            // Once the photo is uploaded, next asks for a face token with imgId=31, and then the
            // recognition row becomes visible.
            assertTrue(server.awaitSent("face/getToken").endsWith("imgId=31"));
            AppServer.await(() -> real.findViewById(R.id.ry_shibie).getVisibility() == View.VISIBLE);

            // Starting the face check hides that row again and brings back PhotoFragment, with no
            // face/getResult request sent.
            real.findViewById(R.id.ry_shibie).performClick();
            AppServer.await(() -> real.findViewById(R.id.ry_shibie).getVisibility() == View.GONE);
            assertTrue(shown(real) instanceof PhotoFragment);
            assertTrue(server.sent("face/getResult").isEmpty());
            // The verification screen stays open, and the mine tab's verification row still offers
            // verification.
            assertFalse(real.isFinishing());
            assertTrue(text(main.findViewById(R.id.ry_mine_rz)).contains("去认证"));
        }
    }
}

/*
 * Covers three certification cases: the vehicle form reached from CameraActivity, the ID form in
 * AttestationActivity, and a screen that closes while an upload is still running. Photos come in
 * through pick, which answers the screen's pending picker request. Before submitting, the tests
 * wait until the upload dialog hides or until the activity's first and second flags are set. After
 * a submit, the user's assets or isHouse field on the server is checked. CameraActivity is then
 * reopened to show that its entries only toast and start nothing.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tormedor.kongzhongwl.top.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** House, vehicle and ID certification with photos uploaded to the stand-in; passed and pending stay closed. */
public class MineCertTest extends MineTestBase {

    @Test
    public void vehicleWithPhotosThenPendingAndPassedAreClosed() throws Exception {
        CameraActivity c = open(CameraActivity.class, null);
        click(c, R.id.cl_chezhu);
        CarAndHouserRzActivity v = follow(c, CarAndHouserRzActivity.class);
        assertEquals("车辆认证", text(v, R.id.title));
        click(v, R.id.tv_submit);
        assertEquals("请完善信息", toast());
        // Each image slot opens the picker. Waiting until the latest dialog is hidden lets that
        // photo's upload finish before the next slot is tapped.
        for (int id : new int[]{R.id.iv_image_a, R.id.iv_image_b}) {
            click(v, id);
            pick(v, 1);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        click(v, R.id.tv_submit);
        assertEquals("上传成功,等待审核..", toast());
        // The vehicle submit sets assets to 2, and the next tap on cl_chezhu reports that value as
        // in review.
        assertEquals(2, me.assets);

        click(c, R.id.cl_chezhu);
        assertEquals("车辆认证中~", toast());
        // Setting isHouse to 1 directly produces the passed state without a second upload.
        me.isHouse = 1;
        click(c, R.id.cl_fangchan);
        assertEquals("您已通过资产认证~", toast());
        assertNull(next(c));
    }

    @Test
    public void idDocumentsNeedNameNumberAndBothPhotos() throws Exception {
        AttestationActivity a = open(AttestationActivity.class, null);
        type(a, R.id.name1, "张三");
        type(a, R.id.card_id, "110101199003070000");
        click(a, R.id.comment);
        assertEquals("请完善信息", toast());
        click(a, R.id.rl_camera_1);
        pick(a, 1);
        click(a, R.id.right);
        pick(a, 2);
        // first and second are private fields of AttestationActivity, read by reflection. The
        // submit is only tapped once both are true, meaning each photo has been handled.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "first") && ReflectionHelpers.<Boolean>getField(a, "second"));
        click(a, R.id.comment);
        assertEquals("上传成功,等待审核..", toast());
        // Unlike the vehicle form, the ID submit records its pending state in isHouse, which
        // cl_fangchan on CameraActivity then reports as in review.
        assertEquals(2, me.isHouse);

        CameraActivity c = open(CameraActivity.class, null);
        click(c, R.id.cl_fangchan);
        assertEquals("资产认证中~", toast());
    }

    @Test
    public void anUploadThatEndsAfterTheScreenClosedIsDropped() throws Exception {
        ActivityController<AttestationActivity> c = Robolectric.buildActivity(AttestationActivity.class).setup();
        click(c.get(), R.id.rl_camera_1);
        pick(c.get(), 3);
        // The screen is torn down while upload 3 may still be running. The loop then gives it
        // about two seconds (40 × 50 ms) and calls idle(10) each round. The test passes as long as
        // nothing throws once the result arrives.
        c.pause().stop().destroy();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            idle(10);
        }
    }
}

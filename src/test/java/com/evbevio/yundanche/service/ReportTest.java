/*
 * Exercises the bike-report screen at drawer row 5 against the in-process backend. One test fills
 * in the position, bike number, a reason and six photos, submits, and reads the stored report back
 * from backend().service, fetching each image URL. The other test taps submit with fields still
 * missing and checks each refusal message in turn. Photos enter either through AppHost.photo or
 * through takePhoto, which answers the album pick with a temp file.
 */
package com.evbevio.yundanche.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.DIApplication;
import app.model.LoginUser;
import backend.Service;

import com.evbevio.yundanche.AppHost;
import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.view.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void reportWithPositionReasonsAndSixPhotosReachesTheServer() throws Exception {
        LoginUser user = Ui.signIn();
        ReportActivity opened = Ui.drawer(5);
        Ui.tap(opened, "添加照片");
        // The first photo goes through AppHost.photo, and the activity it returns replaces the one
        // the drawer opened from here on.
        ReportActivity report = AppHost.photo(opened, "photo 1".getBytes(StandardCharsets.UTF_8));
        AppHost.tap(report, R.id.image_loc);
        String position = AppHost.text(report, R.id.edit_position);
        // Tapping the location icon fills the position field with the application's mLocation
        // address.
        assertEquals(((DIApplication) report.getApplication()).mLocation.getAddrStr(), position);
        ((EditText) report.findViewById(R.id.edit_bike_number)).setText("YD0001");
        AppHost.tap(report, R.id.txt_damage_bike);
        ((EditText) report.findViewById(R.id.edit_reason)).setText("后轮漏气");
        for (int i = 2; i <= 6; i++) {
            takePhoto(report, "photo " + i);
        }
        // Six photos reach the limit, so the next add must show the limit message instead of a
        // picker.
        assertEquals("(6/6)", AppHost.text(report, R.id.txt_image_count));
        Ui.tap(report, "添加照片");
        AppHost.waitShown(report, "最多上传6张图片");

        AppHost.tap(report, R.id.txt_right);
        AppHost.waitFor(report::isFinishing);
        // The newest report is the last element of the backend's reports list.
        Service.Report kept = AppHost.backend().service.reports.get(AppHost.backend().service.reports.size() - 1);
        assertEquals(user.getUserId(), kept.uid);
        assertEquals("YD0001", kept.vno);
        assertEquals(position, kept.position);
        // The content is the chosen reason label followed by the typed reason, each preceded by
        // CRLF.
        assertEquals("\r\n车辆损坏\r\n后轮漏气", kept.content);
        assertEquals(6, kept.images.size());
        for (int i = 1; i <= 6; i++) {
            // Each URL is fetched, and its bytes must equal the text written for that photo, in
            // the order the photos were added.
            try (InputStream in = new URL(kept.images.get(i - 1)).openStream()) {
                assertEquals("photo " + i, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals("上报已收到", AppHost.backend().service.messages.get(0).title);
    }

    @Test
    public void aMissingFieldIsRefused() {
        Ui.signIn();
        // Counted before the screen opens, so the final check proves that none of the refused
        // submits stored a report.
        int reports = AppHost.backend().service.reports.size();
        ReportActivity report = Ui.drawer(5);
        AppHost.tap(report, R.id.txt_right);
        AppHost.waitShown(report, "请输入位置");
        ((EditText) report.findViewById(R.id.edit_position)).setText("科技园南门");
        AppHost.tap(report, R.id.txt_right);
        AppHost.waitShown(report, "请输入车辆编号");
        ((EditText) report.findViewById(R.id.edit_bike_number)).setText("YD0002");
        AppHost.tap(report, R.id.txt_right);
        AppHost.waitShown(report, "请选择或填写上报原因");
        assertEquals(reports, AppHost.backend().service.reports.size());
        assertTrue(!report.isFinishing());
    }

    /** Adds a photo picked from the album. */
    private static void takePhoto(ReportActivity report, String photo) throws Exception {
        Ui.tap(report, "添加照片");
        // Choosing the album entry starts an activity for result, which the next line takes from
        // the shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_select_image_from_album).performClick();
        Intent album = shadowOf(report).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), photo.getBytes(StandardCharsets.UTF_8));
        shadowOf(report).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}

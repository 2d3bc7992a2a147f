/*
 * Drives a courseware download end to end against the replacement server. The test logs in,
 * fetches the course's courseware list, builds the download row for the first entry and starts
 * DownService with it. It then waits for the service's finish broadcast. Finally it compares the
 * written file byte for byte with the URL's content and checks that the classroom table now
 * records the local path. The period's table row is deleted beforehand, so the final lookup can
 * only succeed because of the download.
 */
package com.renlavan.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.renlavan.Session;
import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.db.CourseWareDao;
import com.renlavan.data.db.CourseWareTable;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ReplacementServer;

/**
 * Courseware download: the list comes from the server (50008), and DownService fetches a row's
 * file, as CourseWareFragment hands it over, into the download folder and records it in the
 * course table.
 */
@RunWith(RobolectricTestRunner.class)
public class DownServiceTest {

    /**
     * Robolectric creates a fresh application for each test, and the service intent below is
     * addressed with it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        // The server is reset after it starts, so data changed by earlier tests is not carried
        // into this one.
        ReplacementServer.reset();
        AtomicReference<Object> done = new AtomicReference<>();
        // Any reply code ends the wait, including a failure; the user-id assertion then catches a
        // failed login.
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (code, msg, data) -> done.set(code));
        idleUntil(() -> done.get() != null);
        assertEquals(1001, BaseApi.getUserId());
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        Session.idleUntil(condition);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void downloadsCoursewareAndRecordsIt() throws Exception {
        AtomicReference<Object> reply = new AtomicReference<>();
        // The wait checks data rather than code, so it ends only once a reply carrying the list
        // arrives.
        ClassroomApi.getInstance().listCourseWares(BaseApi.getUserId(), 3001, 1, 20,
                (code, msg, data) -> reply.set(data));
        idleUntil(() -> reply.get() != null);
        List<CourseWareInfo> wares = (List<CourseWareInfo>) reply.get();
        assertEquals(2, wares.size());
        CourseWareInfo ware = wares.get(0);
        assertEquals(4001, ware.getPeriod_id());

        // The row as CourseWareFragment.loadCourseWares builds it.
        String url = ware.getRes_url();
        // The file name is the period id plus the URL's extension, taken from its last dot: period
        // 4001 and a URL ending ".mp4" give "4001.mp4", the name read back below.
        FileInfo2 fileInfo = new FileInfo2(0, url, ware.getPeriod_id() + url.substring(url.lastIndexOf(".")), 0, 0);
        fileInfo.setPeriodId(ware.getPeriod_id());
        CourseWareDao courseDb = DatabaseManager.getDao(CourseWareTable.class, TableId.ID_CLASSROOM);
        // The deletion lets the later non-null lookup prove that the service wrote the row.
        courseDb.deleteByPeriodId(4001);
        assertNull(courseDb.findByPeriodId(4001));

        Intent intent = new Intent(app, DownService.class).setAction("ACTION_START").putExtra("fileInfo", fileInfo);
        // buildService only constructs the service, so create and startCommand run its lifecycle
        // with flags 0 and start id 1, passing the intent built above.
        Robolectric.buildService(DownService.class, intent).create().startCommand(0, 1);
        // The shadow application keeps every broadcast sent in this test, so the finish broadcast
        // is found even if it went out between idles.
        idleUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "ACTION_FINISHED".equals(i.getAction())));

        File file = new File(DownService.downloadDir, "4001.mp4");
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The size is checked against the list's cw_file_size first, then the content against a
        // second fetch of the same URL.
        assertEquals(ware.getCw_file_size(), bytes.length);
        assertArrayEquals(new java.net.URL(url).openStream().readAllBytes(), bytes);
        CourseWareInfo saved = courseDb.findByPeriodId(4001);
        assertNotNull("a second open finds the local file", saved);
        assertEquals(file.getPath(), saved.getPath());
    }
}

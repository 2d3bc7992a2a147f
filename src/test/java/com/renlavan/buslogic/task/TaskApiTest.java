/*
 * Checks the study plan service against the replacement server. Each change is made through
 * TaskApi and then read back through the day list, rather than checked only by its result code.
 */
package com.renlavan.buslogic.task;

import static org.junit.Assert.assertEquals;

import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.down.DownServiceTest;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReplacementServer;

/**
 * Study plans as PlanListFragment, MyPlanActivity and CourseSetActivity send them: add (160005),
 * toggle the reminder (160002) and delete (160003) each show in the next day list (160001).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskApiTest {

    private static final long DAY = 1735700400000L; // the seeded plan's start
    private final TaskService tasks = TaskApi.getInstance();

    /**
     * The server is reset before each test, so the list always starts with the one seeded plan.
     */
    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        ReplacementServer.reset();
        AtomicReference<Object> done = new AtomicReference<>();
        // Waits for any login answer without asserting its code.
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (code, msg, data) -> done.set(code));
        DownServiceTest.idleUntil(() -> done.get() != null);
    }

    /**
     * Hands the request a callback that stores code, message and data, then pumps the looper until
     * it fires and returns the three as an array in that order.
     */
    private Object[] call(java.util.function.Consumer<com.renlavan.buslogic.callback.ResultCallback> request)
            throws InterruptedException {
        AtomicReference<Object[]> reply = new AtomicReference<>();
        request.accept((code, msg, data) -> reply.set(new Object[] { code, msg, data }));
        DownServiceTest.idleUntil(() -> reply.get() != null);
        return reply.get();
    }

    @SuppressWarnings("unchecked")
    private List<PlanInfo> list() throws InterruptedException {
        // First page, up to 20 plans, of user 1001 on the seeded plan's day.
        return (List<PlanInfo>) call(cb -> tasks.getTaskList(1001, DAY, 1, 20, cb))[2];
    }

    @Test
    public void addToggleDeleteShowInTheList() throws Exception {
        assertEquals(1, list().size());
        // Starts one hour (3,600,000 ms) after the day mark and ends two hours after it, with no
        // reminder.
        PlanInfo plan = new PlanInfo().setBegin_time(DAY + 3600000).setEnd_time(DAY + 7200000)
                .setDescrible("背英语单词").setPushtype(0);
        assertEquals(0, call(cb -> tasks.addTask(plan, cb))[0]);
        // The new plan comes back second, after the seeded one.
        PlanInfo added = list().get(1);
        assertEquals("背英语单词", added.getDescrible());

        // The results of the update and of the first delete are not asserted; the list read after
        // each one checks them.
        added.setPushtype(1);
        call(cb -> tasks.updateTask(added, cb));
        assertEquals(1, list().get(1).getPushtype());

        call(cb -> tasks.deleteTask(added.getTask_id(), cb));
        assertEquals(1, list().size());
        // Deleting an id that is already gone answers -1.
        assertEquals(-1, call(cb -> tasks.deleteTask(added.getTask_id(), cb))[0]);
    }
}

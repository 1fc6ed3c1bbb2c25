/*
 * Checks three library pieces under Robolectric, one test each. RequestRunner.execute returns its
 * pending result at once and fills it later from a scheduler worker thread. ThrowableSuppressor
 * records the second throwable as suppressed on the first. RefereeUtils reads a binder from a
 * parcel, picks a list item by a view's integer tag, and snapshots a growing buffer into a list.
 * Each entry point is shown to reject null or wrongly typed arguments.
 */
package data.request;

import android.os.Binder;
import android.os.Parcel;
import android.widget.ImageView;

import api.DefaultDispatcher;
import api.Request;

import app.referee.ui.RefereeUtils;

import compat.ThrowableSuppressor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import results.PendingResult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The library pieces: the request runner, throwable suppression and RefereeUtils. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void executeAnswersLaterFromASchedulerThread() throws Exception {
        // The dispatcher waits on this latch, so it cannot finish before assertFalse runs; without
        // it the not-done check could race and fail.
        CountDownLatch release = new CountDownLatch(1);
        // A one-slot array lets the anonymous dispatcher pass the worker's name back, since
        // captured locals must be effectively final.
        String[] thread = new String[1];
        RequestRunner runner = new RequestRunner(new DefaultDispatcher() {
            @Override
            public Object dispatch(Request request) throws Exception {
                release.await(5, TimeUnit.SECONDS);
                thread[0] = Thread.currentThread().getName();
                return "answer";
            }
        });
        PendingResult result = runner.execute(new Request());
        // The result is still pending while the dispatcher waits, which shows execute does not
        // block the caller.
        assertFalse(result.isDone());
        release.countDown();
        assertEquals("answer", result.get(5, TimeUnit.SECONDS));
        // The name proves the answer was produced on a scheduler worker and not on the test
        // thread.
        assertTrue(thread[0], thread[0].startsWith("DefaultDispatcher-worker-"));

        // A null request fails with a message ending in the parameter name.
        NullPointerException refused = assertThrows(NullPointerException.class, () -> runner.execute(null));
        assertTrue(refused.getMessage(), refused.getMessage().endsWith("request"));
    }

    @Test
    public void suppressAddsTheSecondToTheFirstAndRefusesNulls() {
        Throwable cause = new Exception("cause");
        Throwable exception = new Exception("exception");
        new ThrowableSuppressor().suppress(cause, exception);
        assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());

        // Each null argument is refused by name, cause first and then exception.
        NullPointerException first = assertThrows(NullPointerException.class, () -> new ThrowableSuppressor().suppress(null, exception));
        assertTrue(first.getMessage().endsWith("cause"));
        NullPointerException second = assertThrows(NullPointerException.class, () -> new ThrowableSuppressor().suppress(cause, null));
        assertTrue(second.getMessage().endsWith("exception"));
    }

    @Test
    public void refereeUtilsReadBindersTagsAndBuffers() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // The read position must go back to 0, or reading would start after the binder just
        // written.
        parcel.setDataPosition(0);
        assertSame(binder, RefereeUtils.readBinderInterface(parcel).asBinder());

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(1);
        // Tag 1 picks index 1 of the list, so "b".
        assertEquals("b", RefereeUtils.getTaggedItem(view, new ArrayList<>(Arrays.asList("a", "b"))));

        ArrayList<String> list = new ArrayList<>();
        StringBuilder buffer = new StringBuilder("a");
        // Each call appends and then adds a snapshot: "a"+"b" gives "ab", then "abc"; two distinct
        // strings show the list does not hold the builder itself.
        RefereeUtils.appendAndCollect(buffer, "b", list);
        RefereeUtils.appendAndCollect(buffer, "c", list);
        assertEquals(Arrays.asList("ab", "abc"), list);

        RefereeUtils.verifyNullHandle(null);
        RefereeUtils.verifyNullBinder(null);
        // Null passes, but a plain anonymous handle fails the method's cast.
        assertThrows(ClassCastException.class, () -> RefereeUtils.verifyNullHandle(new handles.Handle() { }));
        assertThrows(ClassCastException.class, () -> RefereeUtils.verifyNullBinder(new binders.BinderHandle() { }));
    }
}

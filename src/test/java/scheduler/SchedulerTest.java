/*
 * Exercises the coroutine scheduler's pieces. Dispatchers run blocks on their own named worker
 * threads, and later blocks still run after one throws. TaskBuffer accepts up to 127 outstanding
 * tasks, hands a rejected task back to the caller, returns tasks from poll in offer order, and
 * lets trySteal take a task only when its mode matches. Its blocking-task count follows every way
 * a task leaves. RunnableTask's toString layout is checked too.
 */
package scheduler;

import d1.n_2;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SchedulerTest {

    /**
     * A task that does nothing, submitted at time 0, whose context mode is 1 for blocking and 0
     * otherwise.
     */
    private static SchedulerTask task(int mode) {
        return new RunnableTask(() -> { }, 0, new n_2(mode));
    }

    private static int blocking(TaskBuffer buffer) {
        // Reads the buffer's blocking-task counter straight through its field updater.
        return TaskBuffer.blockingTasksUpdater.get(buffer);
    }

    @Test
    public void dispatchersRunBlocksOnTheirSchedulersWorkersAndSurviveAFailingBlock() throws Exception {
        List<String> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(2);
        // This block throws; the latch below counts only the two later blocks, so reaching zero
        // shows the dispatcher kept running.
        DefaultDispatcher.INSTANCE.g(null, () -> {
            throw new IllegalStateException("block fails");
        });
        DefaultDispatcher.INSTANCE.g(null, () -> {
            threads.add(Thread.currentThread().getName());
            done.countDown();
        });
        // The name "Own" becomes the prefix of this dispatcher's worker thread names.
        SchedulerDispatcher own = new SchedulerDispatcher(1, 2, 1_000_000_000L, "Own") {
        };
        own.g(null, () -> {
            threads.add(Thread.currentThread().getName());
            done.countDown();
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(threads.toString(), threads.stream().anyMatch(n -> n.startsWith("DefaultDispatcher-worker-")));
        assertTrue(threads.toString(), threads.stream().anyMatch(n -> n.startsWith("Own-worker-")));
        assertTrue(threads.stream().noneMatch(n -> n.equals(Thread.currentThread().getName())));
    }

    @Test
    public void bufferHandsTasksBackInOrderAndRefusesThe128thOutstanding() {
        TaskBuffer buffer = new TaskBuffer();
        SchedulerTask[] offered = new SchedulerTask[127];
        for (int i = 0; i < 127; i++) {
            offered[i] = task(0);
            assertNull(buffer.offer(offered[i]));
        }
        SchedulerTask extra = task(0);
        // Once 127 tasks are outstanding, offer returns the task it was given instead of null,
        // leaving the caller to run it elsewhere.
        assertSame(extra, buffer.offer(extra));

        for (int i = 0; i < 127; i++) {
            // Tasks come back in the order they were offered.
            assertSame(offered[i], buffer.poll());
        }
        assertNull(buffer.poll());
        // After draining, the ring takes tasks again across its wrap-around.
        assertNull(buffer.offer(extra));
        assertSame(extra, buffer.poll());
    }

    @Test
    public void stealTakesOnlyAMatchingTaskAndKeepsTheBlockingCount() {
        TaskBuffer buffer = new TaskBuffer();
        SchedulerTask blockingTask = task(1);
        SchedulerTask plainTask = task(0);
        buffer.offer(blockingTask);
        buffer.offer(plainTask);
        assertEquals(1, blocking(buffer));

        // A task is stolen only when the boolean matches its mode (true for blocking); here 0
        // names the first task offered and 1 the second. A mismatch returns null and leaves the
        // task in place.
        assertNull(buffer.trySteal(0, false));
        assertNull(buffer.trySteal(1, true));
        assertSame(blockingTask, buffer.trySteal(0, true));
        // Stealing the blocking task drops the count from 1 to 0.
        assertEquals(0, blocking(buffer));
        assertSame(plainTask, buffer.trySteal(1, false));
        assertEquals(0, blocking(buffer));
        // The stolen slots are skipped by poll.
        assertNull(buffer.poll());

        buffer.offer(task(1));
        // Polling a blocking task lowers the count as stealing does.
        buffer.poll();
        assertEquals(0, blocking(buffer));
    }

    @Test
    public void taskNamesItsRunnableTimeAndContext() {
        class Whistle implements Runnable {
            @Override
            public void run() {
            }
        }
        Runnable runnable = new Whistle();
        String text = new RunnableTask(runnable, 42L, TaskContexts.BLOCKING).toString();
        // The runnable appears as its simple class name plus its identity hash in hex, followed by
        // the submission time and the context.
        assertEquals("Task[Whistle@" + Integer.toHexString(System.identityHashCode(runnable)) + ", 42, " + TaskContexts.BLOCKING + "]", text);
    }
}

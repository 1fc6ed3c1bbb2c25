/*
 * Holds scheduler tasks in a 128-slot ring addressed by producer and consumer counters masked with
 * 0x7f. offer appends at the producer slot, and poll claims the consumer slot by compare-and-set.
 * trySteal removes one chosen slot only if its kind matches. blockingTasksInBuffer counts the
 * queued tasks whose context field i equals 1.
 */
package scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskBuffer {
	public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskBuffer.class, Object.class, "lastScheduledTask");
	
	private volatile Object lastScheduledTask;
	public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
	private volatile int producerIndex;
	private volatile int consumerIndex;
	public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "producerIndex");
	public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "consumerIndex");
	public static final AtomicIntegerFieldUpdater blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class, "blockingTasksInBuffer");
	private volatile int blockingTasksInBuffer;
	
	public final SchedulerTask offer(SchedulerTask task) {
		// With 127 tasks pending the ring counts as full and the task is handed back to the
		// caller; a null return means the task was queued.
		if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
			return task;
		}
		
		if (task.taskContext.i == 1) {
			blockingTasksUpdater.incrementAndGet(this);
		}
		
		// The counters grow without bound and are masked to a slot, so producerIndex 130 gives
		// slot 2.
		int index = producerIndexUpdater.get(this) & 0x7f;
		
		// poll advances consumerIndex before clearing its slot, so a slot can still hold an old
		// task briefly; this waits until it is null.
		while (buffer.get(index) != null) {
			Thread.yield();
		}
		
		// The task is stored before producerIndex is raised, so a poller that sees the new index
		// finds it.
		buffer.lazySet(index, task);
		producerIndexUpdater.incrementAndGet(this);
		
		return null;
    }

    public final SchedulerTask poll() {
        AtomicIntegerFieldUpdater consumerIndexUpdater = TaskBuffer.consumerIndexUpdater;
        do {
            int currentConsumerIndex = consumerIndexUpdater.get(this);
            // Equal counters mean the ring is empty.
            if (currentConsumerIndex - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int index = currentConsumerIndex & 0x7f;
            // If another poller wins the race, this retries with the fresh index.
            if (!consumerIndexUpdater.compareAndSet(this, currentConsumerIndex, currentConsumerIndex + 1)) {
                continue;
            }

            SchedulerTask value = (SchedulerTask) buffer.getAndSet(index, null);
            // A null slot was already taken by trySteal; its index is consumed, so the loop moves
            // on.
            if (value == null) {
                continue;
            }
            
            if (value.taskContext.i == 1) {
                blockingTasksUpdater.decrementAndGet(this);
            }
            
            return value;
        } while (true);
    }

    public final SchedulerTask trySteal(int index, boolean stealFirstBlocking) {
        int i = index & 0x7f;
        SchedulerTask task = (SchedulerTask) buffer.get(i);
        // Steals only when the task's flag equals stealFirstBlocking, so the decrement below
        // matches what offer counted.
        if (task == null || (task.taskContext.i == 1) != stealFirstBlocking) {
            return null;
        }
        do {
            if (buffer.compareAndSet(i, task, null)) {
            	if (stealFirstBlocking) {
                    blockingTasksUpdater.decrementAndGet(this);
            	}
                return task;
            }
        }
        while (buffer.get(i) == task);    

        return null;
    }
}

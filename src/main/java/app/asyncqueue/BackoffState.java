/*
 * Holds the retry timing for one tagged task: the delay bounds, the current delay, the attempt
 * count, the last attempt time and the scheduled task. The constructor sets the current delay to
 * the maximum rather than the minimum, and records the current clock time as the last attempt.
 */
package app.asyncqueue;

import scheduling.ScheduledTask;

import java.util.Date;

public final class BackoffState {
  public long currentDelay;
  public final Dispatcher dispatcher;
  public long lastAttemptMillis;
  public final long maxDelay;
  public final long minDelay;
  public final SchedulerTag tag;
  public ScheduledTask task;
  public long attempts = 0;

  public BackoffState(Dispatcher dispatcher, SchedulerTag tag, long minDelay, long maxDelay) {
    this.dispatcher = dispatcher;
    this.tag = tag;
    this.minDelay = minDelay;
    this.maxDelay = maxDelay;
    this.currentDelay = this.maxDelay;
    this.lastAttemptMillis = new Date().getTime();
  }
}

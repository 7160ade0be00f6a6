/*
 * Timer task that zeroes framesInInterval, so the next frame's result logs latency and memory
 * stats again.
 */
package app.scanner;

import java.util.TimerTask;

public final class ResetCounterTask extends TimerTask {
   public final BarcodeAnalyzer processor;

   public ResetCounterTask(BarcodeAnalyzer processor) {
      this.processor = processor;
   }

   public final void run() {
      BarcodeAnalyzer trackedActivity = this.processor;
      int total_num_runs = trackedActivity.framesInInterval;
      trackedActivity.getClass();
      trackedActivity.framesInInterval = 0;
   }
}

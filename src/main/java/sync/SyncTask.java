/*
 * Runs on the SyncManager's executor and records the manager's current version info, stamped with
 * the current wall-clock time, into the store's IntentDataHolder. It returns null.
 */
package sync;

import java.util.concurrent.Callable;

public final class SyncTask implements Callable {
  public final SyncManager target;

  public SyncTask(SyncManager target) {
    this.target = target;
  }

  @Override
  public final Object call() {
    SyncManager target = this.target;
    // Locking the manager keeps concurrent tasks for the same manager from recording at the same
    // time.
    synchronized (target) {
      IntentDataHolder holder = target.store.get();
      long currentTimeMillis = System.currentTimeMillis();
      holder.record(target.infoProvider.get().getInfo(), currentTimeMillis);
      return null;
    }
  }
}

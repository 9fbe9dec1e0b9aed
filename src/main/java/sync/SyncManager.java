/*
 * Starts work on the given executor. sync() and scheduleSync() both gate on m_2.a(context) on API
 * 24 and above. When that gate is false, they return or discard an already-completed l_2.e result
 * instead of submitting work. scheduleSync() also needs at least one SyncProvider; it then submits
 * a SyncTask, which writes the current version info into the store.
 */
package sync;

import android.content.Context;
import android.os.Build;

import app.version.VersionRegistry;

import f7.l_2;
import f7.y_2;

import java.util.Set;
import java.util.concurrent.Executor;

import m0.m_2;

import n2.k_2;

public final class SyncManager implements Syncable, AppGlobals {
  public final Executor executor;
  public final u9.b_2<VersionRegistry> infoProvider;
  public final Set<SyncProvider> providers;
  public final u9.b_2<IntentDataHolder> store;
  public final Context context;

  public SyncManager(Context context, String str, Set<SyncProvider> set, u9.b_2<VersionRegistry> versionProvider, Executor executor) {
    // The store is built from the context and the given string, so the string selects which stored
    // holder this manager uses.
    x8.g_2 storeProvider = new x8.g_2(context, 1, str);
    this.store = storeProvider;
    this.providers = set;
    this.executor = executor;
    this.infoProvider = versionProvider;
      this.context = context;
  }

  @Override
  public final y_2 sync() {
    boolean isEnabled = true;
    // Below API 24 the check is skipped and isEnabled stays true, so work always runs there.
    if (Build.VERSION.SDK_INT >= 24) {
      isEnabled = m_2.a(this.context);
    }
    if (!isEnabled) {
      return l_2.e("");
    } else {
      k_2 callable = new k_2(2, this);
      return l_2.c(executor, callable);
    }
  }

  public final void scheduleSync() {
    // An empty provider set means there is nothing to record, so nothing is submitted.
    if (this.providers.size() <= 0) {
      l_2.e(null);
    } else {
      boolean isEnabled = true;
      if (Build.VERSION.SDK_INT >= 24) {
        isEnabled = m_2.a(this.context);
      }
      if (!isEnabled) {
        l_2.e(null);
      } else {
        SyncTask syncTask = new SyncTask(this);
        l_2.c(executor, syncTask);
      }
    }
  }

  // Always fails; an instance needs its dependencies.
  public SyncManager() {
    throw null;
  }
}

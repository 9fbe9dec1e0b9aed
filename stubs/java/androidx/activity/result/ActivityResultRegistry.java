// Stand-in for AndroidX ActivityResultRegistry (androidx.activity, not served here): keys launchers
// by request code and hands results (parsed by their contract) to the registered callbacks; a
// result with no callback yet is kept until one registers under its key.
package androidx.activity.result;

import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    private static int nextRequestCode = 0x10000;
    private final Map<String, Integer> keyToRc = new HashMap<>();
    private final Map<Integer, String> rcToKey = new HashMap<>();
    private final Map<String, Entry<?>> callbacks = new HashMap<>();
    private final Map<String, ActivityResult> pending = new HashMap<>();

    private static final class Entry<O> {
        final ActivityResultCallback<O> callback;
        final ActivityResultContract<?, O> contract;

        Entry(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }

        void deliver(int resultCode, Intent data) { callback.onActivityResult(contract.parseResult(resultCode, data)); }
    }

    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options);

    public final <I, O> ActivityResultLauncher<I> register(String key, LifecycleOwner owner, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        ActivityResultLauncher<I> launcher = register(key, contract, callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unregister(key);
        });
        return launcher;
    }

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int rc = registerKey(key);
        callbacks.put(key, new Entry<>(callback, contract));
        ActivityResult held = pending.remove(key);
        if (held != null) callback.onActivityResult(contract.parseResult(held.getResultCode(), held.getData()));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) { onLaunch(rc, contract, input, options); }

            @Override
            public void unregister() { ActivityResultRegistry.this.unregister(key); }

            @Override
            public ActivityResultContract<I, ?> getContract() { return contract; }
        };
    }

    private int registerKey(String key) {
        Integer rc = keyToRc.get(key);
        if (rc != null) return rc;
        int code = nextRequestCode++;
        keyToRc.put(key, code);
        rcToKey.put(code, key);
        return code;
    }

    final void unregister(String key) {
        callbacks.remove(key);
        Integer rc = keyToRc.remove(key);
        if (rc != null) rcToKey.remove(rc);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) return false;
        Entry<?> entry = callbacks.get(key);
        if (entry != null) entry.deliver(resultCode, data);
        else pending.put(key, new ActivityResult(resultCode, data));
        return true;
    }

    public final <O> boolean dispatchResult(int requestCode, O result) {
        String key = rcToKey.get(requestCode);
        if (key == null) return false;
        @SuppressWarnings("unchecked")
        Entry<O> entry = (Entry<O>) callbacks.get(key);
        if (entry == null) return false;
        entry.callback.onActivityResult(result);
        return true;
    }
}

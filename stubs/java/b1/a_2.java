// Stand-in for the file lambda of DataStore's preferencesDataStore delegate under its short name (b1.a_2):
// the store's file under the application's files/datastore folder.
package b1;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0<File> {
    private final Context context;
    private final b_2 delegate;

    public a_2(Context context, b_2 delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public File invoke() {
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, delegate.a);
    }
}

// Stand-in for the file producer of DataStore's PreferenceDataStoreFactory under its short name (c1.c_2): gives the
// store's file and checks it is a preferences_pb file.
package c1;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<File> {
    private final Function0<File> produceFile;

    public c_2(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }

    @Override
    public File invoke() {
        File file = produceFile.invoke();
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (!extension.equals("preferences_pb")) {
            throw new IllegalStateException("File extension for file: " + file
                    + " does not match required extension for Preferences file: preferences_pb");
        }
        return file;
    }
}

// Stand-in for Firebase Remote Config's ConfigCacheClient under its short name (pa.c_2): c = the cached
// container task, b = its storage (a = clear).
package pa;

public final class c_2 {
    public f7.i_2<d_2> c;
    public final Storage b = new Storage();

    public c_2() {
        c = f7.l_2.e(null);
    }

    /** ConfigStorageClient: keeps the container in memory (no disk file here). */
    public static final class Storage {
        private d_2 stored;

        public synchronized void a() {
            stored = null;
        }

        public synchronized void write(d_2 container) {
            stored = container;
        }

        public synchronized d_2 read() {
            return stored;
        }
    }
}

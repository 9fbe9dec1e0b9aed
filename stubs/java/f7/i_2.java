// Stand-in for Google Play services' Task under its short member names (f7.i_2): reaches com.google.android.gms.tasks.Task.
package f7;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class i_2<T> extends Task<T> {
    /** addOnFailureListener(Executor, OnFailureListener) */
    public i_2<T> b(Executor executor, e_2 listener) {
        addOnFailureListener(executor, listener);
        return this;
    }

    /** addOnSuccessListener(Executor, OnSuccessListener) */
    public i_2<T> c(Executor executor, f_2 listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }

    /** getException */
    public Exception g() {
        return getException();
    }

    /** getResult */
    public T h() {
        return getResult();
    }

    /** getResult, throwing the failure as an ApiException */
    public T i() throws b6.b_2 {
        return getResult(b6.b_2.class);
    }

    /** isSuccessful */
    public boolean l() {
        return isSuccessful();
    }
}

// Stand-in for a Firebase component interface under its short name (b9.a_2), seen only as implemented by
// app.input.CallbackDispatcher: e = get (a provider).
package b9;

public interface a_2 {
    Object e();
}

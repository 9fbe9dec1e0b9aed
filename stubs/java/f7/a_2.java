// Stand-in for Google Play services' task Continuation under its short name (f7.a_2): j = then.
package f7;

public interface a_2 {
    Object j(i_2 task);
}

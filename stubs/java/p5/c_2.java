// Stand-in for a Firebase component under its short name (p5.c_2): a = the value it provides.
package p5;

public interface c_2 {
    Object a();
}

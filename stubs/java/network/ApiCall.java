// Stand-in for Retrofit's Call (retrofit2.Call) under the name the IxvaTix service uses; see uf.Call.
package network;

public interface ApiCall extends uf.Call<String> {
}

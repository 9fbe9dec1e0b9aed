package ze;

/** The flow whose slots d_2 takes; it declares no members. */
public abstract class b_2 {
}

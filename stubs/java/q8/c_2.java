// Stand-in for Firebase A/B Testing (FirebaseABTesting) under its short name (q8.c_2): keeps the running
// experiments it is given (a = replaceAllExperiments); no network here.
package q8;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class c_2 {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void a(List<Map<String, String>> replacement) throws a_2 {
        if (replacement == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        for (Map<String, String> experiment : replacement) {
            if (!experiment.containsKey("experimentId")) {
                throw new a_2("The following keys are missing from the experiment info map: [experimentId]");
            }
        }
        experiments.clear();
        experiments.addAll(replacement);
    }

    public synchronized List<Map<String, String>> experiments() {
        return new ArrayList<>(experiments);
    }
}

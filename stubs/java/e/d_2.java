// Stand-in for AndroidX ActivityResultContracts.StartIntentSenderForResult under its short name.
package e;

import androidx.activity.result.contract.ActivityResultContracts;

public class d_2 extends ActivityResultContracts.StartIntentSenderForResult {}

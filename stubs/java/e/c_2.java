// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult under its short name.
package e;

import androidx.activity.result.contract.ActivityResultContracts;

public class c_2 extends ActivityResultContracts.StartActivityForResult {}

// Stand-in for AndroidX ActivityResultContracts.RequestMultiplePermissions under its short name.
package e;

import androidx.activity.result.contract.ActivityResultContracts;

public class b_2 extends ActivityResultContracts.RequestMultiplePermissions {}

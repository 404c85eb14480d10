// Stand-in for the support library's base activity (obfuscated name e.g_2), which no reachable
// registry serves: a plain Activity.
package e;

import android.app.Activity;

public class g_2 extends Activity {
}

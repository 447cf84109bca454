// Stand-in for appcompat-v7's AppCompatActivity (no registry serves it here): an Activity whose
// support action bar is the window's platform action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}

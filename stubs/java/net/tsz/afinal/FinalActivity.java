/*
 * Stand-in for the afinal library's FinalActivity (no registry serves afinal). Its only subclass in
 * the app, LoginActivity, looks its views up with findViewById and uses no annotation-based view
 * injection, so this is a plain Activity base class.
 */
package net.tsz.afinal;

import android.app.Activity;

public class FinalActivity extends Activity {
}

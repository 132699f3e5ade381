// Stand-in for Google Mobile Ads' AdActivity (loading an ad needs Google's ad servers; see README): the
// screen a full-screen ad runs in. The stand-in ads never start it; it is a plain Activity.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}

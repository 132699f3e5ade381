// Stand-in for an obfuscated internal of play-services-ads (no served build holds it under this name): the
// request details that b0.GrowingArrayUtils reads: u the extras bundle (query_info_type), H the query hint, K
// and P the two media-content values.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class wk {
    public Bundle u;
    public String H;
    public Object K;
    public Object P;
}

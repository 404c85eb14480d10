// Stand-in for the ads SDK's banner view, which no reachable registry serves: it fetches no ad and
// shows a solid placeholder where the banner goes, keeping the size, unit id and request it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import p1.e_2;
import p1.f;

public class AdView extends View {

    public f adSize;
    public String adUnitId;
    public e_2 request;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads an ad: here the request is only kept.
    public void a(e_2 request) {
        this.request = request;
    }
}

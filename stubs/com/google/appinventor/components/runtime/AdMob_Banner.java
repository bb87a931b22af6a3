// Stand-in for the ad banner, an ad service: it reaches no network, and an ad is a plain
// placeholder that loads at once.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.widget.TextView;

public class AdMob_Banner extends AndroidViewComponent
{
  public AdMob_Banner(Form form)
  {
    super(form, new TextView(form));
  }

  public void LoadAd()
  {
    TextView banner = (TextView) view;
    banner.setText("Ad");
    banner.setBackgroundColor(Color.LTGRAY);
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}

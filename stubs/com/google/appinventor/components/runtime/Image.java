// Stand-in for App Inventor's Image (not served): shows a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Image extends AndroidViewComponent
{
  private String picture = "";

  public Image(Form form)
  {
    super(form, new ImageView(form));
  }

  public String Picture()
  {
    return picture;
  }

  // A missing file throws, and the picture stays as it was
  public void Picture(String path)
  {
    try (InputStream in = form.getAssets().open(path))
    {
      ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
    }
    catch (IOException e)
    {
      // App Inventor's Image instead logs a failed load and keeps the new path.
      throw new UncheckedIOException(e);
    }
    picture = path;
  }
}

/*
 * Drives the app by hand from the command line and asserts nothing: launch builds Screen1 through
 * its full activity lifecycle and reads each component back through view. It prints text for text
 * views and the image's picture path otherwise, then replays the requested taps through the views'
 * own click handling.
 */
package com.draterix.kolam;

import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, prints its screen, then taps the buttons named in -Dtap.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  /**
   * Finds the component by name in the form environment and returns its Android view; a name bound
   * to no view component, such as Screen1 or an unknown name, fails the cast with
   * ClassCastException.
   */
  static View view(Screen1 screen, String name)
  {
    return ((AndroidViewComponent) screen.lookupInFormEnvironment(Symbol.valueOf(name))).getView();
  }

  @Test
  public void launch()
  {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    System.out.println("Title: " + screen.getTitle());
    for (String name : Screen1.NAMES)
    {
      View view = view(screen, name);
      // Buttons and the banner are TextViews and print their text; the image view is not, so
      // Image1's picture path is printed instead.
      Object shows = view instanceof TextView ? ((TextView) view).getText() : screen.Image1.Picture();
      System.out.println(name + ": " + shows + (view.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
    }
    // With no tap property the default "" splits into one empty name, which the check below skips;
    // -Dtap=Button3,Button7 taps two buttons in that order.
    for (String name : System.getProperty("tap", "").split(","))
    {
      if (!name.isEmpty())
      {
        // performClick goes through the view's click listener, so the tap takes the same dispatch
        // path as a real touch.
        view(screen, name).performClick();
        System.out.println("Tapped " + name + ": Image1 shows " + screen.Image1.Picture());
      }
    }
  }
}

/*
 * Checks Screen1 under Robolectric. Each test starts a fresh screen, then calls its procedures by
 * selector number or taps its views. It reads back the environments, the views and the image's
 * picture. The selector numbers used here follow the layout that $define builds, so changing NAMES
 * or the selector scheme means updating them.
 */
package com.draterix.kolam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test
{
  Screen1 screen;
  ModuleMethod[] procedures;

  void start()
  {
    // setup() runs the activity through creation, so $define and the Initialize event have run
    // when a test begins.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    procedures = screen.procedures;
  }

  static Symbol symbol(String name)
  {
    return Symbol.valueOf(name);
  }

  static String text(View view)
  {
    return ((TextView) view).getText().toString();
  }

  @Test
  public void startDefinesEveryComponentInScreenOrder()
  {
    start();
    assertEquals("Kolam", screen.getActionBar().getTitle());
    assertEquals(29, screen.components.size());
    // The 29 events are Screen1's Initialize plus one for each of the 28 components other than
    // Image1.
    assertEquals(29, screen.events.size());
    // Outside the companion, the after-creation thunk is the built-app Title thunk 20, and
    // Button27 at i = 1 gets thunk 23 + 3 = 26.
    assertSame(procedures[20], screen.formDoAfterCreation.get(0));
    assertSame(procedures[26], screen.components.get(1)[3]);
    LinearLayout column = (LinearLayout) screen.Image1.getView().getParent();
    // Every component, the banner and image included, adds a view to the column, and Button27's
    // view is the second.
    assertEquals(29, column.getChildCount());
    assertEquals("Kolam 27", text(column.getChildAt(1)));
    assertSame(screen.Button1, screen.lookupInFormEnvironment(symbol("Button1")));
    assertEquals("kolam1.png", screen.Image1.Picture());
  }

  @Test
  public void bannerIsHiddenUntilItsAdLoads()
    throws Throwable
  {
    start();
    View banner = screen.AdMob_Banner1.getView();
    assertEquals(View.VISIBLE, banner.getVisibility());
    // The ad already loaded during start; selector 23, the banner's built-app thunk, hides it, and
    // 21, Screen1$Initialize, loads the ad again and shows it.
    procedures[23].apply0();
    assertEquals(View.GONE, banner.getVisibility());
    procedures[21].apply0();
    assertEquals(View.VISIBLE, banner.getVisibility());
  }

  @Test
  public void eachButtonShowsItsKolam()
  {
    start();
    Set<Integer> colours = new HashSet<>();
    for (int n = 1; n <= 27; n++)
    {
      View button = Launch.view(screen, "Button" + n);
      assertEquals("Kolam " + n, text(button));
      button.performClick();
      assertEquals("kolam" + n + ".png", screen.Image1.Picture());
      // Counting 27 distinct colours at one pixel shows that each button loaded a different asset,
      // not merely a different path.
      colours.add(((BitmapDrawable) ((ImageView) screen.Image1.getView()).getDrawable()).getBitmap().getPixel(48, 48));
    }
    assertEquals(27, colours.size());
  }

  @Test
  public void formEnvironmentKeepsAndFindsNamedValues()
    throws Throwable
  {
    start();
    Symbol name = symbol("colour");
    // Selectors 5, 4, 7 and 8 run the form-environment lookup, bind and bound check and the global
    // bind; a lookup falls back to Boolean.FALSE or the given default.
    assertEquals(Boolean.FALSE, procedures[5].apply1(name));
    assertEquals("none", procedures[5].apply2(name, "none"));
    procedures[8].apply2(name, "red");
    // Binding a global does not bind the name in the form environment.
    assertEquals(Boolean.FALSE, procedures[7].apply1(name));
    procedures[4].apply2(name, "blue");
    assertEquals(Boolean.TRUE, procedures[7].apply1(name));
    assertEquals("blue", procedures[5].apply2(name, "none"));
    assertEquals("red", screen.globalVarEnvironment.get(name));
  }

  @Test
  public void eventsReachOnlyTheComponentBoundToTheRegisteredName()
    throws Throwable
  {
    start();
    Object[] none = {};
    // Button2 raised under Button1's name is refused, and so is an unbound LongClick; neither
    // changes the picture.
    assertEquals(Boolean.FALSE, procedures[15].apply4(screen.Button2, "Button1", "Click", none));
    assertEquals(Boolean.FALSE, procedures[15].apply4(screen.Button2, "Button2", "LongClick", none));
    assertEquals("kolam1.png", screen.Image1.Picture());
    assertEquals(Boolean.TRUE, procedures[15].apply4(screen.Button2, "Button2", "Click", none));
    assertEquals("kolam2.png", screen.Image1.Picture());
    // lookupHandler (17) finds Button2's Click handler at 24 + 3*3 = 33, since Button2 sits at i =
    // 3.
    assertSame(procedures[33], procedures[17].apply2("Button2", "Click"));
  }

  @Test
  public void genericHandlerGetsTheComponentAndWhetherTheEventWasHandled()
    throws Throwable
  {
    start();
    // add-to-events as the handler records what it is given
    screen.addToFormEnvironment(symbol("any$Button$Click"), procedures[9]);
    // The tap runs Button5's own handler first, so the generic handler records notAlreadyHandled
    // as false in row 29, after the 29 registered rows.
    screen.Button5.getView().performClick();
    assertArrayEquals(new Object[] {screen.Button5, false}, screen.events.get(29));
    // Applied directly with "yes" as the flag, the handler records true.
    procedures[16].apply4(screen.Button5, "Click", "yes", new Object[0]);
    assertArrayEquals(new Object[] {screen.Button5, true}, screen.events.get(30));
  }

  @Test
  public void aFailingHandlerShowsItsMessageAndTheAppRuns()
    throws Throwable
  {
    start();
    // a one-argument procedure as Click handler: the frame refuses it when applied with none
    screen.addToFormEnvironment(symbol("Button1$Click"), procedures[13]);
    // apply0 on a one-argument selector throws inside dispatchEvent, which catches it, returns
    // false and toasts the message; Button2 still works afterwards.
    assertEquals(Boolean.FALSE, procedures[15].apply4(screen.Button1, "Button1", "Click", new Object[0]));
    assertEquals("selector 13 takes another number of arguments", ShadowToast.getTextOfLatestToast());
    screen.Button2.getView().performClick();
    assertEquals("kolam2.png", screen.Image1.Picture());
  }

  @Test
  public void frameChecksArgumentsAndRefusesOtherArities()
  {
    start();
    // A fourth argument to dispatchEvent that is not an array, or a string where a symbol belongs,
    // fails with WrongType, which names the procedure and the 1-based position.
    WrongType wrong = assertThrows(WrongType.class, () -> procedures[15].apply4(screen.Button1, "Button1", "Click", "x"));
    assertTrue(wrong.getMessage().startsWith("dispatchEvent: argument 4"));
    wrong = assertThrows(WrongType.class, () -> procedures[4].apply2("colour", "blue"));
    assertTrue(wrong.getMessage().startsWith("add-to-form-environment: argument 1"));
    CallContext context = new CallContext();
    // A match that accepts its argument returns 0 and stores the procedure, pc and argument in the
    // context; a string in place of the symbol gives a negative code instead.
    assertEquals(0, screen.frame.match1(procedures[5], symbol("colour"), context));
    assertSame(procedures[5], context.proc);
    assertEquals(1, context.pc);
    assertSame(symbol("colour"), context.value1);
    assertEquals(-786431, screen.frame.match1(procedures[5], "colour", context));
    assertEquals(-786428, screen.frame.match4(procedures[15], screen, screen.Button1, "Button1", null, context));
    // Selector 3 accepts no zero-argument call, so match0 is negative and apply0 throws.
    assertTrue(screen.frame.match0(procedures[3], context) < 0);
    assertThrows(IllegalArgumentException.class, () -> procedures[3].apply0());
  }

  @Test
  public void companionBuildsTheSameScreen()
  {
    // The flag is static, so finally resets it even if start fails, keeping the other tests in
    // built-app mode.
    Form.companion = true;
    try
    {
      start();
    }
    finally
    {
      Form.companion = false;
    }
    // In companion mode the screen uses thunks 18 and 22 + 3 = 25 instead of 20 and 26, yet the
    // title, button text, banner and picture come out the same.
    assertSame(procedures[18], screen.formDoAfterCreation.get(0));
    assertSame(procedures[25], screen.components.get(1)[3]);
    assertEquals("Kolam", screen.getTitle());
    assertEquals("Kolam 27", text(screen.Button27.getView()));
    assertEquals(View.VISIBLE, screen.AdMob_Banner1.getView().getVisibility());
    assertEquals("kolam1.png", screen.Image1.Picture());
  }
}

/*
 * Builds a screen of an ad banner, 27 buttons and an image, where tapping ButtonN loads kolamN.png
 * into the image. $define records every component, property thunk, after-creation thunk and event
 * handler as a selector of the shared frame. It then creates the components by reflection and runs
 * the thunks in a fixed order. Two maps hold the state: formEnvironment binds names to components
 * and Name$Event symbols to handlers, and globalVarEnvironment holds global values. Events come
 * back through dispatchEvent and dispatchGenericEvent, which look handlers up by symbol and apply
 * them, turning any failure into a log line and a toast.
 */
package com.draterix.kolam;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.AdMob_Banner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one screen. Every procedure it hands around is a ModuleMethod of its frame.
 */
public class Screen1 extends Form
{
  // The components in screen order
  static final String[] NAMES = {"AdMob_Banner1", "Button27", "Button1", "Button2", "Button3", "Button4",
    "Button5", "Button6", "Button7", "Button8", "Button9", "Button10", "Button11", "Button12", "Button13",
    "Button14", "Button15", "Button16", "Button17", "Button18", "Button19", "Button20", "Button21",
    "Button22", "Button23", "Button24", "Button25", "Button26", "Image1"};

  // The running screen, for the static thunks
  static Screen1 $instance;

  public AdMob_Banner AdMob_Banner1;
  /**
   * Public because $define assigns each created component to the field of the same name through
   * getField, which finds only public fields; a name in NAMES with no such field makes that call
   * throw and stops $define.
   */
  public Button Button1, Button2, Button3, Button4, Button5, Button6, Button7, Button8, Button9, Button10,
    Button11, Button12, Button13, Button14, Button15, Button16, Button17, Button18, Button19, Button20,
    Button21, Button22, Button23, Button24, Button25, Button26, Button27;
  public Image Image1;

  /**
   * Runs each procedure by its selector number; the constructor gives it this screen as $main.
   */
  final Screen1$frame frame = new Screen1$frame();
  /**
   * Slot 0 stays null and slots 1 to 107 are filled; component i uses 22+3i to 24+3i, so Image1,
   * last at i = 28, ends at slot 107, the top of the array, and adding a name to NAMES needs a
   * longer array.
   */
  final ModuleMethod[] procedures = new ModuleMethod[108];
  /**
   * Unbound names read as Boolean.FALSE through lookupInFormEnvironment, and the dispatch methods
   * rely on that.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Kept apart from formEnvironment, so binding a global never makes isBoundInFormEnvironment true
   * for that name.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Rows of container, type symbol, name symbol and property thunk, in NAMES order; $define walks
   * it once to create the components and again to run their thunks.
   */
  final List<Object[]> components = new ArrayList<>();
  /**
   * Rows of component name and event name, handed to EventDispatcher as the last step of $define.
   */
  final List<Object[]> events = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * These run after every component's property thunk; $define adds the Title thunk here.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * Fills the procedure table before any handler can be looked up; every entry shares the one
   * frame, which tells them apart only by selector.
   */
  public Screen1()
  {
    frame.$main = this;
    for (int selector = 1; selector < procedures.length; selector++)
    {
      procedures[selector] = new ModuleMethod(frame, selector);
    }
  }

  @Override
  public void onCreate(Bundle icicle)
  {
    androidLogForm("Screen1 starts");
    super.onCreate(icicle);
  }

  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("Screen1", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // An unbound name gives Boolean.FALSE, which the dispatch methods test by identity, so a name
    // bound to Boolean.FALSE itself also reads as having no handler.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A name bound to null returns null rather than the default, because getOrDefault falls back
    // only on a missing key.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // Unlike a lookup, this tells a missing name apart from one bound to Boolean.FALSE.
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk)
  {
    components.add(new Object[] {container, type, name, initThunk});
  }

  public void addToGlobalVars(Object var, Object valThunk)
  {
    globalVars.add(new Object[] {var, valThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex)
  {
    androidLogForm(ex);
    // The whole throwable goes to the log but only its message reaches the toast, e.g. "selector
    // 13 takes another number of arguments"; a null message shows as "null", and a non-Throwable
    // argument makes the cast throw here.
    sendError(((Throwable) ex).getMessage());
  }

  // Binds a handler as Name$Event and adds the event
  void defineEvent(String componentName, String eventName, int selector)
  {
    // For ("Button1", "Click", 30) this binds Button1$Click to procedures[30] and queues (Button1,
    // Click) for registration; lookupHandler later rebuilds the same symbol.
    addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName), procedures[selector]);
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  public void $define()
  {
    // Set first, because the static property thunks reach the screen only through $instance; with
    // a second Screen1 the latest $define wins.
    $instance = this;
    Symbol screen = Symbol.valueOf("Screen1");
    addToFormEnvironment(screen, this);
    // Form.companion chooses the companion thunks (18 here, 22+3i below) over the built-app ones
    // (20, 23+3i); the tests show both build the same screen.
    addToFormDoAfterCreation(procedures[companion ? 18 : 20]);
    defineEvent("Screen1", "Initialize", 21);
    for (int i = 0; i < NAMES.length; i++)
    {
      // Component i owns selectors 22+3i (companion thunk), 23+3i (built-app thunk) and 24+3i (handler)
      String type = NAMES[i].replaceAll("[0-9]+$", "");
      // The type is the name without trailing digits, e.g. Button27 gives Button and AdMob_Banner1
      // gives AdMob_Banner, and it must match a runtime class name; for Button27 at i = 1 the
      // thunk is 25 or 26.
      addToComponents(screen, Symbol.valueOf(type), Symbol.valueOf(NAMES[i]), procedures[(companion ? 22 : 23) + 3 * i]);
      // Image1 gets no handler, so its slot 24+3*28 = 108, one past the array, is never read; the
      // banner at i = 0 handles AdLoaded and every button handles Click.
      if (!type.equals("Image"))
      {
        defineEvent(NAMES[i], i == 0 ? "AdLoaded" : "Click", 24 + 3 * i);
      }
    }
    // One try covers every step, so the first failure skips everything after it (a failing thunk
    // leaves no event registered) and shows only as a toast.
    try
    {
      for (Object[] component : components)
      {
        // Each component is created with its Form constructor in NAMES order, so they are created
        // in screen order.
        Object created = Class.forName("com.google.appinventor.components.runtime." + component[1])
          .getConstructor(Form.class).newInstance(this);
        // component[2].toString() turns the name symbol back into the field name.
        getClass().getField(component[2].toString()).set(this, created);
        addToFormEnvironment((Symbol) component[2], created);
      }
      for (Object[] var : globalVars)
      {
        // Globals are evaluated after every component exists and before any property thunk, so a
        // global's thunk can read components and a property thunk can read globals.
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply0());
      }
      // Property thunks run only after the creation loop has finished, because text() finds each
      // button in formEnvironment and would fail on a name not yet bound.
      for (Object[] component : components)
      {
        ((ModuleMethod) component[3]).apply0();
      }
      for (Object thunk : formDoAfterCreation)
      {
        ((ModuleMethod) thunk).apply0();
      }
      // Registration comes last, after every handler and component is bound in formEnvironment.
      for (Object[] event : events)
      {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
    }
    catch (Throwable e)
    {
      // $define itself never throws: a failure is logged and toasted, and creation carries on with
      // whatever was built.
      processException(e);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // ("Button2", "Click") gives the symbol Button2$Click; an unbound pair gives Boolean.FALSE.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  // The screen's events carry no arguments, so handlers take none
  @Override
  public boolean dispatchEvent(Component component, String registeredName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(registeredName, eventName);
    // The event runs only if registeredName is bound to this very component, so Button2 raised
    // under the name Button1 is refused, and only if a handler is bound; otherwise false reports
    // it unhandled.
    if (lookupInFormEnvironment(Symbol.valueOf(registeredName)) != component || handler == Boolean.FALSE)
    {
      return false;
    }
    // args is dropped and every handler is applied with none, so a handler that needs arguments
    // throws and lands in the catch.
    try
    {
      ((ModuleMethod) handler).apply0();
      // True only when the handler returned normally.
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Generic handlers are found under any$ plus the component's simple class name, e.g. a
    // Button's Click under any$Button$Click; they get the component and notAlreadyHandled, and
    // when none is bound nothing runs.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler != Boolean.FALSE)
    {
      try
      {
        ((ModuleMethod) handler).apply2(component, notAlreadyHandled);
      }
      catch (Throwable e)
      {
        processException(e);
      }
    }
  }

  public Object Screen1$Initialize()
  {
    // The banner's property thunk has hidden it; this requests an ad, and AdMob_Banner1$AdLoaded
    // shows the banner once the ad arrives.
    AdMob_Banner1.LoadAd();
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded()
  {
    AdMob_Banner1.Visible(true);
    return Values.empty;
  }

  // ButtonN shows kolam N
  Object show(int kolam)
  {
    // For kolam 3 this loads kolam3.png; if Picture throws under dispatchEvent, the exception is
    // toasted and the event is reported unhandled.
    Image1.Picture("kolam" + kolam + ".png");
    return Values.empty;
  }

  public Object Button1$Click()
  {
    return show(1);
  }

  public Object Button2$Click()
  {
    return show(2);
  }

  public Object Button3$Click()
  {
    return show(3);
  }

  public Object Button4$Click()
  {
    return show(4);
  }

  public Object Button5$Click()
  {
    return show(5);
  }

  public Object Button6$Click()
  {
    return show(6);
  }

  public Object Button7$Click()
  {
    return show(7);
  }

  public Object Button8$Click()
  {
    return show(8);
  }

  public Object Button9$Click()
  {
    return show(9);
  }

  public Object Button10$Click()
  {
    return show(10);
  }

  public Object Button11$Click()
  {
    return show(11);
  }

  public Object Button12$Click()
  {
    return show(12);
  }

  public Object Button13$Click()
  {
    return show(13);
  }

  public Object Button14$Click()
  {
    return show(14);
  }

  public Object Button15$Click()
  {
    return show(15);
  }

  public Object Button16$Click()
  {
    return show(16);
  }

  public Object Button17$Click()
  {
    return show(17);
  }

  public Object Button18$Click()
  {
    return show(18);
  }

  public Object Button19$Click()
  {
    return show(19);
  }

  public Object Button20$Click()
  {
    return show(20);
  }

  public Object Button21$Click()
  {
    return show(21);
  }

  public Object Button22$Click()
  {
    return show(22);
  }

  public Object Button23$Click()
  {
    return show(23);
  }

  public Object Button24$Click()
  {
    return show(24);
  }

  public Object Button25$Click()
  {
    return show(25);
  }

  public Object Button26$Click()
  {
    return show(26);
  }

  public Object Button27$Click()
  {
    // Button27 comes second in NAMES, right under the banner, but still shows kolam 27.
    return show(27);
  }

  // The thunks that set properties: each companion thunk calls its built-app twin

  static Object lambda2()
  {
    return lambda3();
  }

  static Object lambda3()
  {
    // $instance must already be set by $define; if run before then, these thunks throw
    // NullPointerException.
    $instance.Title("Kolam");
    return Values.empty;
  }

  static Object lambda4()
  {
    return lambda5();
  }

  static Object lambda5()
  {
    // The banner stays hidden until AdMob_Banner1$AdLoaded makes it visible.
    $instance.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  // Sets "Kolam N" on ButtonN
  static Object text(int kolam)
  {
    ((Button) $instance.lookupInFormEnvironment(Symbol.valueOf("Button" + kolam))).Text("Kolam " + kolam);
    // text(n) finds ButtonN by name in formEnvironment, not through its field; before that button
    // is created, the lookup gives Boolean.FALSE and the cast throws ClassCastException.
    return Values.empty;
  }

  static Object lambda6()
  {
    return lambda7();
  }

  /**
   * Button27 is second in NAMES, so its thunk pair follows the banner's and comes before
   * Button1's.
   */
  static Object lambda7()
  {
    return text(27);
  }

  static Object lambda8()
  {
    return lambda9();
  }

  static Object lambda9()
  {
    return text(1);
  }

  static Object lambda10()
  {
    return lambda11();
  }

  static Object lambda11()
  {
    return text(2);
  }

  static Object lambda12()
  {
    return lambda13();
  }

  static Object lambda13()
  {
    return text(3);
  }

  static Object lambda14()
  {
    return lambda15();
  }

  static Object lambda15()
  {
    return text(4);
  }

  static Object lambda16()
  {
    return lambda17();
  }

  static Object lambda17()
  {
    return text(5);
  }

  static Object lambda18()
  {
    return lambda19();
  }

  static Object lambda19()
  {
    return text(6);
  }

  static Object lambda20()
  {
    return lambda21();
  }

  static Object lambda21()
  {
    return text(7);
  }

  static Object lambda22()
  {
    return lambda23();
  }

  static Object lambda23()
  {
    return text(8);
  }

  static Object lambda24()
  {
    return lambda25();
  }

  static Object lambda25()
  {
    return text(9);
  }

  static Object lambda26()
  {
    return lambda27();
  }

  static Object lambda27()
  {
    return text(10);
  }

  static Object lambda28()
  {
    return lambda29();
  }

  static Object lambda29()
  {
    return text(11);
  }

  static Object lambda30()
  {
    return lambda31();
  }

  static Object lambda31()
  {
    return text(12);
  }

  static Object lambda32()
  {
    return lambda33();
  }

  static Object lambda33()
  {
    return text(13);
  }

  static Object lambda34()
  {
    return lambda35();
  }

  static Object lambda35()
  {
    return text(14);
  }

  static Object lambda36()
  {
    return lambda37();
  }

  static Object lambda37()
  {
    return text(15);
  }

  static Object lambda38()
  {
    return lambda39();
  }

  static Object lambda39()
  {
    return text(16);
  }

  static Object lambda40()
  {
    return lambda41();
  }

  static Object lambda41()
  {
    return text(17);
  }

  static Object lambda42()
  {
    return lambda43();
  }

  static Object lambda43()
  {
    return text(18);
  }

  static Object lambda44()
  {
    return lambda45();
  }

  static Object lambda45()
  {
    return text(19);
  }

  static Object lambda46()
  {
    return lambda47();
  }

  static Object lambda47()
  {
    return text(20);
  }

  static Object lambda48()
  {
    return lambda49();
  }

  static Object lambda49()
  {
    return text(21);
  }

  static Object lambda50()
  {
    return lambda51();
  }

  static Object lambda51()
  {
    return text(22);
  }

  static Object lambda52()
  {
    return lambda53();
  }

  static Object lambda53()
  {
    return text(23);
  }

  static Object lambda54()
  {
    return lambda55();
  }

  static Object lambda55()
  {
    return text(24);
  }

  static Object lambda56()
  {
    return lambda57();
  }

  static Object lambda57()
  {
    return text(25);
  }

  static Object lambda58()
  {
    return lambda59();
  }

  static Object lambda59()
  {
    return text(26);
  }

  static Object lambda60()
  {
    return lambda61();
  }

  static Object lambda61()
  {
    // The image starts on kolam1.png, the same picture Button1 shows.
    $instance.Image1.Picture("kolam1.png");
    return Values.empty;
  }
}

/*
 * Routes calls on a Screen1 form's procedures to their Java bodies. Each ModuleMethod carries an
 * integer selector, and the applyN method for the call's argument count switches on it to either
 * run a static Screen1 lambda or call an instance method on the $main form. The matchN methods
 * check argument types for a selector and store the arguments, the method and the count in a
 * CallContext; they return 0 on a match or a negative code naming the rejected position. Selectors
 * 1 to 17 take one, two or four arguments, 18 to 107 take none, and a selector a switch doesn't
 * handle goes to the ModuleBody superclass.
 */
package com.draterix.kolam;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1$frame extends ModuleBody
{
  /**
   * Form instance that receives every instance-method call made by the apply methods; it must be
   * set before any of those selectors is applied, since the calls dereference it directly, while
   * the static lambda cases don't use it.
   */
  Screen1 $main;

  /**
   * Zero-argument dispatch for selectors 18 to 107. From 22 onward the cases repeat in threes, two
   * static lambdas then one instance handler, e.g. 25 runs lambda6, 26 runs lambda7 and 27 runs
   * Button27$Click.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    // Selectors outside 18 to 107 belong to the one-, two- or four-argument procedures, so they
    // are left to the superclass.
    default:
      return super.apply0(method);
    case 18:
      return Screen1.lambda2();
    case 19:
      // $define returns nothing, so the case answers with Values.empty, the empty multiple-value
      // result.
      $main.$define();
      return Values.empty;
    case 20:
      return Screen1.lambda3();
    case 21:
      return $main.Screen1$Initialize();
    case 22:
      return Screen1.lambda4();
    case 23:
      return Screen1.lambda5();
    case 24:
      return $main.AdMob_Banner1$AdLoaded();
    case 25:
      return Screen1.lambda6();
    case 26:
      return Screen1.lambda7();
    case 27:
      return $main.Button27$Click();
    case 28:
      return Screen1.lambda8();
    case 29:
      return Screen1.lambda9();
    case 30:
      return $main.Button1$Click();
    case 31:
      return Screen1.lambda10();
    case 32:
      return Screen1.lambda11();
    case 33:
      return $main.Button2$Click();
    case 34:
      return Screen1.lambda12();
    case 35:
      return Screen1.lambda13();
    case 36:
      return $main.Button3$Click();
    case 37:
      return Screen1.lambda14();
    case 38:
      return Screen1.lambda15();
    case 39:
      return $main.Button4$Click();
    case 40:
      return Screen1.lambda16();
    case 41:
      return Screen1.lambda17();
    case 42:
      return $main.Button5$Click();
    case 43:
      return Screen1.lambda18();
    case 44:
      return Screen1.lambda19();
    case 45:
      return $main.Button6$Click();
    case 46:
      return Screen1.lambda20();
    case 47:
      return Screen1.lambda21();
    case 48:
      return $main.Button7$Click();
    case 49:
      return Screen1.lambda22();
    case 50:
      return Screen1.lambda23();
    case 51:
      return $main.Button8$Click();
    case 52:
      return Screen1.lambda24();
    case 53:
      return Screen1.lambda25();
    case 54:
      return $main.Button9$Click();
    case 55:
      return Screen1.lambda26();
    case 56:
      return Screen1.lambda27();
    case 57:
      return $main.Button10$Click();
    case 58:
      return Screen1.lambda28();
    case 59:
      return Screen1.lambda29();
    case 60:
      return $main.Button11$Click();
    case 61:
      return Screen1.lambda30();
    case 62:
      return Screen1.lambda31();
    case 63:
      return $main.Button12$Click();
    case 64:
      return Screen1.lambda32();
    case 65:
      return Screen1.lambda33();
    case 66:
      return $main.Button13$Click();
    case 67:
      return Screen1.lambda34();
    case 68:
      return Screen1.lambda35();
    case 69:
      return $main.Button14$Click();
    case 70:
      return Screen1.lambda36();
    case 71:
      return Screen1.lambda37();
    case 72:
      return $main.Button15$Click();
    case 73:
      return Screen1.lambda38();
    case 74:
      return Screen1.lambda39();
    case 75:
      return $main.Button16$Click();
    case 76:
      return Screen1.lambda40();
    case 77:
      return Screen1.lambda41();
    case 78:
      return $main.Button17$Click();
    case 79:
      return Screen1.lambda42();
    case 80:
      return Screen1.lambda43();
    case 81:
      return $main.Button18$Click();
    case 82:
      return Screen1.lambda44();
    case 83:
      return Screen1.lambda45();
    case 84:
      return $main.Button19$Click();
    case 85:
      return Screen1.lambda46();
    case 86:
      return Screen1.lambda47();
    case 87:
      return $main.Button20$Click();
    case 88:
      return Screen1.lambda48();
    case 89:
      return Screen1.lambda49();
    case 90:
      return $main.Button21$Click();
    case 91:
      return Screen1.lambda50();
    case 92:
      return Screen1.lambda51();
    case 93:
      return $main.Button22$Click();
    case 94:
      return Screen1.lambda52();
    case 95:
      return Screen1.lambda53();
    case 96:
      return $main.Button23$Click();
    case 97:
      return Screen1.lambda54();
    case 98:
      return Screen1.lambda55();
    case 99:
      return $main.Button24$Click();
    case 100:
      return Screen1.lambda56();
    case 101:
      return Screen1.lambda57();
    case 102:
      return $main.Button25$Click();
    case 103:
      return Screen1.lambda58();
    case 104:
      return Screen1.lambda59();
    case 105:
      return $main.Button26$Click();
    case 106:
      return Screen1.lambda60();
    // Case 107 has no body and falls out of the switch to this return; every other case has
    // already returned, so only selector 107 runs lambda61.
    case 107:
    }
    return Screen1.lambda61();
  }

  /**
   * One-argument dispatch. Selectors listed with the default (4, 6, 8 to 11 and 15 to 17) aren't
   * handled here and go to the superclass.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    case 4:
    case 6:
    case 8:
    case 9:
    case 10:
    case 11:
    case 15:
    case 16:
    case 17:
    default:
      return super.apply1(method, arg);
    case 1:
      return $main.getSimpleName(arg);
    case 2:
    {
      Bundle bundle;
      try
      {
        // The cast sits inside try so a ClassCastException becomes a WrongType naming the
        // procedure and the 1-based argument position, telling the caller which argument was
        // rejected.
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      $main.onCreate(bundle);
      return Values.empty;
    }
    case 3:
      $main.androidLogForm(arg);
      return Values.empty;
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return $main.lookupInFormEnvironment(symbol);
    }
    case 7:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is mapped to the shared Boolean constants, so identity checks such as the
      // one against Boolean.FALSE in apply4 work on the result.
      return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12:
      $main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13:
      $main.sendError(arg);
      return Values.empty;
    // Case 14 falls out of the switch to processException below; no other case gets there, because
    // each one returns or throws.
    case 14:
    }
    $main.processException(arg);
    return Values.empty;
  }

  /**
   * Two-argument dispatch for selectors 4, 5, 8, 9, 11 and 17. Selector 5 is also handled in
   * apply1, where lookupInFormEnvironment is called with the symbol alone; here arg2 is passed as
   * its second parameter.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    case 6:
    case 7:
    case 10:
    case 12:
    case 13:
    case 14:
    default:
      return super.apply2(method, arg1, arg2);
    case 4:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      $main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return $main.lookupInFormEnvironment(symbol, arg2);
    }
    case 17:
      // Both arguments are passed unchecked; match2 likewise accepts any values for selector 17.
      return $main.lookupHandler(arg1, arg2);
    case 8:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      $main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 9:
      $main.addToEvents(arg1, arg2);
      return Values.empty;
    // Selector 11 falls out of the switch to addToGlobalVars below, which only it reaches.
    case 11:
    }
    $main.addToGlobalVars(arg1, arg2);
    return Values.empty;
  }

  /**
   * Four-argument dispatch for selectors 10, 15 and 16; the two event dispatches cast each
   * argument in order, so the first bad one decides which position the WrongType reports.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    case 11:
    case 12:
    case 13:
    case 14:
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 10:
      $main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15:
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        // Casting null succeeds, so a null name passes through; only a value of another type
        // raises WrongType.
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        // A null arg4 also casts without error, so dispatchEvent can receive a null argument
        // array.
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    // Selector 16 falls out of the switch to the dispatchGenericEvent code below.
    case 16:
    }
    Component component;
    try
    {
      component = (Component)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
    }
    String eventName;
    try
    {
      eventName = (String)arg2;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
    }
    // Any value other than the false constant counts as true
    boolean notAlreadyHandled = arg3 != Boolean.FALSE;
    Object[] args;
    try
    {
      args = (Object[])arg4;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
    }
    // Unlike dispatchEvent, whose boolean result is returned, this call's outcome is discarded and
    // the empty result returned.
    $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
    return Values.empty;
  }

  /**
   * Zero-argument matching has no types to check, so each selector from 18 to 107 matches
   * unconditionally and all others go to the superclass.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    case 52:
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    case 62:
    case 63:
    case 64:
    case 65:
    case 66:
    case 67:
    case 68:
    case 69:
    case 70:
    case 71:
    case 72:
    case 73:
    case 74:
    case 75:
    case 76:
    case 77:
    case 78:
    case 79:
    case 80:
    case 81:
    case 82:
    case 83:
    case 84:
    case 85:
    case 86:
    case 87:
    case 88:
    case 89:
    case 90:
    case 91:
    case 92:
    case 93:
    case 94:
    case 95:
    case 96:
    case 97:
    case 98:
    case 99:
    case 100:
    case 101:
    case 102:
    case 103:
    case 104:
    case 105:
    case 106:
    case 107:
    }
    // pc records how many values were stored in the context, zero here; the one-, two- and
    // four-argument matchers set it to 1, 2 and 4.
    context.proc = method;
    context.pc = 0;
    return 0;
  }

  /**
   * Selectors 1, 3, 12 and 13 accept any value, 5 and 7 require a Symbol, and 2 and 14 require a
   * Screen1. A failed check returns -786431, the same code match2 and match4 use for a bad first
   * argument, and leaves the context untouched.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    case 4:
    case 6:
    case 8:
    case 9:
    case 10:
    case 11:
    case 15:
    case 16:
    case 17:
    default:
      return super.match1(method, arg, context);
    case 1:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2:
      if (arg instanceof Screen1)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 3:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 7:
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 12:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14:
    }
    // Only selector 14 reaches this check, by falling out of the switch.
    if (arg instanceof Screen1)
    {
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return -786431;
  }

  /**
   * Selectors 4, 5 and 8 require arg1 to be a Symbol, matching the Symbol casts apply2 makes for
   * them; 9, 11 and 17 accept any two values.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    case 6:
    case 7:
    case 10:
    case 12:
    case 13:
    case 14:
    default:
      return super.match2(method, arg1, arg2, context);
    case 4:
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 5:
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 17:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8:
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11:
    }
    // Only selector 11 reaches here; like 9 and 17 it stores both values without a type check.
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  /**
   * Values are checked and stored one position at a time, and the failure code rises by one per
   * position: -786431 for the first, -786430 second, -786429 third, -786428 fourth. For example
   * selector 15 given a Screen1, a Component and an Integer fails at the third check and returns
   * -786429, with value1 and value2 already written.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    case 11:
    case 12:
    case 13:
    case 14:
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 10:
      // Selector 10 stores all four values unchecked, as apply4 passes them to addToComponents
      // without casts.
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15:
      if (arg1 instanceof Screen1)
      {
        context.value1 = arg1;
        if (arg2 instanceof Component)
        {
          context.value2 = arg2;
          if (arg3 instanceof String)
          {
            context.value3 = arg3;
            if (arg4 instanceof String)
            {
              context.value4 = arg4;
              context.proc = method;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    // Selector 16 falls through to checks below that test only three positions.
    case 16:
    }
    if (arg1 instanceof Screen1)
    {
      context.value1 = arg1;
      if (arg2 instanceof Component)
      {
        context.value2 = arg2;
        if (arg3 instanceof String)
        {
          context.value3 = arg3;
          // The fourth value is stored without a type check, so any object, including null,
          // matches in that position.
          context.value4 = arg4;
          context.proc = method;
          context.pc = 4;
          return 0;
        }
        return -786429;
      }
      return -786430;
    }
    return -786431;
  }
}

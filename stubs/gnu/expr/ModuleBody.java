// Stand-in for Kawa 1.x's gnu.expr.ModuleBody (not served): the defaults a frame falls back on,
// which refuse a selector of another arity.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  // What a match of a selector of another arity returns
  static final int NO_MATCH = -1;

  Object refuse(ModuleMethod method)
  {
    throw new IllegalArgumentException("selector " + method.selector + " takes another number of arguments");
  }

  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    return refuse(method);
  }

  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    return refuse(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    return refuse(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    return refuse(method);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }
}

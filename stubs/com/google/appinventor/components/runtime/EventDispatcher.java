// Stand-in for App Inventor's EventDispatcher (not served): hands a raised event to the names that
// the component's form registered for it, then to the form's generic handling.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher
{
  // form -> event name -> registered names
  private static final Map<Form, Map<String, Set<String>>> registry = new WeakHashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registry.computeIfAbsent(form, f -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    Form form = component.getForm();
    boolean handled = false;
    for (String name : registry.getOrDefault(form, Map.of()).getOrDefault(eventName, Set.of()))
    {
      handled |= form.dispatchEvent(component, name, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}

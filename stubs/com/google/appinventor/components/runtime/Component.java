// Stand-in for App Inventor's Component (not served): what can raise events.
package com.google.appinventor.components.runtime;

public interface Component
{
  // The form that handles this component's events
  Form getForm();
}

// Stand-in for App Inventor's visible components' base (not served): a view in its form's column
// that can be shown and hidden.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component
{
  final Form form;
  final View view;

  AndroidViewComponent(Form form, View view)
  {
    this.form = form;
    this.view = view;
    form.column.addView(view);
  }

  public Form getForm()
  {
    return form;
  }

  public View getView()
  {
    return view;
  }

  public void Visible(boolean visible)
  {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}

/*
 * On each event, passes the event rectangle's left and top, plus false, to f0 on the object that
 * e.D() returns.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Rect;

public final class ll1 implements pl
{
  public final xm0 e;
  
  public ll1(xm0 view)
  {
    this.e = view;
  }
  
  @Override
  public final void T(ol event)
  {
    mo0 target = this.e.D();
    Rect bounds = event.d;
    target.f0(bounds.left, bounds.top, false);
  }
}

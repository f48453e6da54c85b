/*
 * Immutable status made only through static factories: a private kind code from 0 to 5 plus two
 * ints, set only for kind 1. c() tests skipped, then blocked, then empty, so a config both skipped
 * and blocked yields kind 3; otherwise it yields kind 1 with the config's primary and secondary.
 * Each boolean getter checks one kind, and none checks kind 1.
 */
package com.google.android.gms.internal.ads;

public final class oo0
{
  private final int a;
  public final int c;
  public final int b;

  private oo0(int kind, int primary, int secondary)
  {
    this.a = kind;
    this.c = primary;
    this.b = secondary;
  }

  public static oo0 a()
  {
    return new oo0(0, 0, 0);
  }

  public static oo0 b(int primary, int secondary)
  {
    return new oo0(1, primary, secondary);
  }
  
  public static oo0 d()
  {
    return new oo0(5, 0, 0);
  }

  public static oo0 c(settings.DisplaySettings config)
  {
    if (config.skipped)
      return new oo0(3, 0, 0);
    if (config.blocked)
      return new oo0(2, 0, 0);
    if (config.empty) {
      return a();
    }
    return new oo0(1, config.primary, config.secondary);
  }

  public static oo0 e()
  {
    return new oo0(4, 0, 0);
  }
  
  public final boolean f()
  {
    return this.a == 0;
  }

  public final boolean g()
  {
    return this.a == 2;
  }
  
  public final boolean h()
  {
    return this.a == 5;
  }

  public final boolean i()
  {
    return this.a == 3;
  }

  public final boolean j()
  {
    return this.a == 4;
  }
}
